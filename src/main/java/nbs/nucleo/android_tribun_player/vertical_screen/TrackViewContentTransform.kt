/*
 * Maps a tag to display text by passing its name through getValueOrEmpty.
 */
package nbs.nucleo.android_tribun_player.vertical_screen

import nbs.nucleo.android_tribun_player.model.TagParcelable
import nbs.nucleo.android_tribun_player.utils.getValueOrEmpty

object TrackViewContentTransform : (TagParcelable) -> CharSequence {
    override fun invoke(tag: TagParcelable): CharSequence = tag.name.getValueOrEmpty()
}
