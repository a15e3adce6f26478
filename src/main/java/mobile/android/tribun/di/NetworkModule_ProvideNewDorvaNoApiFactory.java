/*
 * Builds NewDorvaNoApi from Retrofit through NetworkModule.provideNewDorvaNoApi; get() and the
 * static method both apply the non-null check to the module's result.
 */
package mobile.android.tribun.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobile.android.tribun.services.NewDorvaNoApi;

import retrofit2.Retrofit;

/**
 * Supplies NewDorvaNoApi, one of the services UserRepository is built from; Retrofit is resolved
 * on every get().
 */
public final class NetworkModule_ProvideNewDorvaNoApiFactory implements Factory<NewDorvaNoApi> {
    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideNewDorvaNoApiFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public NewDorvaNoApi get() {
        // Retrofit is obtained first; a failure there means the module method is never called.
        return provideNewDorvaNoApi(retrofitProvider.get());
    }

    public static NetworkModule_ProvideNewDorvaNoApiFactory create(
            Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvideNewDorvaNoApiFactory(retrofitProvider);
    }

    public static NewDorvaNoApi provideNewDorvaNoApi(Retrofit retrofit) {
        // Throws NullPointerException when the module returns null, keeping nulls away from the
        // repository that takes this API.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNewDorvaNoApi(retrofit));
    }
}
