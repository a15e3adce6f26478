package nbs.nucleo.android_tribun_player.utils

/**
 * Function form of String?.getValueOrEmpty, for tracking parameters built from nullable fields.
 */
fun getValueOrEmpty(value: String?): String = value ?: ""
