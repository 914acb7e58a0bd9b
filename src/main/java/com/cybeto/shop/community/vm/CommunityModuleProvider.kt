/*
 * Publishes the community Koin module as a ModuleProvider that the router's service lookup can
 * discover.
 */
package com.cybeto.shop.community.vm

import com.sankuai.waimai.router.annotation.RouterService
import com.cybeto.common.ModuleProvider

@RouterService(interfaces = [ModuleProvider::class])
class CommunityModuleProvider :  ModuleProvider {
    override fun provideInstance() = getCommunityModule()
}
