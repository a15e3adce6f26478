/*
 * Assembles a UserRepositoryImpl from eight dependencies: two SSO APIs, a NewDorvaNoApi, a
 * TribunJualBeliApi, a CenderalokaApi, a TribunMeService and two preference stores. The
 * constructor and create() only store the providers, and nothing is fetched until get(). get()
 * pulls one value from every provider and forwards them to newInstance in the same order as the
 * UserRepositoryImpl constructor. newInstance can also be called directly with ready-made objects,
 * bypassing the providers.
 */
package mobile.android.tribun.data.auth.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.data.UserPreference;
import mobile.android.tribun.data.auth.remote.SSOApi;
import mobile.android.tribun.data.auth.remote.SocialSSOApi;
import mobile.android.tribun.data.cenderaloka.remote.CenderalokaApi;
import mobile.android.tribun.services.NewDorvaNoApi;
import mobile.android.tribun.services.TribunJualBeliApi;
import mobile.android.tribun.tribun_me.data.pref.NbsXTribunPreference;
import mobile.android.tribun.tribun_me.data.service.TribunMeService;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  /**
   * The factory holds providers, not values, so each get() call asks every provider again rather
   * than reusing earlier results.
   */
  private final Provider<SSOApi> ssoApiProvider;

  private final Provider<SocialSSOApi> socialSSOApiProvider;

  private final Provider<NewDorvaNoApi> dorvaNoApiProvider;

  private final Provider<TribunJualBeliApi> tjbApiProvider;

  private final Provider<CenderalokaApi> cenderalokaApiProvider;

  private final Provider<TribunMeService> tribunMeApiProvider;

  private final Provider<NbsXTribunPreference> nbsXTribunPreferenceProvider;

  private final Provider<UserPreference> userPreferenceProvider;

  public UserRepositoryImpl_Factory(Provider<SSOApi> ssoApiProvider,
      Provider<SocialSSOApi> socialSSOApiProvider, Provider<NewDorvaNoApi> dorvaNoApiProvider,
      Provider<TribunJualBeliApi> tjbApiProvider,
      Provider<CenderalokaApi> cenderalokaApiProvider,
      Provider<TribunMeService> tribunMeApiProvider,
      Provider<NbsXTribunPreference> nbsXTribunPreferenceProvider,
      Provider<UserPreference> userPreferenceProvider) {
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
  public UserRepositoryImpl get() {
    // Java evaluates these arguments left to right, so providers are queried in parameter order.
    // If any provider throws, no repository is built and the exception reaches the caller.
    return newInstance(ssoApiProvider.get(), socialSSOApiProvider.get(), dorvaNoApiProvider.get(), tjbApiProvider.get(), cenderalokaApiProvider.get(), tribunMeApiProvider.get(), nbsXTribunPreferenceProvider.get(), userPreferenceProvider.get());
  }

  public static UserRepositoryImpl_Factory create(Provider<SSOApi> ssoApiProvider,
      Provider<SocialSSOApi> socialSSOApiProvider, Provider<NewDorvaNoApi> dorvaNoApiProvider,
      Provider<TribunJualBeliApi> tjbApiProvider,
      Provider<CenderalokaApi> cenderalokaApiProvider,
      Provider<TribunMeService> tribunMeApiProvider,
      Provider<NbsXTribunPreference> nbsXTribunPreferenceProvider,
      Provider<UserPreference> userPreferenceProvider) {
    // Static entry point equivalent to the public constructor, with the same argument order as the
    // constructor and newInstance.
    return new UserRepositoryImpl_Factory(ssoApiProvider, socialSSOApiProvider, dorvaNoApiProvider, tjbApiProvider, cenderalokaApiProvider, tribunMeApiProvider, nbsXTribunPreferenceProvider, userPreferenceProvider);
  }

  public static UserRepositoryImpl newInstance(SSOApi ssoApi, SocialSSOApi socialSSOApi,
      NewDorvaNoApi dorvaNoApi, TribunJualBeliApi tjbApi, CenderalokaApi cenderalokaApi,
      TribunMeService tribunMeApi, NbsXTribunPreference nbsXTribunPreference,
      UserPreference userPreference) {
    // Passes the arguments straight through in the order the UserRepositoryImpl constructor
    // declares them. The tribunMeApi parameter is a TribunMeService.
    return new UserRepositoryImpl(ssoApi, socialSSOApi, dorvaNoApi, tjbApi, cenderalokaApi, tribunMeApi, nbsXTribunPreference, userPreference);
  }
}
