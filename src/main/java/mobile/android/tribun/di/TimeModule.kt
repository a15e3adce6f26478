/*
 * Provides one TimeValidator for the whole app, built from the application context so it never
 * holds an Activity.
 */
package mobile.android.tribun.di

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

import mobile.android.tribun.shared.common.utils.TimeValidator

@Module
object TimeModule {

    @Provides
    @Singleton
    fun provideTimeValidator(@ApplicationContext context: Context): TimeValidator {
        return TimeValidator(context)
    }
}
