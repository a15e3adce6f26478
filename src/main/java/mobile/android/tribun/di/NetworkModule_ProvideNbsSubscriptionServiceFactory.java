/*
 * Provides NBSxTribunSubscriptionService by passing the injected Retrofit to
 * NetworkModule.provideNbsSubscriptionService. get() delegates to the static method, so both
 * routes share the null check.
 */
package mobile.android.tribun.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobile.android.tribun.subscription.data.serivce.NBSxTribunSubscriptionService;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideNbsSubscriptionServiceFactory implements Factory<NBSxTribunSubscriptionService> {
    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideNbsSubscriptionServiceFactory(
            Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public NBSxTribunSubscriptionService get() {
        // Retrofit is obtained before the module runs; if its provider throws, no service is
        // created.
        return provideNbsSubscriptionService(retrofitProvider.get());
    }

    public static NetworkModule_ProvideNbsSubscriptionServiceFactory create(
            Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvideNbsSubscriptionServiceFactory(retrofitProvider);
    }

    public static NBSxTribunSubscriptionService provideNbsSubscriptionService(Retrofit retrofit) {
        // The module's result is returned unchanged unless it is null, in which case
        // NullPointerException is thrown.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNbsSubscriptionService(retrofit));
    }
}
