/*
 * Clears every entry of the given preferences, wiping what each save edit here stored.
 */
package mobile.android.tribun.data

import androidx.datastore.preferences.core.MutablePreferences

internal class RemoveUserEdit {

    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences.clear()
    }
}
