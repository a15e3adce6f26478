/*
 * Constructs GetLoggedInUseCase: get() takes an AuthRepository from its provider and passes it to
 * newInstance, which calls the use case's constructor.
 */
package mobile.android.tribun.features.auth.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.features.auth.domain.repository.AuthRepository;

public final class GetLoggedInUseCase_Factory implements Factory<GetLoggedInUseCase> {
  /**
   * Typed to the AuthRepository interface, so the implementation the use case receives is whatever
   * this provider returns.
   */
  private final Provider<AuthRepository> repositoryProvider;

  public GetLoggedInUseCase_Factory(Provider<AuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetLoggedInUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetLoggedInUseCase_Factory create(Provider<AuthRepository> repositoryProvider) {
    return new GetLoggedInUseCase_Factory(repositoryProvider);
  }

  public static GetLoggedInUseCase newInstance(AuthRepository repository) {
    return new GetLoggedInUseCase(repository);
  }
}
