package nbs.nucleo.android_tribun_player

import android.content.ComponentCallbacks
import nbs.nucleo.android_tribun_player.preference.PlayerPreferenceManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Looks up PlayerPreferenceManager in the Koin scope of origin on every call. The result is
 * typed as Any.
 */
class PlayerPreferenceProvider(private val origin: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<Any> {
    override fun invoke() = origin.getKoinScope().get<PlayerPreferenceManager>(qualifier, parameters)
}
