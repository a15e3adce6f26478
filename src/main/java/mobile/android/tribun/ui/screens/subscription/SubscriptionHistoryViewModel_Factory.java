/*
 * Supplies SubscriptionHistoryViewModel instances. The constructor stores one provider for the
 * subscription repository and one for the user repository, and get() resolves both and hands them
 * to newInstance. The static create and newInstance methods let callers build the factory or the
 * view model directly, without going through get().
 */
package mobile.android.tribun.ui.screens.subscription;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.domain.auth.repository.UserRepository;
import mobile.android.tribun.subscription.data.repository.SubscriptionRepository;

public final class SubscriptionHistoryViewModel_Factory implements Factory<SubscriptionHistoryViewModel> {
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public SubscriptionHistoryViewModel_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SubscriptionHistoryViewModel get() {
    // Arguments are fetched in constructor order, subscription repository then user repository;
    // because the two types differ, swapping them would not compile.
    return newInstance(subscriptionRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static SubscriptionHistoryViewModel_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new SubscriptionHistoryViewModel_Factory(subscriptionRepositoryProvider, userRepositoryProvider);
  }

  public static SubscriptionHistoryViewModel newInstance(
      SubscriptionRepository subscriptionRepository, UserRepository userRepository) {
    return new SubscriptionHistoryViewModel(subscriptionRepository, userRepository);
  }
}
