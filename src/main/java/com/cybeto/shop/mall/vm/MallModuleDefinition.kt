/*
 * Registers the mall view models and repositories in a Koin module. Each get() resolves a
 * constructor argument from the container, so OrderViewModel receives the single shared
 * OrderRepository.
 */
package com.cybeto.shop.mall.vm

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal object MallModuleDefinition : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.apply {
            viewModel {
                ProductViewModel(get())
            }

            viewModel {
                OrderViewModel(get())
            }

            single {
                MallRepository()
            }

            single {
                OrderRepository()
            }
        }
    }
}
