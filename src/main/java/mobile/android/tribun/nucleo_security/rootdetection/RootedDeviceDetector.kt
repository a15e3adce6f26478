package mobile.android.tribun.nucleo_security.rootdetection

import android.content.Context
import com.scottyab.rootbeer.RootBeer

object RootedDeviceDetector {
    fun isDeviceRooted(context: Context): Boolean {
        val rootBeerFresh = RootBeer(context)
        val rootBeer = com.scottyab.rootbeer.RootBeer(context)

        val isRooted = rootBeerFresh.isRooted

        // Reports true when either the BusyBox root check or the bundled RootBeer flags the device
        if (rootBeer.isRootedWithBusyBoxCheck) {
            return true
        } else {
            return isRooted
        }
    }
}
