/*
 * Provides CenderalokaApi by passing the injected Retrofit to NetworkModule.provideCenderalokaApi
 * and rejecting a null result; the UserRepository factory takes this type as one of its inputs.
 */
package mobile.android.tribun.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobile.android.tribun.data.cenderaloka.remote.CenderalokaApi;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideCenderalokaApiFactory implements Factory<CenderalokaApi> {
    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideCenderalokaApiFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public CenderalokaApi get() {
        // Resolves Retrofit on every call, so the service is built from whatever Retrofit the
        // provider returns at that moment.
        return provideCenderalokaApi(retrofitProvider.get());
    }

    public static NetworkModule_ProvideCenderalokaApiFactory create(
            Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvideCenderalokaApiFactory(retrofitProvider);
    }

    public static CenderalokaApi provideCenderalokaApi(Retrofit retrofit) {
        // A null from the module raises NullPointerException instead of being returned.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCenderalokaApi(retrofit));
    }
}
