/*
 * Hands back the activity's default view-model provider factory, read at each invocation rather
 * than at construction.
 */
package mobile.android.tribun

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory1(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
