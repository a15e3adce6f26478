/*
 * Maps the Widevine and Fairplay flags of the DRM response into WithDRMModel, passing false to
 * orDefault as each flag's fallback.
 */
package id.dorvano.videoplayer.domain.tv.content.mapper

import id.dorvano.videoplayer.data.tribun_detail.response.WithDRM
import id.dorvano.videoplayer.domain.tv.content.response.WithDRMModel
import id.dorvano.videoplayer.utils.mapper.orDefault

fun WithDRM.toDomain() = WithDRMModel(
    widevine = this.widevine.orDefault(false),
    fairplay = this.fairplay.orDefault(false),
)
