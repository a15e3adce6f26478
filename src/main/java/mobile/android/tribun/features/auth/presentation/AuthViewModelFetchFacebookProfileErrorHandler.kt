package mobile.android.tribun.features.auth.presentation

/** Error callback for fetching the Facebook profile; the error is ignored. */
object AuthViewModelFetchFacebookProfileErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = Unit
}
