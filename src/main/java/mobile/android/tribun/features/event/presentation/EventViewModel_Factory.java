/*
 * Builds EventViewModel for Dagger from a single GetEventUseCase provider. get resolves the
 * provider on each call and passes the result to newInstance, which calls the EventViewModel
 * constructor. create and the public constructor are equivalent ways to make the factory.
 */
package mobile.android.tribun.features.event.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.domain.usecase.GetEventUseCase;

public final class EventViewModel_Factory implements Factory<EventViewModel> {
  private final Provider<GetEventUseCase> getEventUseCaseProvider;

  public EventViewModel_Factory(Provider<GetEventUseCase> getEventUseCaseProvider) {
    this.getEventUseCaseProvider = getEventUseCaseProvider;
  }

  @Override
  public EventViewModel get() {
    // The use case is fetched on every call, so two view models share one GetEventUseCase only if
    // the provider returns the same object.
    return newInstance(getEventUseCaseProvider.get());
  }

  public static EventViewModel_Factory create(
      Provider<GetEventUseCase> getEventUseCaseProvider) {
    return new EventViewModel_Factory(getEventUseCaseProvider);
  }

  public static EventViewModel newInstance(GetEventUseCase getEventUseCase) {
    return new EventViewModel(getEventUseCase);
  }
}
