/*
 * Publishes the mall Koin module through the router's service lookup as a ModuleProvider,
 * returning the same shared Module object on every call.
 */
package com.cybeto.shop.mall.vm

import com.sankuai.waimai.router.annotation.RouterService
import com.cybeto.common.ModuleProvider
import org.koin.core.module.Module

@RouterService(interfaces = [ModuleProvider::class])
class MallModuleProvider : ModuleProvider {
    override fun provideInstance(): Module {
        return MallModule.module
    }
}
