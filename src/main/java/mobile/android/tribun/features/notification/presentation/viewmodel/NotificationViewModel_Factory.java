/*
 * Supplies NotificationViewModel objects to Dagger from an AppRepository provider and a
 * DataPreference provider held since construction. Each get resolves both and calls newInstance,
 * so every get yields a new view model, while the repository and preference may be shared when
 * their providers are scoped.
 */
package mobile.android.tribun.features.notification.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.data.DataPreference;
import mobile.android.tribun.repositories.AppRepository;

public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<DataPreference> dataPreferenceProvider;

  public NotificationViewModel_Factory(Provider<AppRepository> appRepositoryProvider,
      Provider<DataPreference> dataPreferenceProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.dataPreferenceProvider = dataPreferenceProvider;
  }

  @Override
  public NotificationViewModel get() {
    return newInstance(appRepositoryProvider.get(), dataPreferenceProvider.get());
  }

  public static NotificationViewModel_Factory create(
      Provider<AppRepository> appRepositoryProvider,
      Provider<DataPreference> dataPreferenceProvider) {
    return new NotificationViewModel_Factory(appRepositoryProvider, dataPreferenceProvider);
  }

  /**
   * Argument order here is AppRepository then DataPreference, the reverse of the order in the
   * settings view model's factory.
   */
  public static NotificationViewModel newInstance(AppRepository appRepository,
      DataPreference dataPreference) {
    return new NotificationViewModel(appRepository, dataPreference);
  }
}
