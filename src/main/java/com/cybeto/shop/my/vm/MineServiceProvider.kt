package com.cybeto.shop.my.vm

import com.sankuai.waimai.router.annotation.RouterService
import com.cybeto.common.ModuleProvider
import com.cybeto.shop.my.MineModule

@RouterService
class MineServiceProvider : ModuleProvider {
    /**
     * Found by the router; returns the shared module from MineModule.
     */
    override fun provideInstance(): g.c.b.i.a {
        return MineModule.getMineModule()
    }

}
