/*
 * Koin module for the playlist and user-profile repositories and the player preference store. It
 * is not created at start, so each single is built on first request and then reused. The two
 * services need a Retrofit, and the preference store needs a PreferenceManager, both declared
 * elsewhere in the graph.
 */
package nbs.nucleo.android_tribun_player.di.playlist

import nbs.nucleo.android_tribun_player.data.playlist.TribunDetailPlaylistRepository
import nbs.nucleo.android_tribun_player.data.playlist.TribunDetailPlaylistRepositoryImpl
import nbs.nucleo.android_tribun_player.data.userme.UserMeRepository
import nbs.nucleo.android_tribun_player.data.userme.UserMeRepositoryImpl
import nbs.nucleo.android_tribun_player.preference.PlayerPreferenceManager
import nbs.nucleo.android_tribun_player.services.TribunDetailPlaylistApi
import nbs.nucleo.android_tribun_player.services.UserMeService
import nbs.nucleo.android_tribun_player.services.provideUserMeService
import nbs.nucleo.android_tribun_player.services.provideTribunDetailPlaylistApi
import org.koin.dsl.module

/**
 * Playlist and user-profile repositories for TribunDetailVodViewModel, built on the Retrofit of
 * tribunDetailNetworkModule, plus the player's PiP preference store.
 */
val tribunDetailPlaylistModule = module(createdAtStart = false) {
    // get() resolves a Retrofit from the Koin graph; if no module declares one, resolution fails
    // the first time this is requested.
    single<TribunDetailPlaylistApi> { provideTribunDetailPlaylistApi(retrofit = get()) }
    single<UserMeService> { provideUserMeService(retrofit = get()) }
    // The repository receives the singleton API from above, so both share one instance.
    single<TribunDetailPlaylistRepository> { TribunDetailPlaylistRepositoryImpl(service = get()) }
    single<UserMeRepository> { UserMeRepositoryImpl(service = get()) }
    // Wraps whichever PreferenceManager the graph provides.
    single { PlayerPreferenceManager(preferenceManager = get()) }
}
