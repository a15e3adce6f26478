/*
 * Names the same three providers as Provider, but without any login string.
 */
package mobile.android.tribun.features.auth.domain.model

enum class ProviderTag { KOMPAS, GOOGLE, FACEBOOK }
