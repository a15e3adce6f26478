/*
 * Contract for a key-value preference store that also exposes a shared Json instance. Numeric and
 * string getters return null for absent keys, while getBoolean falls back to a default, which is
 * false unless one is given.
 */
package id.dorvano.videoplayer.data.preference

import kotlinx.serialization.json.Json

interface PreferenceManager {
    val json: Json
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean
    fun saveBoolean(key: String, value: Boolean)
    fun getInt(key: String): Int?
    fun saveInt(key: String, value: Int)
    fun getString(key: String): String?
    fun saveString(key: String, value: String)
    fun getLong(key: String): Long?
    fun saveLong(key: String, value: Long)
    fun getFloat(key: String): Float?
    fun saveFloat(key: String, value: Float)
    fun clear()
}
