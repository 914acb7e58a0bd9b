package com.cybeto.shop.home.vm

import com.sankuai.waimai.router.annotation.RouterService
import com.cybeto.common.ModuleProvider

/**
 * RouterService lets the router find this provider, and with it the home Koin module.
 */
@RouterService(interfaces = [ModuleProvider::class])
class HomeModuleProvider : ModuleProvider {
    override fun provideInstance() = homeModule
}
