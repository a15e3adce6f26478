/*
 * Holds a place name together with its latitude and longitude as doubles.
 */
package mobile.android.tribun.tribun_me.screen.post.model

data class LocationMetaData(val name: String, val latitude: Double, val longitude: Double)
