/*
 * Supplies SearchTribunMeRepositoryImpl instances backed by TribunMeService. The service is taken
 * from the stored provider only when get() is called, then handed to newInstance, which constructs
 * the repository. create() and the public constructor build the same factory.
 */
package mobile.android.tribun.tribun_me.data.repository.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.tribun_me.data.service.TribunMeService;

public final class SearchTribunMeRepositoryImpl_Factory implements Factory<SearchTribunMeRepositoryImpl> {
  private final Provider<TribunMeService> serviceProvider;

  public SearchTribunMeRepositoryImpl_Factory(Provider<TribunMeService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SearchTribunMeRepositoryImpl get() {
    // Builds a new repository on every call, with no caching at this level.
    return newInstance(serviceProvider.get());
  }

  public static SearchTribunMeRepositoryImpl_Factory create(
      Provider<TribunMeService> serviceProvider) {
    return new SearchTribunMeRepositoryImpl_Factory(serviceProvider);
  }

  public static SearchTribunMeRepositoryImpl newInstance(TribunMeService service) {
    return new SearchTribunMeRepositoryImpl(service);
  }
}
