/*
 * Maps a list index to the content type of the Tagging at that index.
 */
package mobile.android.tribun.ui.screens.detail

import mobile.android.tribun.model.detail_news.Tagging

class ItemContentTypeSelector(val contentType:(Tagging) -> Any?,val items:List<Tagging>) :(Int) -> Any? {
    override fun invoke(it:Int):Any? {
        // An index outside items throws.
        return contentType(items[it])
    }
}
