/*
 * Fills App's four injected fields from Dagger providers. create builds an injector over the
 * providers, and injectMembers reads each provider once and writes the value into its App field.
 * The static inject methods each set one field, so a caller can fill a single field without
 * building an injector.
 */
package mobile.android.tribun;

import androidx.hilt.work.HiltWorkerFactory;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

import mobile.android.tribun.data.ovaltracker.local.OvalSession;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class App_MembersInjector implements MembersInjector<App> {
  // Providers are kept instead of values, so each lookup happens when injectMembers runs; whether
  // get returns a shared or a fresh object depends on how the provider is scoped.
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<OvalSession> ovalSessionProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public App_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<OvalSession> ovalSessionProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
    this.ovalSessionProvider = ovalSessionProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<App> create(Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<OvalSession> ovalSessionProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new App_MembersInjector(workerFactoryProvider, ovalSessionProvider, remoteConfigProvider, firebaseAnalyticsProvider);
  }

  // Runs in a fixed order: worker factory, oval session, remote config, analytics. Each get runs
  // just before its field is set, so if a provider throws, the fields after it stay unset.
  @Override
  public void injectMembers(App instance) {
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectOvalSession(instance, ovalSessionProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  // Assigns the field directly, so the field on App must be visible from this package and cannot
  // be private.
  public static void injectWorkerFactory(App instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectOvalSession(App instance, OvalSession ovalSession) {
    instance.ovalSession = ovalSession;
  }

  public static void injectRemoteConfig(App instance, FirebaseRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectFirebaseAnalytics(App instance, FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
