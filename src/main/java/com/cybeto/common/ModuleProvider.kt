package com.cybeto.common

import org.koin.core.module.Module

/**
 * Supplies one Koin module. BaseApp loads the module of every provider the Router finds.
 */
interface ModuleProvider {
    fun provideInstance(): Module
}
