/*
 * Computes and checks HMAC-SHA256 tags keyed by a PBKDF2 key derived from a password and a salt.
 * generateHmac derives the key, MACs the UTF-8 bytes of the data, and returns the Base64 tag and
 * salt. verifyHmac decodes the salt, recomputes through generateHmac, and compares the Base64
 * strings.
 */
package mobile.android.tribun.nucleo_security.encryption

import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Mac
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

object HmacHelper {

    /**
     * Every generate and every verify pays for 65536 PBKDF2 iterations.
     */
    private const val ITERATION_COUNT = 65536
    private const val KEY_SIZE = 256 // bits
    private const val HMAC_ALGORITHM = "HmacSHA256"
    private const val SALT_LENGTH = 16

    /**
     * Generate HMAC and return Base64(hmac) + Base64(salt)
     * Optional: pass salt manually
     */
    fun generateHmac(
        data: String,
        password: String,
        salt: ByteArray = generateSalt()
    ): Pair<String, String> {
        // By default each call draws a fresh random salt, so the same data gives different tags,
        // and the caller must keep the returned salt for verification.
        val key = deriveKey(password, salt)
        val mac = Mac.getInstance(HMAC_ALGORITHM)
        mac.init(key)
        val digest = mac.doFinal(data.toByteArray(Charsets.UTF_8))
        // NO_WRAP keeps both strings on one line, matching the form verifyHmac compares against.
        return Base64.encodeToString(digest, Base64.NO_WRAP) to Base64.encodeToString(salt, Base64.NO_WRAP)
    }

    /**
     * Verify provided HMAC (Base64) with password-derived key.
     */
    fun verifyHmac(data: String, password: String, hmacToVerify: String, base64Salt: String): Boolean {
        // An invalid Base64 salt makes decode throw, and that is not caught here.
        val salt = Base64.decode(base64Salt, Base64.NO_WRAP)
        val (computedHmac, _) = generateHmac(data, password, salt)
        // A different password, salt or data produces a different tag, so the check returns false.
        return computedHmac == hmacToVerify
    }

    private fun deriveKey(password: String, salt: ByteArray): SecretKeySpec {
        val factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
        // A KEY_SIZE of 256 bits gives a 32-byte HMAC key.
        val spec = PBEKeySpec(password.toCharArray(), salt, ITERATION_COUNT, KEY_SIZE)
        val secretKey = factory.generateSecret(spec).encoded
        return SecretKeySpec(secretKey, HMAC_ALGORITHM)
    }

    private fun generateSalt(): ByteArray {
        val salt = ByteArray(SALT_LENGTH)
        // Fills 16 fresh bytes.
        SecureRandom().nextBytes(salt)
        return salt
    }
}
