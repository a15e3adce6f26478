/*
 * Stores a user ID and a purchase token in an EncryptedSharedPreferences file. Each value is first
 * passed through AesHelper with a caller-supplied key, then written under an Android Keystore
 * master key, with AES256-SIV for pref keys and AES256-GCM for values. Every public call opens the
 * file through getSecurePrefs, which wipes the backing files and retries once on failure, and
 * yields null if that also fails. Save and remove log errors and return quietly, while getters
 * return null on any failure or missing value. Each decrypt getter reads the stored ciphertext
 * through the matching raw getter and must be given the same key used to save it.
 */
package mobile.android.tribun.nucleo_security.encryption

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import org.json.JSONObject

object EncryptPreference {
    /**
     * Also the prefix of the second file that clearCorruptedPreferences empties.
     */
    private const val PREFS_NAME = "secure_encrypt_prefs"
    private const val USER_ID_KEY = "userId"
    private const val PURCHASE_KEY = "purchase"
    private const val TAG = "EncryptPreference"

    // helper: get encrypted shared prefs
    private fun Context.getSecurePrefs() = try {
        // The retry below uses identical arguments, so both attempts open the same file with the
        // same master key alias.
        EncryptedSharedPreferences.create(
            PREFS_NAME,
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            this,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    } catch (e: Exception) {
        Log.e(TAG, "Failed to create EncryptedSharedPreferences: ${e.message}")
        // Fallback: try to clear and recreate
        try {
            Log.w(TAG, "Attempting to clear corrupted preferences and recreate")
            // Clearing first keeps the retry from hitting the same failure on the same contents,
            // at the cost of losing any stored user ID and purchase token.
            clearCorruptedPreferences()
            EncryptedSharedPreferences.create(
                PREFS_NAME,
                MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                this,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (retryException: Exception) {
            Log.e(TAG, "Failed to recreate EncryptedSharedPreferences: ${retryException.message}")
            // A null here makes every caller's ?. chain stop, which leads to the warning log or a
            // null result.
            null
        }
    }

    private fun Context.clearCorruptedPreferences() {
        try {
            // apply() updates the in-memory instance at once, so the retry's create sees the
            // emptied data before the disk write finishes.
            getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().clear().apply()
            getSharedPreferences("${PREFS_NAME}_master_key", Context.MODE_PRIVATE).edit().clear().apply()
            Log.i(TAG, "Cleared corrupted preferences")
        } catch (e: Exception) {
            Log.e(TAG, "Failed to clear corrupted preferences: ${e.message}")
        }
    }

    // === userId ===
    fun saveEncryptUserId(context: Context, userId: String, key: String) {
        try {
            val encrypted = AesHelper.encryptForBilling(userId, key)
            // The ?: warning runs only when getSecurePrefs returned null; otherwise apply() yields
            // Unit and the chain is non-null.
            context.getSecurePrefs()?.edit()?.putString(USER_ID_KEY, encrypted)?.apply()
                ?: Log.w(TAG, "Failed to save encrypted user ID - SharedPreferences not available")
        } catch (e: Exception) {
            Log.e(TAG, "Failed to save encrypted user ID: ${e.message}")
        }
    }

    /**
     * Returns AesHelper ciphertext, not plaintext, and null if nothing was saved, it was removed,
     * or the file cannot be opened.
     */
    fun getEncryptUserId(context: Context): String? = try {
        context.getSecurePrefs()?.getString(USER_ID_KEY, null)
    } catch (e: Exception) {
        Log.e(TAG, "Failed to get encrypted user ID: ${e.message}")
        null
    }

    fun getDecryptUserId(context: Context, key: String): String? = try {
        val enc = getEncryptUserId(context)
        // Any exception AesHelper throws, for example on a wrong key, is caught below and turned
        // into null.
        if (enc != null) AesHelper.decryptForBilling(enc, key) else null
    } catch (e: Exception) {
        Log.e(TAG, "Failed to decrypt userId: ${e.message}")
        null
    }

    fun removeEncryptUserId(context: Context) {
        try {
            context.getSecurePrefs()?.edit()?.remove(USER_ID_KEY)?.apply()
                ?: Log.w(TAG, "Failed to remove encrypted user ID - SharedPreferences not available")
        } catch (e: Exception) {
            Log.e(TAG, "Failed to remove encrypted user ID: ${e.message}")
        }
    }

    // === purchaseToken ===
    fun saveEncryptPurchase(context: Context, purchaseJson: String, key: String) {
        try {
            // {"purchaseToken":"abc","orderId":"x"} stores "abc". A JSON object without
            // purchaseToken stores the whole JSON, and non-JSON input makes JSONObject throw, so
            // the raw string is stored.
            val tokenOnly = try {
                val obj = JSONObject(purchaseJson)
                obj.optString("purchaseToken", purchaseJson)
            } catch (e: Exception) {
                purchaseJson
            }


            // This is a different AesHelper pair from the user ID path, so reads must go through
            // decryptPurchaseToken.
            val encrypted = AesHelper.encryptPurchaseToken(tokenOnly, key)
            context.getSecurePrefs()?.edit()?.putString(PURCHASE_KEY, encrypted)?.apply()
                ?: Log.w(TAG, "Failed to save encrypted purchase - SharedPreferences not available")
        } catch (e: Exception) {
            Log.e(TAG, "Failed to save encrypted purchase: ${e.message}")
        }
    }

    fun getEncryptPurchase(context: Context): String? = try {
        context.getSecurePrefs()?.getString(PURCHASE_KEY, null)
    } catch (e: Exception) {
        Log.e(TAG, "Failed to get encrypted purchase: ${e.message}")
        null
    }

    /**
     * Yields only the extracted token, never the original purchase JSON.
     */
    fun getDecryptPurchase(context: Context, key: String): String? = try {
        val enc = getEncryptPurchase(context)
        if (enc != null)
            AesHelper.decryptPurchaseToken(enc, key)
        else null
    } catch (e: Exception) {
        Log.e(TAG, "Failed to decrypt purchase: ${e.message}")
        null
    }

    /**
     * Removes only the purchase entry and leaves the user ID in place.
     */
    fun removeEncryptPurchase(context: Context) {
        try {
            context.getSecurePrefs()?.edit()?.remove(PURCHASE_KEY)?.apply()
                ?: Log.w(TAG, "Failed to remove encrypted purchase - SharedPreferences not available")
        } catch (e: Exception) {
            Log.e(TAG, "Failed to remove encrypted purchase: ${e.message}")
        }
    }
}
