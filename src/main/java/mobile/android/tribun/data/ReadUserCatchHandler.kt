package mobile.android.tribun.data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal class ReadUserCatchHandler {

    // Read failures fall back to empty preferences; other errors are rethrown
    suspend operator fun invoke(collector: FlowCollector<Preferences>, e: Throwable) {
        // Collectors then receive one empty snapshot instead of the read error.
        return if (e is IOException) collector.emit(emptyPreferences())
        else throw e
    }
}
