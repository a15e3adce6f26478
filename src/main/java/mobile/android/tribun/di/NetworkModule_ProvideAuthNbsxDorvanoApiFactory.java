/*
 * Exposes NetworkModule.provideAuthNbsxDorvanoApi both as a Factory and as a static method taking
 * a Retrofit directly; both paths end in the same non-null check.
 */
package mobile.android.tribun.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobile.android.tribun.tribun_me.data.service.AuthNBSxDorvanoApi;

import retrofit2.Retrofit;

/**
 * Turns the injected Retrofit instance into the AuthNBSxDorvanoApi service through the module; the
 * lookup is repeated on every get().
 */
public final class NetworkModule_ProvideAuthNbsxDorvanoApiFactory implements Factory<AuthNBSxDorvanoApi> {
    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideAuthNbsxDorvanoApiFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public AuthNBSxDorvanoApi get() {
        // Retrofit is obtained first; if that provider throws, the module method is never reached.
        return provideAuthNbsxDorvanoApi(retrofitProvider.get());
    }

    public static NetworkModule_ProvideAuthNbsxDorvanoApiFactory create(
            Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvideAuthNbsxDorvanoApiFactory(retrofitProvider);
    }

    public static AuthNBSxDorvanoApi provideAuthNbsxDorvanoApi(Retrofit retrofit) {
        // The module is reached through the static NetworkModule.INSTANCE field, so no module
        // object is passed in. A null service becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthNbsxDorvanoApi(retrofit));
    }
}
