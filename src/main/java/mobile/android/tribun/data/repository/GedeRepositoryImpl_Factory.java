/*
 * Builds GedeRepositoryImpl instances around a GedeApi. get() fetches the API from the stored
 * provider and passes it to newInstance, which calls the constructor. create() wraps a provider in
 * a new factory, and newInstance also accepts an existing GedeApi directly.
 */
package mobile.android.tribun.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.data.remote.GedeApi;

public final class GedeRepositoryImpl_Factory implements Factory<GedeRepositoryImpl> {
  private final Provider<GedeApi> apiProvider;

  public GedeRepositoryImpl_Factory(Provider<GedeApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GedeRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  public static GedeRepositoryImpl_Factory create(Provider<GedeApi> apiProvider) {
    return new GedeRepositoryImpl_Factory(apiProvider);
  }

  public static GedeRepositoryImpl newInstance(GedeApi api) {
    return new GedeRepositoryImpl(api);
  }
}
