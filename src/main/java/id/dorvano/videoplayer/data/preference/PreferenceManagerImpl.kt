/*
 * Implements PreferenceManager by passing each call straight to a multiplatform Settings store and
 * using its OrNull getters so that absent keys come back as null. The Json instance is not kept in
 * the store but is resolved lazily from Koin on first access, so a Json definition must be
 * registered before json is read.
 */
package id.dorvano.videoplayer.data.preference

import com.russhwolf.settings.Settings
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PreferenceManagerImpl(
    private val persistentSettings: Settings
) : PreferenceManager, KoinComponent {

    override val json by inject<Json>()

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = persistentSettings.getBoolean(key, defaultValue)

    override fun saveBoolean(key: String, value: Boolean) {
        persistentSettings.putBoolean(key, value)
    }

    override fun getInt(key: String): Int? = persistentSettings.getIntOrNull(key)

    override fun saveInt(key: String, value: Int) = persistentSettings.putInt(key, value)

    override fun getString(key: String): String? = persistentSettings.getStringOrNull(key)

    override fun saveString(key: String, value: String) = persistentSettings.putString(key, value)

    override fun getLong(key: String): Long? = persistentSettings.getLongOrNull(key)

    override fun saveLong(key: String, value: Long) = persistentSettings.putLong(key, value)

    override fun getFloat(key: String): Float? = persistentSettings.getFloatOrNull(key)

    override fun saveFloat(key: String, value: Float) = persistentSettings.putFloat(key, value)

    /**
     * Wipes every key in the backing Settings, not only keys written through this class.
     */
    override fun clear() = persistentSettings.clear()
}
