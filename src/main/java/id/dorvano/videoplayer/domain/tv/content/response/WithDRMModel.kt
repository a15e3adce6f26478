/*
 * Flags for Widevine and FairPlay DRM support; both stay false unless set.
 */
package id.dorvano.videoplayer.domain.tv.content.response

data class WithDRMModel(
    val widevine: Boolean = false,
    val fairplay: Boolean = false
)
