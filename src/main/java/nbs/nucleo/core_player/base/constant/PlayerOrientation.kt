package nbs.nucleo.core_player.base.constant

/**
 * Layout mode of NucleoPlayerView. The attribute values are those of the playerOrientation enum
 * in attrs.xml: portrait 0, landscape 1, normal 2.
 */
enum class PlayerOrientation(val attrValue: Int) {
    PORTRAIT_MODE(0),
    LANDSCAPE_MODE(1),
    NORMAL_MODE(2);

    companion object {
        fun fromAttrValue(value: Int): PlayerOrientation =
            entries.firstOrNull { it.attrValue == value } ?: NORMAL_MODE
    }
}
