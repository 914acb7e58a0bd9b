/*
 * Koin definitions: each HomeViewModel gets the one shared HomeRepository.
 */
package com.cybeto.shop.home.vm

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * 首页模块的依赖定义
 */
val homeModule = module {
    viewModel { HomeViewModel(get()) }
    single { HomeRepository() }
}
