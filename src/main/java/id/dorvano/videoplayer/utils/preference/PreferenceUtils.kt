/*
 * Saves and reads typed objects in PreferenceManager as JSON strings, using its json instance with
 * kotlinx serialization.
 */
package id.dorvano.videoplayer.utils.preference

import id.dorvano.videoplayer.data.preference.PreferenceManager
import id.dorvano.videoplayer.utils.mapper.parse
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

inline fun <reified T> PreferenceManager.getObject(key: String): T? {
    return getString(key)?.let {
        // An empty stored string is treated like a missing key and returns null without decoding.
        if (it.isNotEmpty())
            it.parse { value -> json.decodeFromString<T?>(value) }
        else null
    }
}

inline fun <reified T> PreferenceManager.saveObject(key: String, value: T) {
    saveString(key, json.encodeToString(value))
}
