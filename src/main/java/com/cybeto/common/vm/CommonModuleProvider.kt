/*
 * Exposes the common Koin module as a router service implementing ModuleProvider.
 */
package com.cybeto.common.vm

import com.sankuai.waimai.router.annotation.RouterService
import com.cybeto.common.ModuleProvider

@RouterService(interfaces = [ModuleProvider::class])
class CommonModuleProvider : ModuleProvider {
    override fun provideInstance() = commonKoinModule
}
