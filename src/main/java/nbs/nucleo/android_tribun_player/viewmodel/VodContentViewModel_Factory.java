/*
 * Builds VodContentViewModel instances for Dagger around a Provider of VodRepository. create wraps
 * the provider, and each get fetches a repository and passes it to newInstance.
 */
package nbs.nucleo.android_tribun_player.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.core.repositories.video.VodRepository;

public final class VodContentViewModel_Factory implements Factory<VodContentViewModel> {
  private final Provider<VodRepository> repositoryProvider;

  public VodContentViewModel_Factory(Provider<VodRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VodContentViewModel get() {
    // A repository is requested on every call, so whether view models share one depends on the
    // provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static VodContentViewModel_Factory create(Provider<VodRepository> repositoryProvider) {
    return new VodContentViewModel_Factory(repositoryProvider);
  }

  public static VodContentViewModel newInstance(VodRepository repository) {
    return new VodContentViewModel(repository);
  }
}
