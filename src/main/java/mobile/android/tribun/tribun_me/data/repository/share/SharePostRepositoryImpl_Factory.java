/*
 * Builds SharePostRepositoryImpl from a TribunMeService. create() wraps the service provider in a
 * factory, and get() resolves one service per call and passes it to newInstance. newInstance
 * invokes the constructor, so no repository is cached here.
 */
package mobile.android.tribun.tribun_me.data.repository.share;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.tribun_me.data.service.TribunMeService;

public final class SharePostRepositoryImpl_Factory implements Factory<SharePostRepositoryImpl> {
  private final Provider<TribunMeService> serviceProvider;

  public SharePostRepositoryImpl_Factory(Provider<TribunMeService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SharePostRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static SharePostRepositoryImpl_Factory create(
      Provider<TribunMeService> serviceProvider) {
    return new SharePostRepositoryImpl_Factory(serviceProvider);
  }

  public static SharePostRepositoryImpl newInstance(TribunMeService service) {
    return new SharePostRepositoryImpl(service);
  }
}
