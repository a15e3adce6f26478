/*
 * Builds UserPreference from the application Context and a Gson instance through
 * AppModule.provideUserPref. get() resolves both providers and passes them to the static
 * provideUserPref. That static method also serves callers that already hold both arguments, and it
 * applies the same null check on either path.
 */
package mobile.android.tribun.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobile.android.tribun.data.UserPreference;

public final class AppModule_ProvideUserPrefFactory implements Factory<UserPreference> {
    private final Provider<Context> appContextProvider;

    private final Provider<Gson> gsonProvider;

    public AppModule_ProvideUserPrefFactory(Provider<Context> appContextProvider,
                                            Provider<Gson> gsonProvider) {
        this.appContextProvider = appContextProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public UserPreference get() {
        // Context is resolved before Gson; if either provider throws, the module method is not
        // called.
        return provideUserPref(appContextProvider.get(), gsonProvider.get());
    }

    public static AppModule_ProvideUserPrefFactory create(Provider<Context> appContextProvider,
                                                          Provider<Gson> gsonProvider) {
        return new AppModule_ProvideUserPrefFactory(appContextProvider, gsonProvider);
    }

    public static UserPreference provideUserPref(Context appContext, Gson gson) {
        // A null from the module becomes a NullPointerException here, so no null preference is
        // handed on.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserPref(appContext, gson));
    }
}
