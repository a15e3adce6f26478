/*
 * Holds the shared Platform instance, an AndroidPlatform created once when this property
 * initializes.
 */
package id.dorvano.videoplayer

val corePlatform: Platform = AndroidPlatform()
