/*
 * Koin definitions: a CommunityViewModel factory whose argument Koin resolves through get(), plus
 * one shared CommunityRepository.
 */
package com.cybeto.shop.community.vm

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

private val communityModule = module {
    // ViewModel
    viewModel {
        CommunityViewModel(get())
    }
    // Repository
    single {
        CommunityRepository()
    }
}

fun getCommunityModule() = communityModule
