/*
 * Supplies NotificationSettingViewModel objects to Dagger from a DataPreference provider and an
 * FCMRepository provider stored at construction. Each get resolves both, preference first, and
 * passes them to newInstance, which forwards them in that same order to the view model
 * constructor.
 */
package mobile.android.tribun.features.notification.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.data.DataPreference;
import mobile.android.tribun.domain.notification.repository.FCMRepository;

public final class NotificationSettingViewModel_Factory implements Factory<NotificationSettingViewModel> {
  private final Provider<DataPreference> dataPreferenceProvider;

  private final Provider<FCMRepository> fcmRepositoryProvider;

  public NotificationSettingViewModel_Factory(Provider<DataPreference> dataPreferenceProvider,
      Provider<FCMRepository> fcmRepositoryProvider) {
    this.dataPreferenceProvider = dataPreferenceProvider;
    this.fcmRepositoryProvider = fcmRepositoryProvider;
  }

  @Override
  public NotificationSettingViewModel get() {
    return newInstance(dataPreferenceProvider.get(), fcmRepositoryProvider.get());
  }

  /**
   * Static entry for wiring: it wraps the providers without reading them, so no dependency is
   * built until get is called.
   */
  public static NotificationSettingViewModel_Factory create(
      Provider<DataPreference> dataPreferenceProvider,
      Provider<FCMRepository> fcmRepositoryProvider) {
    return new NotificationSettingViewModel_Factory(dataPreferenceProvider, fcmRepositoryProvider);
  }

  public static NotificationSettingViewModel newInstance(DataPreference dataPreference,
      FCMRepository fcmRepository) {
    return new NotificationSettingViewModel(dataPreference, fcmRepository);
  }
}
