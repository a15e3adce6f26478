/*
 * Provides FCMApi by turning the injected Retrofit into a service through
 * NetworkModule.provideFcmApi; get() and the static provideFcmApi share one null check.
 */
package mobile.android.tribun.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobile.android.tribun.data.notification.remote.FCMApi;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideFcmApiFactory implements Factory<FCMApi> {
    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideFcmApiFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public FCMApi get() {
        // Retrofit is resolved on every call, and the module method runs again each time.
        return provideFcmApi(retrofitProvider.get());
    }

    public static NetworkModule_ProvideFcmApiFactory create(Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvideFcmApiFactory(retrofitProvider);
    }

    public static FCMApi provideFcmApi(Retrofit retrofit) {
        // A null service raises NullPointerException here.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFcmApi(retrofit));
    }
}
