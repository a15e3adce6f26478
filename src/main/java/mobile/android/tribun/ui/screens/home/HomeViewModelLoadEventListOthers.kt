/*
 * Filter predicate that keeps events whose pinned value is not 1; a null pinned value counts as
 * unpinned.
 */
package mobile.android.tribun.ui.screens.home

import mobile.android.tribun.domain.model.Event

private object HomeViewModelLoadEventListOthers : (Event) -> Boolean {
    override fun invoke(it: mobile.android.tribun.domain.model.Event): Boolean {
        return it.pinned == null || it.pinned != 1
    }
}
