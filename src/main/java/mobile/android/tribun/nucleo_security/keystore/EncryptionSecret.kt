/*
 * Carries plaintext together with the keystore alias whose key encrypts or decrypted it.
 */
package mobile.android.tribun.nucleo_security.keystore

data class EncryptionSecret(
    val alias: String,
    val data: String
)
