/*
 * One classified piece of article HTML, with its type and an optional news link.
 */
package mobile.android.tribun.core.utils

data class ContentParagraph(
    val typeParagraph: ConjuctionType,
    val p: String?,
    val linkNews: String?=null,
)
