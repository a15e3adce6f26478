package mobile.android.tribun.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

// One DataStore per process for the user preferences file; every UserPreference shares it.
private val Context.userDataStore: DataStore<Preferences> by preferencesDataStore(name = "user_preference")

fun Context.getDataStore(): DataStore<Preferences> = applicationContext.userDataStore
