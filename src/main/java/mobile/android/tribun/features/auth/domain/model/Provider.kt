package mobile.android.tribun.features.auth.domain.model

/**
 * v holds the provider's string; KOMPAS maps to "kompasid", not "kompas".
 */
enum class Provider(val v: String) {
    KOMPAS("kompasid"), GOOGLE("google"), FACEBOOK("facebook")
}
