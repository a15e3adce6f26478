package mobile.android.tribun.features.auth.domain.model

/**
 * loginWith holds the provider's string; KOMPAS maps to "kompasid", not "kompas".
 */
enum class Provider(val loginWith: String) {
    KOMPAS("kompasid"), GOOGLE("google"), FACEBOOK("facebook")
}
