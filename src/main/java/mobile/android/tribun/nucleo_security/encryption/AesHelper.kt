package mobile.android.tribun.nucleo_security.encryption

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES for the values EncryptPreference keeps. The AES-256 key is the SHA-256 of the caller's key
 * string. Results are Base64 (NO_WRAP).
 */
object AesHelper {

    private const val GCM_IV_LENGTH = 12
    private const val GCM_TAG_BITS = 128

    private fun keyBytes(key: String): ByteArray =
        MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8))

    /**
     * Deterministic AES/CBC (IV derived from the key), so one user id always gives the same
     * short ciphertext, as Play Billing's obfuscated account id needs (at most 64 characters for
     * ids up to 47 bytes).
     */
    fun encryptForBilling(value: String, key: String): String {
        val k = keyBytes(key)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(k, "AES"), billingIv(k))
        return Base64.encodeToString(cipher.doFinal(value.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP or Base64.URL_SAFE or Base64.NO_PADDING)
    }

    fun decryptForBilling(encrypted: String, key: String): String {
        val k = keyBytes(key)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(k, "AES"), billingIv(k))
        val bytes = Base64.decode(encrypted, Base64.NO_WRAP or Base64.URL_SAFE or Base64.NO_PADDING)
        return String(cipher.doFinal(bytes), Charsets.UTF_8)
    }

    private fun billingIv(key: ByteArray) =
        IvParameterSpec(MessageDigest.getInstance("SHA-256").digest(key).copyOf(16))

    /** AES/GCM with a random IV stored in front of the ciphertext. */
    fun encryptPurchaseToken(token: String, key: String): String {
        val iv = ByteArray(GCM_IV_LENGTH).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(keyBytes(key), "AES"), GCMParameterSpec(GCM_TAG_BITS, iv))
        return Base64.encodeToString(iv + cipher.doFinal(token.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    fun decryptPurchaseToken(encrypted: String, key: String): String {
        val bytes = Base64.decode(encrypted, Base64.NO_WRAP)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec(keyBytes(key), "AES"),
            GCMParameterSpec(GCM_TAG_BITS, bytes, 0, GCM_IV_LENGTH)
        )
        return String(cipher.doFinal(bytes, GCM_IV_LENGTH, bytes.size - GCM_IV_LENGTH), Charsets.UTF_8)
    }
}
