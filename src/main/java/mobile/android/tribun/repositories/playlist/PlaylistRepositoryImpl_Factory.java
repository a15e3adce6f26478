/*
 * Turns an NBSxDorvanoApi supplied through serviceProvider into a PlaylistRepositoryImpl. get()
 * resolves the provider and delegates to newInstance, which can also be called directly when an
 * API object is already in hand.
 */
package mobile.android.tribun.repositories.playlist;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.services.NBSxDorvanoApi;

/**
 * Supplies PlaylistRepositoryImpl from the NBSxDorvanoApi provider. No instance is cached here.
 */
public final class PlaylistRepositoryImpl_Factory implements Factory<PlaylistRepositoryImpl> {
  private final Provider<NBSxDorvanoApi> serviceProvider;

  public PlaylistRepositoryImpl_Factory(Provider<NBSxDorvanoApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PlaylistRepositoryImpl get() {
    // Each call resolves serviceProvider again, so two get() calls yield two separate repository
    // objects.
    return newInstance(serviceProvider.get());
  }

  public static PlaylistRepositoryImpl_Factory create(Provider<NBSxDorvanoApi> serviceProvider) {
    return new PlaylistRepositoryImpl_Factory(serviceProvider);
  }

  public static PlaylistRepositoryImpl newInstance(NBSxDorvanoApi service) {
    return new PlaylistRepositoryImpl(service);
  }
}
