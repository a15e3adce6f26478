/*
 * Builds ProfileViewModel objects for Dagger from eight providers, one per constructor argument,
 * and resolves all eight each time get is called. The static create method wraps a set of
 * providers into a factory. The static newInstance method takes values that are already resolved
 * and calls the constructor directly. Both paths end in the same constructor call. The factory
 * keeps no ViewModel of its own, so whether two calls share one depends only on the providers and
 * on whoever calls get.
 */
package mobile.android.tribun.features.profile.presentation;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.data.DataPreference;
import mobile.android.tribun.data.UserPreference;
import mobile.android.tribun.domain.auth.repository.UserRepository;
import mobile.android.tribun.tribun_me.data.pref.NbsXTribunPreference;
import mobile.android.tribun.tribun_me.data.repository.auth.AuthRepository;

import okhttp3.CookieJar;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * The eight provider fields are set once in the constructor and only read in get, each supplying
   * exactly one constructor argument.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserPreference> userPrefProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<NbsXTribunPreference> nbsXTribunPreferenceProvider;

  private final Provider<CookieJar> cookieJarProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<DataPreference> preferenceProvider;

  public ProfileViewModel_Factory(Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<UserPreference> userPrefProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NbsXTribunPreference> nbsXTribunPreferenceProvider,
      Provider<CookieJar> cookieJarProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<DataPreference> preferenceProvider) {
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userPrefProvider = userPrefProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.nbsXTribunPreferenceProvider = nbsXTribunPreferenceProvider;
    this.cookieJarProvider = cookieJarProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.preferenceProvider = preferenceProvider;
  }

  /**
   * Every call asks each provider again and builds a new ProfileViewModel; a scoped provider may
   * return a shared dependency, but the ViewModel itself is never cached. Providers are read in
   * constructor order, context first and DataPreference last.
   */
  @Override
  public ProfileViewModel get() {
    return newInstance(contextProvider.get(), userRepositoryProvider.get(), userPrefProvider.get(), authRepositoryProvider.get(), nbsXTribunPreferenceProvider.get(), cookieJarProvider.get(), remoteConfigProvider.get(), preferenceProvider.get());
  }

  /**
   * create only stores the providers and resolves none of them, so a failing provider shows up on
   * the first get rather than here.
   */
  public static ProfileViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<UserPreference> userPrefProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NbsXTribunPreference> nbsXTribunPreferenceProvider,
      Provider<CookieJar> cookieJarProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<DataPreference> preferenceProvider) {
    return new ProfileViewModel_Factory(contextProvider, userRepositoryProvider, userPrefProvider, authRepositoryProvider, nbsXTribunPreferenceProvider, cookieJarProvider, remoteConfigProvider, preferenceProvider);
  }

  /**
   * Callers that already hold all eight values can build the ViewModel without providers; get also
   * goes through here, so there is one place that calls the constructor.
   */
  public static ProfileViewModel newInstance(Context context, UserRepository userRepository,
      UserPreference userPref, AuthRepository authRepository,
      NbsXTribunPreference nbsXTribunPreference, CookieJar cookieJar,
      FirebaseRemoteConfig remoteConfig, DataPreference preference) {
    return new ProfileViewModel(context, userRepository, userPref, authRepository, nbsXTribunPreference, cookieJar, remoteConfig, preference);
  }
}
