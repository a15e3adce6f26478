/*
 * Edit-post screen composable that takes an optional modifier and emits no UI content.
 */
package mobile.android.tribun.tribun_me.screen.edit_post

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun EditPostScreen(
    modifier: Modifier = Modifier
) {

}
