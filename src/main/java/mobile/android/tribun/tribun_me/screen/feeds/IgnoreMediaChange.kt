/*
 * A media-change handler that ignores both the index and the media list.
 */
package mobile.android.tribun.tribun_me.screen.feeds

import mobile.android.tribun.tribun_me.data.response.feeds.Media

val IgnoreMediaChange: (index: Int, media: List<Media>) -> Unit = { _, _ -> }
