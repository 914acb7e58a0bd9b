/*
 * Exposes the mine Koin module as a ModuleProvider service so the router's service lookup can find
 * and load it.
 */
package com.cybeto.shop.my.vm

import com.sankuai.waimai.router.annotation.RouterService
import com.cybeto.common.ModuleProvider
import com.cybeto.shop.my.mineModule
import org.koin.core.module.Module

@RouterService(interfaces = [ModuleProvider::class])
class MineServiceProvider : ModuleProvider {
    override fun provideInstance(): Module {
        return mineModule
    }

}
