/*
 * Encrypts and decrypts strings with AES-GCM keys held in the Android keystore. encrypt generates
 * a key under the given alias, encrypts the UTF-8 bytes of the data, and returns the ciphertext
 * and IV as Base64. decrypt loads the key by that alias and reverses the same steps, so the alias,
 * data and iv it receives must stay together as encrypt returned them.
 */
package mobile.android.tribun.nucleo_security.keystore

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec

object KeystoreHelper {

    /**
     * Tag length in bits for decryption; doFinal throws if the ciphertext or its tag was altered.
     */
    private const val GCM_AUTHENTICATION_TAG_LENGTH = 128
    private const val PROVIDER = "AndroidKeyStore"
    private const val TRANSFORMATION_ALGORITHM = "AES/GCM/NoPadding"
    private const val NEW_LINE = "\n"
    private const val EMPTY = ""

    fun encrypt(encryptionSecret: EncryptionSecret): DecryptionSecret {
        val keyGenerator = KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_AES, PROVIDER
        )
        keyGenerator.init(KeyGenParameterSpec.Builder(
            encryptionSecret.alias,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .build())

        val secretKey = keyGenerator.generateKey()
        val cipher = Cipher.getInstance(TRANSFORMATION_ALGORITHM)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)

        val encrypted = cipher.doFinal(encryptionSecret.data.toByteArray())
        // The cipher chooses the IV during init, so it has to be returned for decrypt to reuse.
        val iv = cipher.iv

        // NO_PADDING alone still wraps long output with line breaks, which the replace calls below
        // strip out.
        val base64EncryptedData = Base64.encodeToString(
            encrypted, Base64.NO_PADDING
        )
        val base64IV = Base64.encodeToString(iv, Base64.NO_PADDING)

        return DecryptionSecret(
            alias = encryptionSecret.alias,
            data = base64EncryptedData.replace(NEW_LINE, EMPTY),
            iv = base64IV.replace(NEW_LINE, EMPTY)
        )
    }

    fun decrypt(decryptionSecret: DecryptionSecret): EncryptionSecret {
        val iv = Base64.decode(decryptionSecret.iv, Base64.NO_PADDING)
        val encrypted = Base64.decode(decryptionSecret.data, Base64.NO_PADDING)
        val keyStore = KeyStore.getInstance(PROVIDER)
        keyStore.load(null)

        // If nothing is stored under the alias, getEntry yields null and this cast throws.
        val secretKeyEntry = keyStore.getEntry(decryptionSecret.alias, null) as KeyStore.SecretKeyEntry
        val secretKey = secretKeyEntry.secretKey

        val cipher = Cipher.getInstance(TRANSFORMATION_ALGORITHM)
        val spec = GCMParameterSpec(GCM_AUTHENTICATION_TAG_LENGTH, iv)
        cipher.init(Cipher.DECRYPT_MODE, secretKey, spec)

        // The bytes are read back as UTF-8, mirroring toByteArray in encrypt.
        val decryptedData = String(cipher.doFinal(encrypted))
        return EncryptionSecret(alias = decryptionSecret.alias, data = decryptedData)
    }
}
