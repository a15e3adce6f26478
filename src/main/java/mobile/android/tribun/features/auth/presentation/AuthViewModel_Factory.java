/*
 * Builds AuthViewModel instances for Dagger. The constructor, or create, stores one Provider per
 * dependency. Each get call pulls a value from every provider and passes them to newInstance,
 * which calls the AuthViewModel constructor. The factory holds no state beyond these nine
 * providers, so whether two view models share a dependency depends on how that provider behaves.
 * newInstance can also be called directly with ready-made dependencies, skipping the providers.
 */
package mobile.android.tribun.features.auth.presentation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.data.DataPreference;
import mobile.android.tribun.data.UserPreference;
import mobile.android.tribun.domain.auth.repository.UserRepository;
import mobile.android.tribun.domain.jixie.repository.JixieRepository;
import mobile.android.tribun.domain.notification.repository.FCMRepository;
import mobile.android.tribun.tribun_me.data.pref.NbsXTribunPreference;
import mobile.android.tribun.tribun_me.data.repository.auth.AuthRepository;

import okhttp3.CookieJar;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  /**
   * Each provider field is read only inside get, so no dependency is resolved until an
   * AuthViewModel is actually requested.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserPreference> userPreferenceProvider;

  private final Provider<FCMRepository> fcmRepositoryProvider;

  private final Provider<DataPreference> dataPreferenceProvider;

  private final Provider<JixieRepository> jixieRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<NbsXTribunPreference> nbsXTribunPreferenceProvider;

  private final Provider<CookieJar> cookieJarProvider;

  /**
   * Stores the providers without calling them. Resolving them here would fix the dependency values
   * at factory creation instead of at each get.
   */
  public AuthViewModel_Factory(Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserPreference> userPreferenceProvider,
      Provider<FCMRepository> fcmRepositoryProvider,
      Provider<DataPreference> dataPreferenceProvider,
      Provider<JixieRepository> jixieRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NbsXTribunPreference> nbsXTribunPreferenceProvider,
      Provider<CookieJar> cookieJarProvider) {
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userPreferenceProvider = userPreferenceProvider;
    this.fcmRepositoryProvider = fcmRepositoryProvider;
    this.dataPreferenceProvider = dataPreferenceProvider;
    this.jixieRepositoryProvider = jixieRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.nbsXTribunPreferenceProvider = nbsXTribunPreferenceProvider;
    this.cookieJarProvider = cookieJarProvider;
  }

  @Override
  public AuthViewModel get() {
    // Every call asks all nine providers again, in the same order as the newInstance parameters,
    // so each AuthViewModel receives whatever the providers return at that moment.
    return newInstance(contextProvider.get(), userRepositoryProvider.get(), userPreferenceProvider.get(), fcmRepositoryProvider.get(), dataPreferenceProvider.get(), jixieRepositoryProvider.get(), authRepositoryProvider.get(), nbsXTribunPreferenceProvider.get(), cookieJarProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor. It returns a new factory on every
   * call rather than a cached one.
   */
  public static AuthViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserPreference> userPreferenceProvider,
      Provider<FCMRepository> fcmRepositoryProvider,
      Provider<DataPreference> dataPreferenceProvider,
      Provider<JixieRepository> jixieRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NbsXTribunPreference> nbsXTribunPreferenceProvider,
      Provider<CookieJar> cookieJarProvider) {
    return new AuthViewModel_Factory(contextProvider, userRepositoryProvider, userPreferenceProvider, fcmRepositoryProvider, dataPreferenceProvider, jixieRepositoryProvider, authRepositoryProvider, nbsXTribunPreferenceProvider, cookieJarProvider);
  }

  /**
   * The argument order here mirrors get and the AuthViewModel constructor. Adding a dependency
   * means changing the fields, the constructor, create, get and this method together.
   */
  public static AuthViewModel newInstance(Context context, UserRepository userRepository,
      UserPreference userPreference, FCMRepository fcmRepository,
      DataPreference dataPreference, JixieRepository jixieRepository,
      AuthRepository authRepository, NbsXTribunPreference nbsXTribunPreference,
      CookieJar cookieJar) {
    return new AuthViewModel(context, userRepository, userPreference, fcmRepository, dataPreference, jixieRepository, authRepository, nbsXTribunPreference, cookieJar);
  }
}
