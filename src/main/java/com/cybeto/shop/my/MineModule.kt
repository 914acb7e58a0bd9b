/*
 * Registers the Koin module for this feature, where each MineCustomDesignViewModel receives the
 * single shared MineCustomDesignRepository through get().
 */
package com.cybeto.shop.my

import com.cybeto.shop.my.vm.MineCustomDesignRepository
import com.cybeto.shop.my.vm.MineCustomDesignViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * 注册 koin 模块
 */
val mineModule = module {
    // 自定义设计
    viewModel { MineCustomDesignViewModel(get()) }
    single { MineCustomDesignRepository() }
}
