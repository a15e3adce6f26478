package mobile.android.tribun.subscription.data.repository

/**
 * The shown implementation returns an empty string rather than throwing when nothing is stored or
 * reading fails.
 */
interface EncryptionRepository {
    /**
     * Saves an encrypted purchase token to local storage
     */
    suspend fun saveEncryptedPurchaseToken(token: String)

    /**
     * Retrieves the encrypted purchase token from local storage
     */
    suspend fun getEncryptedPurchaseToken(): String

    /**
     * Decrypts the stored purchase token
     */
    suspend fun decryptPurchaseToken(): String
}
