/*
 * Registers one shared repository and a view model built from it.
 */
package com.cybeto.common.vm

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * 公共模块的依赖定义
 */
val commonKoinModule = module {
    viewModel { CommonViewModel(get()) }
    single { CommonRepository() }
}
