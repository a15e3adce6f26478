package mobile.android.tribun.shared.common.utils

import android.content.Context
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import mobile.android.tribun.R
import org.apache.commons.codec.binary.Base64

/**
 * Hashing, Base64 and AES helpers for the SSO cookies, comment tokens, integrity hashes and
 * loyalty JWT. The AES/HMAC key is the app's `dev_tribun_key` string resource (the setting
 * [mobile.android.tribun.utils.CrytoGraph] reads), loaded once by [init]; until then
 * [integrateEncrypt] returns null, so no request is sent with an unencrypted value.
 */
object CryptoUtils {

    @Volatile
    private var secret: String? = null

    fun init(context: Context) {
        secret = context.applicationContext.getString(R.string.dev_tribun_key)
    }

    private fun requireSecret(): String =
        secret ?: throw IllegalStateException("CryptoUtils.init(context) has not been called")

    // Key = first 32 hex chars of SHA-256(secret), IV = first 16 hex chars of SHA-256("login"),
    // as in CrytoGraph.integrateEncryp.
    private fun cipher(mode: Int, key: String): Cipher {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val keySpec = SecretKeySpec(toSHA256(key).substring(0, 32).toByteArray(), "AES")
        val iv = IvParameterSpec(toSHA256("login").substring(0, 16).toByteArray(), 0, cipher.blockSize)
        cipher.init(mode, keySpec, iv)
        return cipher
    }

    /** AES/CBC/PKCS5 of [value], Base64 encoded; null when there is no key or encryption fails. */
    fun integrateEncrypt(value: String): String? {
        val key = secret ?: return null
        return try {
            Base64.encodeBase64String(cipher(Cipher.ENCRYPT_MODE, key).doFinal(value.toByteArray()))
        } catch (e: Exception) {
            null
        }
    }

    /** Inverse of [integrateEncrypt]; null when there is no key or [encrypted] does not decrypt. */
    fun integrateDecrypt(encrypted: String): String? {
        val key = secret ?: return null
        return try {
            String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decodeBase64(encrypted)))
        } catch (e: Exception) {
            null
        }
    }

    /** HMAC-SHA256 of [data] keyed with the app key, Base64 without line breaks. */
    fun generateHmacSha256(data: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(requireSecret().toByteArray(), "HmacSHA256"))
        return Base64.encodeBase64String(mac.doFinal(data.toByteArray(Charsets.UTF_8)))
    }

    fun encodeToBase64(value: String): String =
        Base64.encodeBase64String(value.toByteArray(Charsets.UTF_8))

    fun encodeString(value: String): String =
        Base64.encodeBase64String(value.toByteArray(Charsets.UTF_8))

    fun base64EncToken(token: String): String = String(Base64().encode(token.toByteArray()))

    fun md5(input: String): String = hex(MessageDigest.getInstance("MD5").digest(input.toByteArray()))

    fun toSHA256(input: String): String =
        hex(MessageDigest.getInstance("SHA-256").digest(input.toByteArray(Charsets.UTF_8)))

    /** HS256 JSON Web Token with issuer [issuer], subject [subject] and the issue time in seconds. */
    fun generateJwt(issuer: String, subject: String, secret: String): String {
        val header = base64Url("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val payload = org.json.JSONObject()
            .put("iss", issuer)
            .put("sub", subject)
            .put("iat", System.currentTimeMillis() / 1000)
            .toString()
        val unsigned = header + "." + base64Url(payload.toByteArray(Charsets.UTF_8))
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(secret.toByteArray(Charsets.UTF_8), "HmacSHA256"))
        return unsigned + "." + base64Url(mac.doFinal(unsigned.toByteArray(Charsets.UTF_8)))
    }

    private fun base64Url(bytes: ByteArray): String = Base64.encodeBase64URLSafeString(bytes)

    private fun hex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
