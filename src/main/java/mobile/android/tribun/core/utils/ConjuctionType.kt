/*
 * Kinds of content that a parsed article paragraph can be labelled with.
 */
package mobile.android.tribun.core.utils

enum class ConjuctionType {
    TEXT,
    IMAGE,
    VIDEO,
    INSTAGRAM,
    TWITTER,
    ADS,
    PENULIS_INFO,
    TAGS_PART,
    FB_COMMENT
}
