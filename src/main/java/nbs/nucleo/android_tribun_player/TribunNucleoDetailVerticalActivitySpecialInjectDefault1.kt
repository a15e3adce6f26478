/*
 * Looks up a PlayerPreferenceManager in the Koin scope of the given component callbacks, using the
 * stored qualifier and parameters. Each call repeats the lookup, so whether it returns the same
 * instance depends on how Koin defines it.
 */
package nbs.nucleo.android_tribun_player

import android.content.ComponentCallbacks
import nbs.nucleo.android_tribun_player.preference.PlayerPreferenceManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class TribunNucleoDetailVerticalActivitySpecialInjectDefault1(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> PlayerPreferenceManager {
    override fun invoke(): PlayerPreferenceManager {
        return componentCallbacks.getKoinScope().get<PlayerPreferenceManager>(qualifier = qualifier, parameters = parameters)
    }
}
