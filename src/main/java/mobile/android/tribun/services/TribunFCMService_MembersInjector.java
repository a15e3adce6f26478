/*
 * Fills three fields of the service after the object already exists, rather than through its
 * constructor. injectMembers resolves each provider once and writes each result through a static
 * per-field setter. The static setters can also be called alone to set a single field. They assign
 * straight to the instance's fields, so those fields must stay visible from this package.
 */
package mobile.android.tribun.services;

import dagger.MembersInjector;

import javax.inject.Provider;

import mobile.android.tribun.data.DataPreference;
import mobile.android.tribun.repositories.FCMRepository;

public final class TribunFCMService_MembersInjector implements MembersInjector<TribunFCMService> {
  private final Provider<FCMRepository> fcmRepositoryProvider;

  private final Provider<NotificationHandler> notificationHandlerProvider;

  private final Provider<DataPreference> dataPrefProvider;

  public TribunFCMService_MembersInjector(Provider<FCMRepository> fcmRepositoryProvider,
      Provider<NotificationHandler> notificationHandlerProvider,
      Provider<DataPreference> dataPrefProvider) {
    this.fcmRepositoryProvider = fcmRepositoryProvider;
    this.notificationHandlerProvider = notificationHandlerProvider;
    this.dataPrefProvider = dataPrefProvider;
  }

  public static MembersInjector<TribunFCMService> create(
      Provider<FCMRepository> fcmRepositoryProvider,
      Provider<NotificationHandler> notificationHandlerProvider,
      Provider<DataPreference> dataPrefProvider) {
    return new TribunFCMService_MembersInjector(fcmRepositoryProvider, notificationHandlerProvider, dataPrefProvider);
  }

  @Override
  public void injectMembers(TribunFCMService instance) {
    // Each injectMembers call fetches new values from all three providers, so calling it twice on
    // one instance replaces every field.
    injectFcmRepository(instance, fcmRepositoryProvider.get());
    injectNotificationHandler(instance, notificationHandlerProvider.get());
    injectDataPref(instance, dataPrefProvider.get());
  }

  public static void injectFcmRepository(TribunFCMService instance,
      FCMRepository fcmRepository) {
    instance.fcmRepository = fcmRepository;
  }

  public static void injectNotificationHandler(TribunFCMService instance,
      NotificationHandler notificationHandler) {
    instance.notificationHandler = notificationHandler;
  }

  public static void injectDataPref(TribunFCMService instance, DataPreference dataPref) {
    instance.dataPref = dataPref;
  }
}
