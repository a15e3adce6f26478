/*
 * Builds the AnalyticsTracker for the Dagger graph by handing eight dependencies to
 * AnalyticsModule.provideAnalyticsTracker. The component creates this factory once through
 * create(), passing one Provider per dependency. Each get() then resolves all eight providers and
 * forwards the results to the static provideAnalyticsTracker, which also serves callers that
 * already hold the objects. The factory keeps no result of its own, so whether callers share one
 * tracker depends on how the component wraps this factory.
 */
package mobile.android.tribun.di;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobile.android.tribun.data.DataPreference;
import mobile.android.tribun.data.UserPreference;
import mobile.android.tribun.data.ovaltracker.repository.OvalTrackerRepository;
import mobile.android.tribun.domain.jixie.repository.JixieRepository;
import mobile.android.tribun.shared.analytics.mixpanel.MixpanelManager;
import mobile.android.tribun.tribunkit.analytics.AnalyticsTracker;

public final class AnalyticsModule_ProvideAnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
  /**
   * Providers are held rather than values, so nothing is resolved until get() runs; the eight
   * fields are read only there, in constructor order.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<AppsFlyerLib> appsFlyerLibProvider;

  private final Provider<MixpanelManager> mixpanelManagerProvider;

  private final Provider<JixieRepository> jixieRepositoryProvider;

  private final Provider<UserPreference> userPreferenceProvider;

  private final Provider<DataPreference> dataPreferenceProvider;

  private final Provider<OvalTrackerRepository> ovalTrackerRepositoryProvider;

  public AnalyticsModule_ProvideAnalyticsTrackerFactory(Provider<Context> contextProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<AppsFlyerLib> appsFlyerLibProvider, Provider<MixpanelManager> mixpanelManagerProvider, Provider<JixieRepository> jixieRepositoryProvider, Provider<UserPreference> userPreferenceProvider, Provider<DataPreference> dataPreferenceProvider, Provider<OvalTrackerRepository> ovalTrackerRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.appsFlyerLibProvider = appsFlyerLibProvider;
    this.mixpanelManagerProvider = mixpanelManagerProvider;
    this.jixieRepositoryProvider = jixieRepositoryProvider;
    this.userPreferenceProvider = userPreferenceProvider;
    this.dataPreferenceProvider = dataPreferenceProvider;
    this.ovalTrackerRepositoryProvider = ovalTrackerRepositoryProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // Java evaluates arguments left to right, so the dependencies are fetched in parameter order,
    // context first, and a provider that throws stops the build before the module method is
    // called. Each call asks every provider again, so unscoped dependencies are created anew.
    return provideAnalyticsTracker(contextProvider.get(), firebaseAnalyticsProvider.get(), appsFlyerLibProvider.get(), mixpanelManagerProvider.get(), jixieRepositoryProvider.get(), userPreferenceProvider.get(), dataPreferenceProvider.get(), ovalTrackerRepositoryProvider.get());
  }

  /**
   * Static entry point the component uses; it only wraps the providers and resolves none of them.
   */
  public static AnalyticsModule_ProvideAnalyticsTrackerFactory create(Provider<Context> contextProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<AppsFlyerLib> appsFlyerLibProvider, Provider<MixpanelManager> mixpanelManagerProvider, Provider<JixieRepository> jixieRepositoryProvider, Provider<UserPreference> userPreferenceProvider, Provider<DataPreference> dataPreferenceProvider, Provider<OvalTrackerRepository> ovalTrackerRepositoryProvider) {
    return new AnalyticsModule_ProvideAnalyticsTrackerFactory(contextProvider, firebaseAnalyticsProvider, appsFlyerLibProvider, mixpanelManagerProvider, jixieRepositoryProvider, userPreferenceProvider, dataPreferenceProvider, ovalTrackerRepositoryProvider);
  }

  public static AnalyticsTracker provideAnalyticsTracker(Context context, FirebaseAnalytics firebaseAnalytics, AppsFlyerLib appsFlyerLib, MixpanelManager mixpanelManager, JixieRepository jixieRepository, UserPreference userPreference, DataPreference dataPreference, OvalTrackerRepository ovalTrackerRepository) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException at
    // injection time, instead of letting a null tracker reach the classes that inject it.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideAnalyticsTracker(context, firebaseAnalytics, appsFlyerLib, mixpanelManager, jixieRepository, userPreference, dataPreference, ovalTrackerRepository));
  }
}
