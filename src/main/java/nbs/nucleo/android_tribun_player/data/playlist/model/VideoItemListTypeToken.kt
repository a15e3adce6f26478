/*
 * Captures the generic list type that Gson needs to parse VideoItem arrays.
 */
package nbs.nucleo.android_tribun_player.data.playlist.model

import com.google.gson.reflect.TypeToken

internal class VideoItemListTypeToken : TypeToken<List<VideoItem?>?>()
