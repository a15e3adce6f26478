/*
 * Makes FeedsRepositoryImpl instances that depend on TribunMeService alone. create() wraps the
 * service provider, get() resolves it on demand, and newInstance runs the constructor, so code
 * that already holds a service can skip the provider.
 */
package mobile.android.tribun.tribun_me.data.repository.feeds;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.tribun_me.data.service.TribunMeService;

public final class FeedsRepositoryImpl_Factory implements Factory<FeedsRepositoryImpl> {
  private final Provider<TribunMeService> serviceProvider;

  public FeedsRepositoryImpl_Factory(Provider<TribunMeService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FeedsRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static FeedsRepositoryImpl_Factory create(Provider<TribunMeService> serviceProvider) {
    return new FeedsRepositoryImpl_Factory(serviceProvider);
  }

  public static FeedsRepositoryImpl newInstance(TribunMeService service) {
    return new FeedsRepositoryImpl(service);
  }
}
