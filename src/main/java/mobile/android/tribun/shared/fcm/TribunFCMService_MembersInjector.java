/*
 * Fills the dependency fields of an existing TribunFCMService rather than constructing one. The
 * injector keeps five providers. injectMembers resolves each one and passes the result to a
 * matching static setter, which writes straight into a field of the service. Each setter can also
 * be called on its own to set one field.
 */
package mobile.android.tribun.shared.fcm;

import dagger.MembersInjector;

import javax.inject.Provider;

import mobile.android.tribun.data.DataPreference;
import mobile.android.tribun.domain.notification.repository.FCMRepository;
import mobile.android.tribun.repositories.AnalyticsTrackerImpl;
import mobile.android.tribun.repositories.AppRepository;

public final class TribunFCMService_MembersInjector implements MembersInjector<TribunFCMService> {
  private final Provider<FCMRepository> fcmRepositoryProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<NotificationHandler> notificationHandlerProvider;

  private final Provider<DataPreference> dataPrefProvider;

  private final Provider<AnalyticsTrackerImpl> analyticsTrackerImplProvider;

  public TribunFCMService_MembersInjector(Provider<FCMRepository> fcmRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<NotificationHandler> notificationHandlerProvider,
      Provider<DataPreference> dataPrefProvider,
      Provider<AnalyticsTrackerImpl> analyticsTrackerImplProvider) {
    this.fcmRepositoryProvider = fcmRepositoryProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.notificationHandlerProvider = notificationHandlerProvider;
    this.dataPrefProvider = dataPrefProvider;
    this.analyticsTrackerImplProvider = analyticsTrackerImplProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<TribunFCMService> create(
      Provider<FCMRepository> fcmRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<NotificationHandler> notificationHandlerProvider,
      Provider<DataPreference> dataPrefProvider,
      Provider<AnalyticsTrackerImpl> analyticsTrackerImplProvider) {
    return new TribunFCMService_MembersInjector(fcmRepositoryProvider, appRepositoryProvider, notificationHandlerProvider, dataPrefProvider, analyticsTrackerImplProvider);
  }

  /**
   * Resolves and assigns in a fixed order: FCM repository, app repository, notification handler,
   * data preference, analytics tracker. If a provider throws, the fields set before it stay set
   * and the later ones stay untouched. A null instance throws NullPointerException at the first
   * assignment, after fcmRepositoryProvider has already been resolved.
   */
  @Override
  public void injectMembers(TribunFCMService instance) {
    injectFcmRepository(instance, fcmRepositoryProvider.get());
    injectAppRepository(instance, appRepositoryProvider.get());
    injectNotificationHandler(instance, notificationHandlerProvider.get());
    injectDataPref(instance, dataPrefProvider.get());
    injectAnalyticsTrackerImpl(instance, analyticsTrackerImplProvider.get());
  }

  /**
   * Each setter assigns a field directly, so these fields of TribunFCMService must be visible
   * within this package.
   */
  public static void injectFcmRepository(TribunFCMService instance, FCMRepository fcmRepository) {
    instance.fcmRepository = fcmRepository;
  }

  public static void injectAppRepository(TribunFCMService instance, AppRepository appRepository) {
    instance.appRepository = appRepository;
  }

  public static void injectNotificationHandler(TribunFCMService instance,
      NotificationHandler notificationHandler) {
    instance.notificationHandler = notificationHandler;
  }

  public static void injectDataPref(TribunFCMService instance, DataPreference dataPref) {
    instance.dataPref = dataPref;
  }

  public static void injectAnalyticsTrackerImpl(TribunFCMService instance,
      AnalyticsTrackerImpl analyticsTrackerImpl) {
    // This is the last field written by injectMembers, so it is the one left unset if any earlier
    // provider fails.
    instance.analyticsTrackerImpl = analyticsTrackerImpl;
  }
}
