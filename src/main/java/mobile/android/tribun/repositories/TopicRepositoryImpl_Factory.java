/*
 * Builds TopicRepositoryImpl objects for Dagger. The factory holds a Provider of NewDorvaNoApi.
 * Each get() pulls an API from that provider and hands it to newInstance, which calls the
 * repository constructor.
 */
package mobile.android.tribun.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.services.NewDorvaNoApi;

public final class TopicRepositoryImpl_Factory implements Factory<TopicRepositoryImpl> {
  private final Provider<NewDorvaNoApi> newDorvaNoApiProvider;

  public TopicRepositoryImpl_Factory(Provider<NewDorvaNoApi> newDorvaNoApiProvider) {
    this.newDorvaNoApiProvider = newDorvaNoApiProvider;
  }

  @Override
  public TopicRepositoryImpl get() {
    // The provider is read here, at call time, and not in the constructor.
    return newInstance(newDorvaNoApiProvider.get());
  }

  public static TopicRepositoryImpl_Factory create(
      Provider<NewDorvaNoApi> newDorvaNoApiProvider) {
    return new TopicRepositoryImpl_Factory(newDorvaNoApiProvider);
  }

  public static TopicRepositoryImpl newInstance(NewDorvaNoApi newDorvaNoApi) {
    return new TopicRepositoryImpl(newDorvaNoApi);
  }
}
