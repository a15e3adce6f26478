/*
 * Turns a tag into its display text via valueOrEmpty; one shared object serves every caller.
 */
package nbs.nucleo.android_tribun_player

import nbs.nucleo.android_tribun_player.model.TagParcelable
import nbs.nucleo.android_tribun_player.utils.valueOrEmpty

internal object TagNameFormatter : (TagParcelable) -> CharSequence {
    override fun invoke(it: TagParcelable): CharSequence = it.name.valueOrEmpty
}
