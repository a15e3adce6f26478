/*
 * Carries Base64 ciphertext, its Base64 IV and the keystore alias that decrypts them.
 */
package mobile.android.tribun.nucleo_security.keystore

data class DecryptionSecret(
    val alias: String,
    val data: String,
    val iv: String
)
