/*
 * Maps a list index to the key of the Tagging at that index; an index outside items throws.
 */
package mobile.android.tribun.ui.screens.detail

import mobile.android.tribun.model.detail_news.Tagging

class ItemKeySelector(val key:(Tagging) -> Any,val items:List<Tagging>) :(Int) ->Any {

    override fun invoke(it:Int):Any {
        return key.invoke(items[it])
    }
}
