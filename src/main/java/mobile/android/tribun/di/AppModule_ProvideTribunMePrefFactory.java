/*
 * Supplies NbsXTribunPreference to the dependency graph by handing the application Context to
 * AppModule.provideTribunMePref and refusing a null result.
 */
package mobile.android.tribun.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobile.android.tribun.tribun_me.data.pref.NbsXTribunPreference;

public final class AppModule_ProvideTribunMePrefFactory implements Factory<NbsXTribunPreference> {
    private final Provider<Context> appContextProvider;

    public AppModule_ProvideTribunMePrefFactory(Provider<Context> appContextProvider) {
        this.appContextProvider = appContextProvider;
    }

    @Override
    public NbsXTribunPreference get() {
        // Holds no result of its own: each call resolves the Context again and reruns the module
        // method.
        return provideTribunMePref(appContextProvider.get());
    }

    public static AppModule_ProvideTribunMePrefFactory create(Provider<Context> appContextProvider) {
        return new AppModule_ProvideTribunMePrefFactory(appContextProvider);
    }

    public static NbsXTribunPreference provideTribunMePref(Context appContext) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so
        // callers get either a preference or an exception.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTribunMePref(appContext));
    }
}
