package nbs.nucleo.android_tribun_player

import nbs.nucleo.android_tribun_player.model.TagParcelable
import nbs.nucleo.android_tribun_player.utils.getValueOrEmpty

/**
 * Usable wherever a (TagParcelable) -> CharSequence is expected, e.g. a joinToString transform.
 */
object TrackingParam :
    Function1<TagParcelable, CharSequence> {
    override fun invoke(it: TagParcelable): CharSequence =
        getValueOrEmpty(it.name)
}

/** The tag as it is reported in analytics events. */
fun TagParcelable.trackingParam(): CharSequence = TrackingParam(this)
