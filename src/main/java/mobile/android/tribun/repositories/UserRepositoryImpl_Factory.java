/*
 * Builds UserRepositoryImpl from five dependencies: four API clients and a WorkManager. get()
 * resolves the five providers in a fixed order and passes the results positionally to newInstance,
 * which calls the repository constructor. create() stores the providers without resolving them, so
 * no dependency is touched until get() runs.
 */
package mobile.android.tribun.repositories;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.services.NewDorvaNoApi;
import mobile.android.tribun.data.auth.remote.SSOApi;
import mobile.android.tribun.services.SocialSSOApi;
import mobile.android.tribun.services.TribunJualBeliApi;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<SSOApi> ssoApiProvider;

  private final Provider<SocialSSOApi> socialSSOApiProvider;

  /**
   * WorkManager is the only dependency here that is not an API client; the repository receives it
   * as its third constructor argument.
   */
  private final Provider<WorkManager> workManagerProvider;

  private final Provider<NewDorvaNoApi> dorvaNoApiProvider;

  private final Provider<TribunJualBeliApi> tjbApiProvider;

  public UserRepositoryImpl_Factory(Provider<SSOApi> ssoApiProvider,
      Provider<SocialSSOApi> socialSSOApiProvider, Provider<WorkManager> workManagerProvider,
      Provider<NewDorvaNoApi> dorvaNoApiProvider, Provider<TribunJualBeliApi> tjbApiProvider) {
    this.ssoApiProvider = ssoApiProvider;
    this.socialSSOApiProvider = socialSSOApiProvider;
    this.workManagerProvider = workManagerProvider;
    this.dorvaNoApiProvider = dorvaNoApiProvider;
    this.tjbApiProvider = tjbApiProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // Providers are resolved left to right. If one throws, the later ones are never asked and no
    // repository is created.
    return newInstance(ssoApiProvider.get(), socialSSOApiProvider.get(), workManagerProvider.get(), dorvaNoApiProvider.get(), tjbApiProvider.get());
  }

  public static UserRepositoryImpl_Factory create(Provider<SSOApi> ssoApiProvider,
      Provider<SocialSSOApi> socialSSOApiProvider, Provider<WorkManager> workManagerProvider,
      Provider<NewDorvaNoApi> dorvaNoApiProvider, Provider<TribunJualBeliApi> tjbApiProvider) {
    return new UserRepositoryImpl_Factory(ssoApiProvider, socialSSOApiProvider, workManagerProvider, dorvaNoApiProvider, tjbApiProvider);
  }

  /**
   * All five parameter types differ, so a call with arguments in the wrong order fails to compile
   * rather than silently mixing up dependencies.
   */
  public static UserRepositoryImpl newInstance(SSOApi ssoApi, SocialSSOApi socialSSOApi,
      WorkManager workManager, NewDorvaNoApi dorvaNoApi, TribunJualBeliApi tjbApi) {
    return new UserRepositoryImpl(ssoApi, socialSSOApi, workManager, dorvaNoApi, tjbApi);
  }
}
