/*
 * Assembles ServiceViewModel objects from an Android Context and a GetServicesMenuUseCase.
 * create() stores the two providers. get() resolves both on every call and hands them to
 * newInstance, which calls the view model constructor.
 */
package mobile.android.tribun.features.services.presentation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.features.services.domain.usecase.GetServicesMenuUseCase;

public final class ServiceViewModel_Factory implements Factory<ServiceViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<GetServicesMenuUseCase> getServicesMenuUseCaseProvider;

  public ServiceViewModel_Factory(Provider<Context> contextProvider,
      Provider<GetServicesMenuUseCase> getServicesMenuUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.getServicesMenuUseCaseProvider = getServicesMenuUseCaseProvider;
  }

  @Override
  public ServiceViewModel get() {
    // Context is resolved before the use case, matching the constructor's parameter order. Each
    // call yields a fresh view model, and whether the use case is shared depends on its provider's
    // scope.
    return newInstance(contextProvider.get(), getServicesMenuUseCaseProvider.get());
  }

  public static ServiceViewModel_Factory create(Provider<Context> contextProvider,
      Provider<GetServicesMenuUseCase> getServicesMenuUseCaseProvider) {
    return new ServiceViewModel_Factory(contextProvider, getServicesMenuUseCaseProvider);
  }

  public static ServiceViewModel newInstance(Context context,
      GetServicesMenuUseCase getServicesMenuUseCase) {
    return new ServiceViewModel(context, getServicesMenuUseCase);
  }
}
