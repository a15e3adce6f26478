/*
 * Combines the network, playlist and view-model Koin modules into one list so they can be loaded
 * together.
 */
package nbs.nucleo.android_tribun_player.di

import nbs.nucleo.android_tribun_player.di.playlist.tribunDetailPlaylistModule
import org.koin.core.module.Module

val tribunDetailFeatureModules: List<Module> = listOf(
    tribunDetailNetworkModule,
    tribunDetailPlaylistModule,
    tribunDetailViewModelModules,
)
