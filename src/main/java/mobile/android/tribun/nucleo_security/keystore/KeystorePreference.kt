/*
 * Stores strings by key in encrypted shared preferences, after KeystoreHelper first encrypts each
 * value under a keystore key named after the preference key. save encrypts the value and writes
 * the resulting alias, data and iv as a JSON string; get reads that JSON back and decrypts it.
 * init must run before the first get or save, because the preferences are built lazily from the
 * stored Application.
 */
package mobile.android.tribun.nucleo_security.keystore

import android.annotation.SuppressLint
import android.app.Application
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import org.json.JSONObject

@SuppressLint("StaticFieldLeak")
object KeystorePreference {
    private const val SHAREDPREFERENCES_NAME = "_encryptedPref"

    private lateinit var application: Application

    fun init(application: Application) {
        this.application = application
    }

    /**
     * Keys use AES256-SIV, which is deterministic, so a given key name maps to the same stored
     * entry; values use AES256-GCM.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        EncryptedSharedPreferences.create(
            SHAREDPREFERENCES_NAME,
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            application.applicationContext,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    fun get(alias: String): String? {
        // An absent key returns null, while malformed JSON makes JSONObject throw.
        val item = sharedPreferences.getString(alias, null) ?: return null
        val jsonObject = JSONObject(item)

        val encryptedData = DecryptionSecret(
            alias = jsonObject.getString("alias"),
            data = jsonObject.getString("data"),
            iv = jsonObject.getString("iv")
        )

        return KeystoreHelper.decrypt(encryptedData).data
    }

    fun save(key: String, value: String): DecryptionSecret {
        // An existing key is rejected with an exception rather than overwritten.
        if (sharedPreferences.contains(key)) {
            throw IllegalArgumentException("The key is already exist")
        }

        val encryptedData = KeystoreHelper.encrypt(EncryptionSecret(alias = key, data = value))
        val decryptionSecretJson = JSONObject()
        decryptionSecretJson.put("alias", encryptedData.alias)
        decryptionSecretJson.put("data", encryptedData.data)
        decryptionSecretJson.put("iv", encryptedData.iv)
        sharedPreferences.edit().putString(key, decryptionSecretJson.toString()).apply()

        return encryptedData
    }

    private fun remove(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }
}
