/*
 * Builds FCMRepositoryImpl instances from four inputs: the Application, an FCMApi and two
 * preference stores, DataPreference and UserPreference. The factory keeps only providers. Each
 * get() call pulls one value from every provider in argument order and hands them to newInstance,
 * which constructs a new repository. create() and the public constructor are interchangeable ways
 * to make the factory.
 */
package mobile.android.tribun.data.notification.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.data.DataPreference;
import mobile.android.tribun.data.UserPreference;
import mobile.android.tribun.data.notification.remote.FCMApi;

public final class FCMRepositoryImpl_Factory implements Factory<FCMRepositoryImpl> {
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
    // Each call returns a new FCMRepositoryImpl. The four providers are queried left to right, so
    // a provider that throws stops construction before the later ones are asked.
    return newInstance(appContentProvider.get(), fcmAPIProvider.get(), dataPreferenceProvider.get(), userPreferenceProvider.get());
  }

  public static FCMRepositoryImpl_Factory create(Provider<Application> appContentProvider,
      Provider<FCMApi> fcmAPIProvider, Provider<DataPreference> dataPreferenceProvider,
      Provider<UserPreference> userPreferenceProvider) {
    return new FCMRepositoryImpl_Factory(appContentProvider, fcmAPIProvider, dataPreferenceProvider, userPreferenceProvider);
  }

  public static FCMRepositoryImpl newInstance(Application appContent, FCMApi fcmAPI,
      DataPreference dataPreference, UserPreference userPreference) {
    return new FCMRepositoryImpl(appContent, fcmAPI, dataPreference, userPreference);
  }
}
