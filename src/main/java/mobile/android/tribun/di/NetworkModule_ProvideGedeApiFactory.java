/*
 * Provides GedeApi from the injected Retrofit via NetworkModule.provideGedeApi, with a static
 * entry point for callers that already hold a Retrofit.
 */
package mobile.android.tribun.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobile.android.tribun.data.remote.GedeApi;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideGedeApiFactory implements Factory<GedeApi> {
    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideGedeApiFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public GedeApi get() {
        // No caching: Retrofit is fetched and the module runs on every call.
        return provideGedeApi(retrofitProvider.get());
    }

    public static NetworkModule_ProvideGedeApiFactory create(Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvideGedeApiFactory(retrofitProvider);
    }

    public static GedeApi provideGedeApi(Retrofit retrofit) {
        // Returns the module's service, or throws NullPointerException if it is null.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGedeApi(retrofit));
    }
}
