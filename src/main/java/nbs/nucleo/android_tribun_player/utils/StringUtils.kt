/*
 * Maps a null String to "" and leaves others unchanged.
 */
package nbs.nucleo.android_tribun_player.utils

fun String?.getValueOrEmpty(): String = this ?: ""
