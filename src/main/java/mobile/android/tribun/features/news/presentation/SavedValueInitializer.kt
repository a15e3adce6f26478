/*
 * A function object that, on each call, returns a new Compose state starting at
 * PanelArticleBody.Half. It can be passed wherever a lambda returning that state is expected.
 */
package mobile.android.tribun.features.news.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import mobile.android.tribun.features.news.presentation.constant.PanelArticleBody

private object SavedValueInitializer : () -> MutableState<PanelArticleBody> {
    override fun invoke(): MutableState<PanelArticleBody> =
        mutableStateOf(PanelArticleBody.Half)
}
