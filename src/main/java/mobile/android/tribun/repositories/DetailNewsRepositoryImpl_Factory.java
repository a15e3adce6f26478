/*
 * Supplies DetailNewsRepositoryImpl to Dagger from a single NewDorvaNoApi provider; get resolves
 * it and passes it to newInstance.
 */
package mobile.android.tribun.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.services.NewDorvaNoApi;

public final class DetailNewsRepositoryImpl_Factory implements Factory<DetailNewsRepositoryImpl> {
  private final Provider<NewDorvaNoApi> newDorvaNoApiProvider;

  public DetailNewsRepositoryImpl_Factory(Provider<NewDorvaNoApi> newDorvaNoApiProvider) {
    this.newDorvaNoApiProvider = newDorvaNoApiProvider;
  }

  @Override
  public DetailNewsRepositoryImpl get() {
    // Each call builds a new repository; the client is shared only if the provider returns the
    // same one.
    return newInstance(newDorvaNoApiProvider.get());
  }

  public static DetailNewsRepositoryImpl_Factory create(
      Provider<NewDorvaNoApi> newDorvaNoApiProvider) {
    return new DetailNewsRepositoryImpl_Factory(newDorvaNoApiProvider);
  }

  public static DetailNewsRepositoryImpl newInstance(NewDorvaNoApi newDorvaNoApi) {
    return new DetailNewsRepositoryImpl(newDorvaNoApi);
  }
}
