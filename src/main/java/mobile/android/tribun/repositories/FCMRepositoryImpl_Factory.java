/*
 * Builds FCMRepositoryImpl instances for Dagger. The constructor stores four providers, and get()
 * pulls one value from each and passes them to newInstance, which calls the repository
 * constructor. create() only wraps the providers, so no dependency is resolved until get() runs.
 * newInstance can also be called directly with ready-made values, bypassing the providers.
 */
package mobile.android.tribun.repositories;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.data.DataPreference;
import mobile.android.tribun.data.UserPreference;
import mobile.android.tribun.data.notification.remote.FCMApi;

public final class FCMRepositoryImpl_Factory implements Factory<FCMRepositoryImpl> {
  /**
   * Supplies the Application passed as the repository's first constructor argument; the field name
   * is used as written.
   */
  private final Provider<Application> appContentProvider;

  private final Provider<FCMApi> fcmAPIProvider;

  private final Provider<DataPreference> dataPreferenceProvider;

  private final Provider<UserPreference> userPreferenceProvider;

  public FCMRepositoryImpl_Factory(Provider<Application> appContentProvider,
      Provider<FCMApi> fcmAPIProvider, Provider<DataPreference> dataPreferenceProvider,
      Provider<UserPreference> userPreferenceProvider) {
    this.appContentProvider = appContentProvider;
    this.fcmAPIProvider = fcmAPIProvider;
    this.dataPreferenceProvider = dataPreferenceProvider;
    this.userPreferenceProvider = userPreferenceProvider;
  }

  @Override
  public FCMRepositoryImpl get() {
    // Each call asks every provider again and constructs a new repository. Whether the four
    // dependencies are shared or fresh depends on the providers, not on this factory.
    return newInstance(appContentProvider.get(), fcmAPIProvider.get(), dataPreferenceProvider.get(), userPreferenceProvider.get());
  }

  public static FCMRepositoryImpl_Factory create(Provider<Application> appContentProvider,
      Provider<FCMApi> fcmAPIProvider, Provider<DataPreference> dataPreferenceProvider,
      Provider<UserPreference> userPreferenceProvider) {
    return new FCMRepositoryImpl_Factory(appContentProvider, fcmAPIProvider, dataPreferenceProvider, userPreferenceProvider);
  }

  /**
   * Arguments are passed positionally, so their order must match the repository constructor's
   * parameter order.
   */
  public static FCMRepositoryImpl newInstance(Application appContent, FCMApi fcmAPI,
      DataPreference dataPreference, UserPreference userPreference) {
    return new FCMRepositoryImpl(appContent, fcmAPI, dataPreference, userPreference);
  }
}
