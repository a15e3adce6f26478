/*
 * Works as a click handler that requests the current location only when the view model reports GPS
 * as enabled; otherwise it records a FAIL result instead.
 */
package mobile.android.tribun.tribun_me.screen.post

import android.content.Context

import mobile.android.tribun.tribun_me.screen.post.utils.ResultType
import mobile.android.tribun.tribun_me.screen.post.viewmodel.PostLocationViewModel

internal class GpsCheckAction(
    private val postLocationViewModel: PostLocationViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        if (postLocationViewModel.isGpsEnabled(context)) {
            postLocationViewModel.getCurrentLocation(context)
        } else {
            postLocationViewModel.setResult(ResultType.FAIL)
        }
    }
}
