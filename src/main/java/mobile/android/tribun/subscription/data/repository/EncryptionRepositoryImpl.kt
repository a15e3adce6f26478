/*
 * Stores and reads the purchase token through EncryptPreference. Each method catches any exception
 * and only logs it, so a failed save is silent. Both readers return an empty string when nothing
 * is stored, when the stored value comes back null, or when an error occurs.
 */
package mobile.android.tribun.subscription.data.repository

import android.content.Context
import android.util.Log
import javax.inject.Inject
import mobile.android.tribun.nucleo_security.encryption.EncryptPreference

class EncryptionRepositoryImpl @Inject constructor(
    private val context: Context
) : EncryptionRepository {

    companion object {
        private const val TAG = "EncryptionRepository"
        /**
         * The same value is passed to both saveEncryptPurchase and getDecryptPurchase;
         * getEncryptedPurchaseToken passes no key.
         */
        private const val KEY  = "ENCRYPTION_KEY_PLACEHOLDER"
    }

    override suspend fun saveEncryptedPurchaseToken(token: String) {
        try {
            // Blank tokens, such as an empty or whitespace-only string, are skipped with a warning
            // instead of being stored.
            if (token.isNotBlank()) {
                EncryptPreference.saveEncryptPurchase(context, token, KEY)
                Log.d(TAG, "Purchase token saved successfully")
            } else {
                Log.w(TAG, "Attempted to save empty purchase token")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to save encrypted purchase token: ${e.message}")
        }
    }

    override suspend fun getEncryptedPurchaseToken(): String {
        return try {
            val token = EncryptPreference.getEncryptPurchase(context)
            if (token != null) {
                Log.d(TAG, "Retrieved encrypted purchase token")
            } else {
                Log.d(TAG, "No encrypted purchase token found")
            }
            token ?: ""
        } catch (e: Exception) {
            Log.e(TAG, "Failed to get encrypted purchase token: ${e.message}")
            ""
        }
    }

    override suspend fun decryptPurchaseToken(): String {
        return try {
            val decryptedToken = EncryptPreference.getDecryptPurchase(context, KEY)
            if (decryptedToken != null) {
                Log.d(TAG, "Purchase token decrypted successfully")
            } else {
                Log.d(TAG, "Failed to decrypt purchase token or token not found")
            }
            // An empty string stands for both a missing token and a failed decryption, so callers
            // can only test isEmpty.
            decryptedToken ?: ""
        } catch (e: Exception) {
            Log.e(TAG, "Failed to decrypt purchase token: ${e.message}")
            ""
        }
    }
}
