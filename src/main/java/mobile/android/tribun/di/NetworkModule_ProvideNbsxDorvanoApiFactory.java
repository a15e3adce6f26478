/*
 * Turns the injected Retrofit into an NBSxDorvanoApi through NetworkModule.provideNbsxDorvanoApi.
 * The static method can also be called directly by callers that already hold a Retrofit.
 */
package mobile.android.tribun.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobile.android.tribun.services.NBSxDorvanoApi;

import retrofit2.Retrofit;

/**
 * Supplies NBSxDorvanoApi, the only dependency of the VodRepository factory; each get() resolves
 * Retrofit afresh.
 */
public final class NetworkModule_ProvideNbsxDorvanoApiFactory implements Factory<NBSxDorvanoApi> {
    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideNbsxDorvanoApiFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public NBSxDorvanoApi get() {
        // Nothing is cached between calls; the module method runs each time.
        return provideNbsxDorvanoApi(retrofitProvider.get());
    }

    public static NetworkModule_ProvideNbsxDorvanoApiFactory create(
            Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvideNbsxDorvanoApiFactory(retrofitProvider);
    }

    public static NBSxDorvanoApi provideNbsxDorvanoApi(Retrofit retrofit) {
        // A null from the module becomes a NullPointerException, so the VOD repository factory
        // never receives a null API from this path.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNbsxDorvanoApi(retrofit));
    }
}
