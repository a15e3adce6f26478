/*
 * Works as a suspending callback that sets the post bottom sheet flag to true when the result
 * state holds FAIL; any other result leaves the flag unchanged.
 */
package mobile.android.tribun.tribun_me.screen.post

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import mobile.android.tribun.tribun_me.screen.post.utils.ResultType

internal class ShowSheetOnFailure(
    private val resultState: State<ResultType>,
    private val isShowBottomSheetPost: MutableState<Boolean>,
) {
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(result: ResultType) {
        if (resultState.value == ResultType.FAIL) {
            isShowBottomSheetPost.value = true
        }
    }
}
