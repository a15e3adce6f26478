/*
 * Registers Koin viewModel definitions for TribunDetailVodViewModel and PlayerVerticalViewModel.
 * Each constructor argument is resolved by type through get(), so a matching definition must exist
 * in a loaded module.
 */
package nbs.nucleo.android_tribun_player.di

import nbs.nucleo.android_tribun_player.viewmodel.PlayerVerticalViewModel
import nbs.nucleo.android_tribun_player.viewmodel.TribunDetailVodViewModel
import org.koin.dsl.module
import org.koin.androidx.viewmodel.dsl.viewModel

val tribunDetailViewModelModules = module(createdAtStart = false) {
    viewModel { TribunDetailVodViewModel(
        tribunDetailUseCase = get(),
        socketUseCase = get(),
        playlistRepository = get(),
        userMeRepository = get(),
        nbsXTribunPreference = get()
    ) }
    viewModel { PlayerVerticalViewModel(
        tribunDetailUseCase = get()
    ) }
}
