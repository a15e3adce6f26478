/*
 * Registers a Koin singleton so every PreferenceManager request gets one PreferenceManagerImpl
 * backed by the graph's Settings.
 */
package id.dorvano.videoplayer.di

import com.russhwolf.settings.Settings
import id.dorvano.videoplayer.data.preference.PreferenceManager
import id.dorvano.videoplayer.data.preference.PreferenceManagerImpl
import org.koin.dsl.module

val preferenceModule = module {
    single<PreferenceManager> {
        PreferenceManagerImpl(get<Settings>())
    }
}
