/*
 * Enumerates three picture-in-picture related states, including an UNKNOWN value.
 */
package nbs.nucleo.android_tribun_player.model

enum class PipMode {
    UNKNOWN,
    PIP_MODE,
    PIP_RESTORE,
}
