package mobile.android.tribun.ui.screens.login

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * The view model LoginScreen takes for its Google sign-in; SignInViewModel_Factory builds it with
 * no dependencies, and the screen reads nothing from it.
 */
class SignInViewModel @Inject constructor() : ViewModel()
