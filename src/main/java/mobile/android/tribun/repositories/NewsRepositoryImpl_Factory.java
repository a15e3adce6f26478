/*
 * Supplies NewsRepositoryImpl to Dagger from two client providers, DorvaNoApi and NewDorvaNoApi.
 * get resolves both and passes them to newInstance, which calls the constructor.
 */
package mobile.android.tribun.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.services.NewDorvaNoApi;
import mobile.android.tribun.services.DorvaNoApi;

public final class NewsRepositoryImpl_Factory implements Factory<NewsRepositoryImpl> {
  private final Provider<DorvaNoApi> dorvaNoApiProvider;

  private final Provider<NewDorvaNoApi> newDorvaNoApiProvider;

  public NewsRepositoryImpl_Factory(Provider<DorvaNoApi> dorvaNoApiProvider,
      Provider<NewDorvaNoApi> newDorvaNoApiProvider) {
    this.dorvaNoApiProvider = dorvaNoApiProvider;
    this.newDorvaNoApiProvider = newDorvaNoApiProvider;
  }

  @Override
  public NewsRepositoryImpl get() {
    // The older client type goes first and NewDorvaNoApi second; both are resolved again and a new
    // repository is built on every call.
    return newInstance(dorvaNoApiProvider.get(), newDorvaNoApiProvider.get());
  }

  public static NewsRepositoryImpl_Factory create(Provider<DorvaNoApi> dorvaNoApiProvider,
      Provider<NewDorvaNoApi> newDorvaNoApiProvider) {
    return new NewsRepositoryImpl_Factory(dorvaNoApiProvider, newDorvaNoApiProvider);
  }

  public static NewsRepositoryImpl newInstance(DorvaNoApi dorvaNoApi, NewDorvaNoApi newDorvaNoApi) {
    return new NewsRepositoryImpl(dorvaNoApi, newDorvaNoApi);
  }
}
