/*
 * Fills five fields of a MainActivity instance. The Providers are stored at construction. On each
 * injectMembers call, every Provider is asked for a value, which goes to a static setter that
 * writes the activity's field directly. The static setters can also be called with values the
 * caller already holds.
 */
package mobile.android.tribun;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

import mobile.android.tribun.data.DataPreference;
import mobile.android.tribun.domain.notification.repository.FCMRepository;
import mobile.android.tribun.repositories.AppNavigatorImpl;
import mobile.android.tribun.tribun_me.data.pref.NbsXTribunPreference;

/**
 * The setters write MainActivity's fields directly, so those fields must be visible from this
 * class's package.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  // One Provider per target field. get() is not called until injectMembers runs, so constructing
  // the injector resolves nothing.
  private final Provider<DataPreference> dataPrefProvider;

  private final Provider<FCMRepository> fcmRepositoryProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<AppNavigatorImpl> appNavigatorImplProvider;

  private final Provider<NbsXTribunPreference> nbsXTribunPreferenceProvider;

  // Stores the providers as given without null checks. A null provider fails only when
  // injectMembers calls get() on it.
  public MainActivity_MembersInjector(Provider<DataPreference> dataPrefProvider,
      Provider<FCMRepository> fcmRepositoryProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<AppNavigatorImpl> appNavigatorImplProvider,
      Provider<NbsXTribunPreference> nbsXTribunPreferenceProvider) {
    this.dataPrefProvider = dataPrefProvider;
    this.fcmRepositoryProvider = fcmRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.appNavigatorImplProvider = appNavigatorImplProvider;
    this.nbsXTribunPreferenceProvider = nbsXTribunPreferenceProvider;
  }

  // Static factory equivalent to the constructor, taking the arguments in the same order.
  public static MembersInjector<MainActivity> create(Provider<DataPreference> dataPrefProvider,
      Provider<FCMRepository> fcmRepositoryProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<AppNavigatorImpl> appNavigatorImplProvider,
      Provider<NbsXTribunPreference> nbsXTribunPreferenceProvider) {
    return new MainActivity_MembersInjector(dataPrefProvider, fcmRepositoryProvider, remoteConfigProvider, appNavigatorImplProvider, nbsXTribunPreferenceProvider);
  }

  // Fields are filled in a fixed order. A Provider that is not scoped may return a new object on
  // each call, so injecting the same activity twice can replace earlier instances.
  @Override
  public void injectMembers(MainActivity instance) {
    // If any get() throws, the fields after it are left unset because the later lines are never
    // reached.
    injectDataPref(instance, dataPrefProvider.get());
    injectFcmRepository(instance, fcmRepositoryProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectAppNavigatorImpl(instance, appNavigatorImplProvider.get());
    injectNbsXTribunPreference(instance, nbsXTribunPreferenceProvider.get());
  }

  // Overwrites any earlier value without a null check, so passing null leaves the field null.
  public static void injectDataPref(MainActivity instance, DataPreference dataPref) {
    instance.dataPref = dataPref;
  }

  public static void injectFcmRepository(MainActivity instance, FCMRepository fcmRepository) {
    instance.fcmRepository = fcmRepository;
  }

  public static void injectRemoteConfig(MainActivity instance, FirebaseRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectAppNavigatorImpl(MainActivity instance,
      AppNavigatorImpl appNavigatorImpl) {
    instance.appNavigatorImpl = appNavigatorImpl;
  }

  public static void injectNbsXTribunPreference(MainActivity instance,
      NbsXTribunPreference nbsXTribunPreference) {
    instance.nbsXTribunPreference = nbsXTribunPreference;
  }
}
