/*
 * Qualifier that tells Dagger which same-typed binding to inject here.
 */
package mobile.android.tribun.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class NbsMeApiQ
