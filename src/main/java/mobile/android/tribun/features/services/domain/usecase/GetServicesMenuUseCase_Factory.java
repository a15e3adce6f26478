/*
 * Builds GetServicesMenuUseCase objects around a ServicesRepository. get() resolves the repository
 * provider on each call and passes it to the constructor through newInstance.
 */
package mobile.android.tribun.features.services.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.features.services.domain.repository.ServicesRepository;

public final class GetServicesMenuUseCase_Factory implements Factory<GetServicesMenuUseCase> {
  /**
   * Typed on the ServicesRepository interface, so the use case receives whichever implementation
   * the graph binds to that interface.
   */
  private final Provider<ServicesRepository> repositoryProvider;

  public GetServicesMenuUseCase_Factory(Provider<ServicesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetServicesMenuUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetServicesMenuUseCase_Factory create(
      Provider<ServicesRepository> repositoryProvider) {
    return new GetServicesMenuUseCase_Factory(repositoryProvider);
  }

  public static GetServicesMenuUseCase newInstance(ServicesRepository repository) {
    return new GetServicesMenuUseCase(repository);
  }
}
