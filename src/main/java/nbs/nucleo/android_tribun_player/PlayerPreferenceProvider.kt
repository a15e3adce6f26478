package nbs.nucleo.android_tribun_player

import android.content.ComponentCallbacks
import nbs.nucleo.android_tribun_player.preference.PlayerPreferenceManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Looks up PlayerPreferenceManager in the Koin scope of the_origin on every call. The result is
 * typed as Any.
 */
class PlayerPreferenceProvider(private val the_origin: ComponentCallbacks, private val the_qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<Any> {
    override fun invoke() = the_origin.getKoinScope().get<PlayerPreferenceManager>(the_qualifier, parameters)
}
