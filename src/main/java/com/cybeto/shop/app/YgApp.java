/*
 * Application subclass that prepares process-wide services before any screen runs.
 * attachBaseContext installs MultiDex and sets the environment flags. onCreate then starts push
 * and analytics only when a stored flag allows it. It goes on to set up networking, preferences,
 * routing, activity tracking, the image viewer and shop startup, in that order.
 */
package com.cybeto.shop.app;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.igexin.sdk.PushManager;
import com.luck.picture.lib.tools.SPUtils;
import com.sankuai.waimai.router.Router;
import com.cybeto.common.lifecycle.BaseApp;
import com.cybeto.common.net.EnvManager;
import com.cybeto.common.net.RetrofitFactory;
import com.cybeto.common.prefs.PrefsHelper;
import com.cybeto.common.utils.ActivityTracker;
import com.cybeto.shop.analytics.AnalyticsTracker;
import com.cybeto.shop.analytics.ShopStartup;

import net.lanrorel.mojito.Mojito;
import net.lanrorel.mojito.loader.glide.GlideImageLoader;
import net.lanrorel.mojito.view.sketch.SketchImageLoadFactory;

/**
 * 文件描述：Application
 */
public class YgApp extends BaseApp {

    public static boolean initialized;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate, so that classes living in secondary
        // dex files can be loaded by everything that follows.
        MultiDex.install(base);
        EnvManager.setEnv(false, false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Push and analytics start only when the stored needInitPush flag is true; a missing key
        // reads as false, so on a fresh install both are skipped.
        if (SPUtils.getInstance().getBoolean("needInitPush", false)) {
            PushManager.getInstance().initialize(this);
            AnalyticsTracker.getInstance().init(this);
        }
        RetrofitFactory.init(false, this, buildConfig());
        PrefsHelper.init(this);
        Router.init(new com.sankuai.waimai.router.common.DefaultRootUriHandler(BaseApp.getAppHolder()));
        registerActivityLifecycleCallbacks(new ActivityTracker());
        Mojito.initialize(GlideImageLoader.Companion.with(this), new SketchImageLoadFactory());
        ShopStartup.init(this);
    }
}
