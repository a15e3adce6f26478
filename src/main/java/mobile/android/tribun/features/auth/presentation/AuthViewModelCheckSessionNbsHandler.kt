package mobile.android.tribun.features.auth.presentation

/**
 * Callback for the NBS session check that clears the stored NBS x Tribun
 * preference. The received value is not used.
 */
class AuthViewModelCheckSessionNbsHandler(
    private val viewModel: AuthViewModel,
) : (String) -> Unit {
    override fun invoke(sessionId: String) {
        viewModel.nbsXTribunPreference.clearAll()
    }
}
