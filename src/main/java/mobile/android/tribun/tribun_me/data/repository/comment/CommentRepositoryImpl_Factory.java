/*
 * Produces a CommentRepositoryImpl wired to a TribunMeService. The factory holds only the service
 * provider, and get() reads it and delegates to newInstance, so every get() returns a fresh
 * repository even when the provider hands back the same service.
 */
package mobile.android.tribun.tribun_me.data.repository.comment;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.tribun_me.data.service.TribunMeService;

public final class CommentRepositoryImpl_Factory implements Factory<CommentRepositoryImpl> {
  private final Provider<TribunMeService> serviceProvider;

  public CommentRepositoryImpl_Factory(Provider<TribunMeService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CommentRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static CommentRepositoryImpl_Factory create(
      Provider<TribunMeService> serviceProvider) {
    return new CommentRepositoryImpl_Factory(serviceProvider);
  }

  public static CommentRepositoryImpl newInstance(TribunMeService service) {
    return new CommentRepositoryImpl(service);
  }
}
