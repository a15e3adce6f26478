/*
 * Returns a Tagging's title, as one shared instance usable wherever a (Tagging) -> CharSequence is
 * expected.
 */
package mobile.android.tribun.ui.screens.comment

import mobile.android.tribun.model.detail_news.Tagging

internal object TaggingTitleSelector : (Tagging) -> CharSequence {
    override operator fun invoke(it: Tagging): CharSequence {
        return it.title
    }
}
