/*
 * Assembles PostRepositoryImpl from a TribunMeService and an Android ContentResolver, each taken
 * from its own provider. get() resolves the service first and the resolver second, then passes
 * both to newInstance, whose parameter order must match the PostRepositoryImpl constructor.
 */
package mobile.android.tribun.tribun_me.data.repository.post;

import android.content.ContentResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.tribun_me.data.service.TribunMeService;

public final class PostRepositoryImpl_Factory implements Factory<PostRepositoryImpl> {
  private final Provider<TribunMeService> serviceProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  public PostRepositoryImpl_Factory(Provider<TribunMeService> serviceProvider,
      Provider<ContentResolver> contentResolverProvider) {
    this.serviceProvider = serviceProvider;
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public PostRepositoryImpl get() {
    // Both providers are read on every call, so a new repository is built each time.
    return newInstance(serviceProvider.get(), contentResolverProvider.get());
  }

  public static PostRepositoryImpl_Factory create(Provider<TribunMeService> serviceProvider,
      Provider<ContentResolver> contentResolverProvider) {
    return new PostRepositoryImpl_Factory(serviceProvider, contentResolverProvider);
  }

  public static PostRepositoryImpl newInstance(TribunMeService service,
      ContentResolver contentResolver) {
    return new PostRepositoryImpl(service, contentResolver);
  }
}
