/*
 * Exposes the mall Koin module, which MallModuleDefinition fills.
 */
package com.cybeto.shop.mall.vm

import org.koin.core.module.Module
import org.koin.dsl.module

object MallModule {
    val module: Module = module { MallModuleDefinition(this) }
}
