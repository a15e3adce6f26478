/*
 * Supplies a java.net.CookieManager from NetworkModule without any inputs, so create() hands back
 * one shared factory kept in a nested holder class.
 */
package mobile.android.tribun.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.CookieManager;

public final class NetworkModule_ProvideCookieManagerFactory implements Factory<CookieManager> {
    @Override
    public CookieManager get() {
        // The factory is shared, but each call still runs the module method.
        return provideCookieManager();
    }

    public static NetworkModule_ProvideCookieManagerFactory create() {
        return NetworkModule_ProvideCookieManagerFactory.InstanceHolder.INSTANCE;
    }

    public static CookieManager provideCookieManager() {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCookieManager());
    }

    /**
     * The JVM loads this holder on first use in create(), so the instance is built once, lazily,
     * without explicit locking.
     */
    private static final class InstanceHolder {
        private static final NetworkModule_ProvideCookieManagerFactory INSTANCE = new NetworkModule_ProvideCookieManagerFactory();
    }
}
