/*
 * Gives each ProviderTag a display label, callable from Java through ProviderKt; KOMPAS displays
 * as TribunNetworkID.
 */
@file:JvmName("ProviderKt")

package mobile.android.tribun.features.auth.domain.model

fun ProviderTag.label(): String = when (this) {
    ProviderTag.KOMPAS -> "TribunNetworkID"
    ProviderTag.GOOGLE -> "Google"
    ProviderTag.FACEBOOK -> "Facebook"
}
