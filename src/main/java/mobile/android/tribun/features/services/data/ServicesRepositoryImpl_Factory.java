/*
 * Builds ServicesRepositoryImpl objects for Dagger from a remote-config data source and a Gson
 * instance. The factory holds only providers. Each get() call pulls one value from each provider
 * and hands them to the constructor through newInstance.
 */
package mobile.android.tribun.features.services.data;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.features.services.data.remote.RemoteConfigDataSource;

public final class ServicesRepositoryImpl_Factory implements Factory<ServicesRepositoryImpl> {
  private final Provider<RemoteConfigDataSource> dataSourceProvider;

  private final Provider<Gson> gsonProvider;

  public ServicesRepositoryImpl_Factory(Provider<RemoteConfigDataSource> dataSourceProvider,
      Provider<Gson> gsonProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ServicesRepositoryImpl get() {
    return newInstance(dataSourceProvider.get(), gsonProvider.get());
  }

  public static ServicesRepositoryImpl_Factory create(
      Provider<RemoteConfigDataSource> dataSourceProvider, Provider<Gson> gsonProvider) {
    return new ServicesRepositoryImpl_Factory(dataSourceProvider, gsonProvider);
  }

  /**
   * Skips the providers entirely, so callers that already hold both dependencies can build a
   * repository directly with the same argument order as the constructor.
   */
  public static ServicesRepositoryImpl newInstance(RemoteConfigDataSource dataSource, Gson gson) {
    return new ServicesRepositoryImpl(dataSource, gson);
  }
}
