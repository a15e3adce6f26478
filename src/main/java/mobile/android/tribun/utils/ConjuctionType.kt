/*
 * Kinds of article block a ContentParagraph can hold for display.
 */
package mobile.android.tribun.utils

enum class ConjuctionType{
    TEXT,IMAGE,VIDEO,INSTAGRAM,TWITTER,ADS,PENULIS_INFO,TAGS_PART,FB_COMMENT
}
