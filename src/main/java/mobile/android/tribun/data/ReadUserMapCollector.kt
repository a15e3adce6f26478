/*
 * Turns each emitted Preferences value into a User decoded with the preference's gson from the
 * stored user JSON, or null, and emits exactly one result downstream per input.
 */
package mobile.android.tribun.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import mobile.android.tribun.domain.auth.model.User

class ReadUserMapCollector<T>(
    private val collector: FlowCollector<User?>,
    private val preference: UserPreference
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // T is only nominal: any value that is not Preferences at runtime makes this cast throw.
        val preferences = value as Preferences

        // A missing or empty stored JSON yields no user
        val user = preferences[UserPreference.PreferencesKey.prefUserKey]
            ?.takeIf { it.isNotEmpty() }
            ?.let { preference.gson.fromJson(it, User::class.java) }

        collector.emit(user)
    }
}
