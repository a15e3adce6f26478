/*
 * Returns true for every sheet value passed in.
 */
package mobile.android.tribun.features.news.presentation

import androidx.compose.material3.SheetValue

object SheetValueChangeAllowed {
    operator fun invoke(it: SheetValue): Boolean = true
}
