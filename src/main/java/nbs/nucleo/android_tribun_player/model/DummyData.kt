/*
 * Pairs a url string with a proxy string. It has no parcel support.
 */
package nbs.nucleo.android_tribun_player.model

data class DummyData(
    val url: String,
    val proxy: String
)
