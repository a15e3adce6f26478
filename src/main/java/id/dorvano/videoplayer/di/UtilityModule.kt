package id.dorvano.videoplayer.di

import android.content.Context
import co.touchlab.kermit.Logger
import com.russhwolf.settings.Settings
import com.russhwolf.settings.SharedPreferencesSettings
import id.dorvano.videoplayer.utils.logger.LogKuy
import id.dorvano.videoplayer.utils.logger.LogKuyImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Storage and logging for the core: the Settings behind PreferenceManager (a private
 * SharedPreferences file) and the LogKuy logger. Needs Koin started with androidContext.
 */
val utilityModule = module {
    single<Settings> {
        SharedPreferencesSettings(
            androidContext().getSharedPreferences("dorvano_video_core", Context.MODE_PRIVATE)
        )
    }
    single<LogKuy> { LogKuyImpl(Logger.withTag("DorvanoVideo")) }
}
