/*
 * Supplies ConfigurationRepositoryImpl to Dagger from a single NewDorvaNoApi provider, which get
 * resolves before calling newInstance.
 */
package mobile.android.tribun.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.services.NewDorvaNoApi;

public final class ConfigurationRepositoryImpl_Factory implements Factory<ConfigurationRepositoryImpl> {
  private final Provider<NewDorvaNoApi> newDorvaNoApiProvider;

  public ConfigurationRepositoryImpl_Factory(Provider<NewDorvaNoApi> newDorvaNoApiProvider) {
    this.newDorvaNoApiProvider = newDorvaNoApiProvider;
  }

  @Override
  public ConfigurationRepositoryImpl get() {
    // A new repository is built on each call, and the client is resolved again each time.
    return newInstance(newDorvaNoApiProvider.get());
  }

  public static ConfigurationRepositoryImpl_Factory create(
      Provider<NewDorvaNoApi> newDorvaNoApiProvider) {
    return new ConfigurationRepositoryImpl_Factory(newDorvaNoApiProvider);
  }

  public static ConfigurationRepositoryImpl newInstance(NewDorvaNoApi newDorvaNoApi) {
    return new ConfigurationRepositoryImpl(newDorvaNoApi);
  }
}
