/*
 * Supplies HomeRepositoryImpl to Dagger from three API client providers: DorvaNoApi, NewDorvaNoApi
 * and TribunJualBeliApi. get resolves all three on each call and passes them to newInstance, which
 * calls the constructor, so every call returns a new repository.
 */
package mobile.android.tribun.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.services.NewDorvaNoApi;
import mobile.android.tribun.services.TribunJualBeliApi;
import mobile.android.tribun.services.DorvaNoApi;

public final class HomeRepositoryImpl_Factory implements Factory<HomeRepositoryImpl> {
  private final Provider<DorvaNoApi> dorvaNoApiProvider;

  private final Provider<NewDorvaNoApi> newDorvaNoApiProvider;

  private final Provider<TribunJualBeliApi> tjbApiProvider;

  public HomeRepositoryImpl_Factory(Provider<DorvaNoApi> dorvaNoApiProvider,
      Provider<NewDorvaNoApi> newDorvaNoApiProvider, Provider<TribunJualBeliApi> tjbApiProvider) {
    this.dorvaNoApiProvider = dorvaNoApiProvider;
    this.newDorvaNoApiProvider = newDorvaNoApiProvider;
    this.tjbApiProvider = tjbApiProvider;
  }

  @Override
  public HomeRepositoryImpl get() {
    // The order is DorvaNoApi, NewDorvaNoApi, then TribunJualBeliApi, matching newInstance; the
    // three types differ, so a swap fails to compile.
    return newInstance(dorvaNoApiProvider.get(), newDorvaNoApiProvider.get(), tjbApiProvider.get());
  }

  public static HomeRepositoryImpl_Factory create(Provider<DorvaNoApi> dorvaNoApiProvider,
      Provider<NewDorvaNoApi> newDorvaNoApiProvider, Provider<TribunJualBeliApi> tjbApiProvider) {
    return new HomeRepositoryImpl_Factory(dorvaNoApiProvider, newDorvaNoApiProvider, tjbApiProvider);
  }

  /**
   * Can be called with ready clients to build a repository without any providers.
   */
  public static HomeRepositoryImpl newInstance(DorvaNoApi dorvaNoApi, NewDorvaNoApi newDorvaNoApi,
      TribunJualBeliApi tjbApi) {
    return new HomeRepositoryImpl(dorvaNoApi, newDorvaNoApi, tjbApi);
  }
}
