/*
 * Makes sure DataPreference holds a UUID, creating a random one when it is null or empty, then
 * stores a session string of current Unix seconds, a hyphen and that UUID.
 */
package mobile.android.tribun.data.ovaltracker.local

import java.util.UUID

import javax.inject.Inject

import mobile.android.tribun.data.DataPreference

class OvalSession @Inject constructor(private val data: DataPreference) {

    fun init() {
        // Whole seconds, so for example 1000-abc.
        val timestamp = System.currentTimeMillis() / 1000
        val currentUuid = data.ovalUUID

        if (currentUuid.isNullOrEmpty()) {
            val newUuid = UUID.randomUUID().toString()
            data.ovalUUID = newUuid
            data.ovalUUIDS = "$timestamp-$newUuid"
        } else {
            data.ovalUUIDS = "$timestamp-$currentUuid"
        }
    }
}
