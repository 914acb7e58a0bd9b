package com.cybeto.common.lifecycle

import android.app.Application
import android.os.Build
import com.sankuai.waimai.router.Router
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.cybeto.common.ModuleProvider
import com.cybeto.common.net.EnvManager
import com.cybeto.common.view.CustomLayoutHeaderView
import okhttp3.Cookie
import okhttp3.HttpUrl
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import kotlin.reflect.KProperty

open class BaseApp : Application() {

    companion object {

        /**
         * The holder allows exactly one assignment. Reading before onCreate, or assigning twice,
         * throws.
         */
        private val appHolder: LateInitHolder<BaseApp> = LateInitHolder()

        /**
         * Registered in the companion init, so the defaults are in place before any
         * SmartRefreshLayout is created.
         */
        init {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, refreshLayout ->
                refreshLayout.setEnableHeaderTranslationContent(true)
                CustomLayoutHeaderView(context)
            }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
                //指定为经典Footer
                ClassicsFooter(context).apply {
                    // Assigns a static shared by every ClassicsFooter. It is set again on each
                    // footer creation.
                    ClassicsFooter.REFRESH_FOOTER_NOTHING =  "别拉了，没有更多了"
                    setTextSizeTitle(20f)
                }
            }
        }

        /**
         * 使用Holder实现的 [BaseApp] 单例
         */
        private var instance: BaseApp by appHolder

        @JvmStatic
        fun getAppHolder() = instance
    }


    /**
     * 来源渠道
     */
    var channel: String = ""
    private var versionName = "1.1.5"
    var appName = ""
    @JvmField
    var userAgent = ""

    /**
     * 构建渠道配置
     */
    open fun buildConfig(): Cookie {
        // The channel is resolved from the device brand on every call.
        // The cookie is set for the API host, so it goes with every request the app makes.
        return Cookie.Builder()
            .domain(HttpUrl.get(EnvManager.getApiUrl()).host())
            .path("/")
            .name("eg_channel")
            .value(resolveChannel("CYBETO_CHANNEL"))
            .httpOnly()
            .secure()
            .build()
    }


    /**
     * 获取版本名称
     */
    fun getVersionName(): String = versionName

    /**
     * 解析 Channel 来源
     */
    fun resolveChannel(name: String): String {

        // The result depends only on Build.BRAND, compared ignoring case. For example, "honor"
        // gives app-huawei, and unlisted brands give app-official.
        val deviceBrand = Build.BRAND
        val channel: String
        // 根据手机的厂商生成相应的渠道包
        channel = if (deviceBrand.equals("Xiaomi", ignoreCase = true)) {
            "app-xiaomi"
        } else if (deviceBrand.equals("Huawei", ignoreCase = true) || deviceBrand.equals(
                "HONOR",
                ignoreCase = true
            )
        ) {
            "app-huawei"
        } else if (deviceBrand.equals("OPPO", ignoreCase = true) || deviceBrand.equals(
                "OnePlus",
                ignoreCase = true
            )
        ) {
            "app-oppo"
        } else if (deviceBrand.equals("vivo", ignoreCase = true)) {
            "app-vivo"
        } else {
            "app-official"
        }
        return channel
    }

    /**
     * Order matters: Koin starts first, then the singleton is set, then the channel is resolved.
     */
    override fun onCreate() {
        super.onCreate()

        // Setup core application graph
        startKoin {

            androidLogger()

            // Inject Android context
            androidContext(applicationContext)

            // Add list of modules
            val moduleList = mutableListOf<Module>()
            // Modules come from every ModuleProvider service the Router finds. All of them
            // are loaded in a single modules() call.
            Router
                .getAllServices(ModuleProvider::class.java)
                .forEach { moduleList.add(it.provideInstance()) }
            modules(moduleList)

        }

        // getAppHolder throws until this line runs. A second BaseApp onCreate would throw here.
        instance = this@BaseApp

        // Overwrites any channel value assigned before onCreate.
        channel = resolveChannel("CYBETO_CHANNEL")

    }


    private class LateInitHolder<T> {
        private var value: T? = null

        operator fun getValue(thisRef: Any?, property: KProperty<*>): T =
            value ?: error("application not initialized")

        operator fun setValue(thisRef: Any?, property: KProperty<*>, v: T) {
            // Guards the single-assignment rule for the application instance.
            if (value != null)
                error("application already initialized")

            value = v
        }
    }
}
