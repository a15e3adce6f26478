/*
 * Emits, for each Preferences snapshot, the string list stored as JSON under prefSessionUser,
 * parsed with UserPreference's Gson, or null when that key is unset.
 */
package mobile.android.tribun.data

import androidx.datastore.preferences.core.Preferences
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector

class SessionUserCollector(private val collector: FlowCollector<List<String>?>, private val userPreference: UserPreference) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val json = value[UserPreference.PreferencesKey.prefSessionUser]
        val list = if (json != null) {
            // The anonymous TypeToken subclass keeps the List<String> type that erasure would
            // otherwise drop.
            val token = object : TypeToken<List<String>>() {}.type
            userPreference.gson.fromJson<List<String>>(json, token)
        } else null
        collector.emit(list)
    }
}
