package nbs.nucleo.android_tribun_player.utils

import id.dorvano.videoplayer.utils.mapper.parse
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import id.dorvano.videoplayer.data.preference.PreferenceManager

/**
 * Generic function to retrieve an object stored as JSON under the given key.
 * @param key The key used to retrieve the object.
 * @return The deserialized object or null if nothing is stored.
 */
inline fun <reified T : Any> PreferenceManager.getObject(key: String): T? {
    // Returns null both when the key is absent and when the stored string is empty.
    return getString(key)?.let { jsonString ->
        if (jsonString.isNotEmpty()) {
            jsonString.parse {
                json.decodeFromString<T?>(it)
            }
        } else {
            null
        }
    }
}

/**
 * Generic function to save an object as JSON under the given key.
 * @param key The key to store the object under.
 * @param value The object to save.
 */
inline fun <reified T : Any> PreferenceManager.saveObject(key: String, value: T) {
    // The reified T picks the serializer for the declared type. getObject must use the same T to
    // decode the value.
    val jsonString = json.encodeToString(value)
    saveString(key, jsonString)
}
