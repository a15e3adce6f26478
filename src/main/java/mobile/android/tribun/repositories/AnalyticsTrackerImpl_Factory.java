/*
 * Supplies AnalyticsTrackerImpl to Dagger from eight providers, one per constructor argument.
 * create and the constructor only store the providers. get resolves each one and passes the values
 * to newInstance, the single place the tracker constructor is called. A change to the tracker's
 * parameters must therefore be matched in the fields, the constructor, create, get and
 * newInstance. Each get builds a new tracker; whether its dependencies are shared between trackers
 * depends on the providers passed in.
 */
package mobile.android.tribun.repositories;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.data.DataPreference;
import mobile.android.tribun.data.UserPreference;
import mobile.android.tribun.data.ovaltracker.repository.OvalTrackerRepository;
import mobile.android.tribun.domain.jixie.repository.JixieRepository;
import mobile.android.tribun.shared.analytics.mixpanel.MixpanelManager;

public final class AnalyticsTrackerImpl_Factory implements Factory<AnalyticsTrackerImpl> {
  /**
   * Providers are stored unresolved, so building the factory fetches no dependency until get is
   * called.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<AppsFlyerLib> appsFlyerLibProvider;

  private final Provider<MixpanelManager> mixpanelManagerProvider;

  private final Provider<JixieRepository> jixieRepositoryProvider;

  private final Provider<UserPreference> userPreferenceProvider;

  private final Provider<DataPreference> dataPreferenceProvider;

  private final Provider<OvalTrackerRepository> ovalTrackerRepositoryProvider;

  public AnalyticsTrackerImpl_Factory(Provider<Context> contextProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AppsFlyerLib> appsFlyerLibProvider,
      Provider<MixpanelManager> mixpanelManagerProvider,
      Provider<JixieRepository> jixieRepositoryProvider,
      Provider<UserPreference> userPreferenceProvider,
      Provider<DataPreference> dataPreferenceProvider,
      Provider<OvalTrackerRepository> ovalTrackerRepositoryProvider) {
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
  public AnalyticsTrackerImpl get() {
    // Arguments are positional and must follow newInstance's parameter list; all eight types
    // differ, so a misordered argument fails to compile instead of wiring the wrong object.
    return newInstance(contextProvider.get(), firebaseAnalyticsProvider.get(), appsFlyerLibProvider.get(), mixpanelManagerProvider.get(), jixieRepositoryProvider.get(), userPreferenceProvider.get(), dataPreferenceProvider.get(), ovalTrackerRepositoryProvider.get());
  }

  /**
   * Static form of the constructor, taking the same eight providers in the same order.
   */
  public static AnalyticsTrackerImpl_Factory create(Provider<Context> contextProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AppsFlyerLib> appsFlyerLibProvider,
      Provider<MixpanelManager> mixpanelManagerProvider,
      Provider<JixieRepository> jixieRepositoryProvider,
      Provider<UserPreference> userPreferenceProvider,
      Provider<DataPreference> dataPreferenceProvider,
      Provider<OvalTrackerRepository> ovalTrackerRepositoryProvider) {
    return new AnalyticsTrackerImpl_Factory(contextProvider, firebaseAnalyticsProvider, appsFlyerLibProvider, mixpanelManagerProvider, jixieRepositoryProvider, userPreferenceProvider, dataPreferenceProvider, ovalTrackerRepositoryProvider);
  }

  /**
   * Can also be called with ready values to build a tracker without any providers.
   */
  public static AnalyticsTrackerImpl newInstance(Context context,
      FirebaseAnalytics firebaseAnalytics, AppsFlyerLib appsFlyerLib,
      MixpanelManager mixpanelManager, JixieRepository jixieRepository,
      UserPreference userPreference, DataPreference dataPreference,
      OvalTrackerRepository ovalTrackerRepository) {
    return new AnalyticsTrackerImpl(context, firebaseAnalytics, appsFlyerLib, mixpanelManager, jixieRepository, userPreference, dataPreference, ovalTrackerRepository);
  }
}
