/*
 * Hilt qualifier for telling apart bindings of the same type, kept in class files.
 */
package mobile.android.tribun.tribun_me.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class GalleryImageLoader
