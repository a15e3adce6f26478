/*
 * Assembles UserRepository from nine inputs: the Context, the SSOApi, SocialSSOApi, NewDorvaNoApi,
 * TribunJualBeliApi and CenderalokaApi services, the TribunMeService, and two preference stores.
 * get() resolves each provider and passes the results by position to
 * AppModule.provideUserRepository, whose result must not be null. The same nine-argument order
 * runs through the constructor, create() and the static provideUserRepository, so adding or
 * removing a dependency means editing all four together. Its two preference inputs are the same
 * types that AppModule_ProvideTribunMePrefFactory and AppModule_ProvideUserPrefFactory supply.
 */
package mobile.android.tribun.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobile.android.tribun.data.UserPreference;
import mobile.android.tribun.data.auth.remote.SSOApi;
import mobile.android.tribun.data.auth.remote.SocialSSOApi;
import mobile.android.tribun.data.cenderaloka.remote.CenderalokaApi;
import mobile.android.tribun.domain.auth.repository.UserRepository;
import mobile.android.tribun.services.NewDorvaNoApi;
import mobile.android.tribun.services.TribunJualBeliApi;
import mobile.android.tribun.tribun_me.data.pref.NbsXTribunPreference;
import mobile.android.tribun.tribun_me.data.service.TribunMeService;

public final class AppModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
    /**
     * Every field stores a Provider rather than a value, so none of the nine dependencies is
     * obtained until get() runs.
     */
    private final Provider<Context> contextProvider;

    private final Provider<SSOApi> ssoApiProvider;

    private final Provider<SocialSSOApi> socialSSOApiProvider;

    private final Provider<NewDorvaNoApi> dorvaNoApiProvider;

    private final Provider<TribunJualBeliApi> tjbApiProvider;

    private final Provider<CenderalokaApi> cenderalokaApiProvider;

    private final Provider<TribunMeService> tribunMeApiProvider;

    /**
     * The two preference providers come last and map to the last two parameters of the module
     * method.
     */
    private final Provider<NbsXTribunPreference> nbsXTribunPreferenceProvider;

    private final Provider<UserPreference> userPreferenceProvider;

    public AppModule_ProvideUserRepositoryFactory(Provider<Context> contextProvider,
                                                  Provider<SSOApi> ssoApiProvider, Provider<SocialSSOApi> socialSSOApiProvider,
                                                  Provider<NewDorvaNoApi> dorvaNoApiProvider,
                                                  Provider<TribunJualBeliApi> tjbApiProvider,
                                                  Provider<CenderalokaApi> cenderalokaApiProvider,
                                                  Provider<TribunMeService> tribunMeApiProvider,
                                                  Provider<NbsXTribunPreference> nbsXTribunPreferenceProvider,
                                                  Provider<UserPreference> userPreferenceProvider) {
        this.contextProvider = contextProvider;
        this.ssoApiProvider = ssoApiProvider;
        this.socialSSOApiProvider = socialSSOApiProvider;
        this.dorvaNoApiProvider = dorvaNoApiProvider;
        this.tjbApiProvider = tjbApiProvider;
        this.cenderalokaApiProvider = cenderalokaApiProvider;
        this.tribunMeApiProvider = tribunMeApiProvider;
        this.nbsXTribunPreferenceProvider = nbsXTribunPreferenceProvider;
        this.userPreferenceProvider = userPreferenceProvider;
    }

    @Override
    public UserRepository get() {
        // Providers are resolved left to right in parameter order, so one get() obtains nine
        // objects before the module runs. An exception from any provider skips the remaining
        // providers and the module call.
        return provideUserRepository(contextProvider.get(), ssoApiProvider.get(), socialSSOApiProvider.get(), dorvaNoApiProvider.get(), tjbApiProvider.get(), cenderalokaApiProvider.get(), tribunMeApiProvider.get(), nbsXTribunPreferenceProvider.get(), userPreferenceProvider.get());
    }

    public static AppModule_ProvideUserRepositoryFactory create(Provider<Context> contextProvider,
                                                                Provider<SSOApi> ssoApiProvider, Provider<SocialSSOApi> socialSSOApiProvider,
                                                                Provider<NewDorvaNoApi> dorvaNoApiProvider,
                                                                Provider<TribunJualBeliApi> tjbApiProvider,
                                                                Provider<CenderalokaApi> cenderalokaApiProvider,
                                                                Provider<TribunMeService> tribunMeApiProvider,
                                                                Provider<NbsXTribunPreference> nbsXTribunPreferenceProvider,
                                                                Provider<UserPreference> userPreferenceProvider) {
        // Each of the nine parameters has a distinct type, so passing providers in the wrong order
        // fails to compile rather than wiring a service into the wrong slot.
        return new AppModule_ProvideUserRepositoryFactory(contextProvider, ssoApiProvider, socialSSOApiProvider, dorvaNoApiProvider, tjbApiProvider, cenderalokaApiProvider, tribunMeApiProvider, nbsXTribunPreferenceProvider, userPreferenceProvider);
    }

    /**
     * Lets a caller that already holds all nine dependencies build the repository directly, with
     * the same null check as get().
     */
    public static UserRepository provideUserRepository(Context context, SSOApi ssoApi,
                                                       SocialSSOApi socialSSOApi, NewDorvaNoApi dorvaNoApi, TribunJualBeliApi tjbApi,
                                                       CenderalokaApi cenderalokaApi, TribunMeService tribunMeApi,
                                                       NbsXTribunPreference nbsXTribunPreference, UserPreference userPreference) {
        // A null repository from the module is turned into a NullPointerException here instead of
        // reaching the places it is injected into.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserRepository(context, ssoApi, socialSSOApi, dorvaNoApi, tjbApi, cenderalokaApi, tribunMeApi, nbsXTribunPreference, userPreference));
    }
}
