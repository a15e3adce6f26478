/*
 * Builds SubscriptionLandingViewModel from three dependencies: a subscription repository, an
 * encryption repository and a TrackSubscription tracker. The constructor keeps a provider for
 * each, and get() resolves all three in that order and passes them to newInstance. The static
 * create and newInstance methods let a caller build the factory or the view model directly.
 */
package mobile.android.tribun.ui.screens.subscription;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.shared.analytics.TrackSubscription;
import mobile.android.tribun.subscription.data.repository.EncryptionRepository;
import mobile.android.tribun.subscription.data.repository.SubscriptionRepository;

public final class SubscriptionLandingViewModel_Factory implements Factory<SubscriptionLandingViewModel> {
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<EncryptionRepository> encryptionRepositoryProvider;

  private final Provider<TrackSubscription> subscriptionTrackerProvider;

  public SubscriptionLandingViewModel_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<EncryptionRepository> encryptionRepositoryProvider,
      Provider<TrackSubscription> subscriptionTrackerProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.encryptionRepositoryProvider = encryptionRepositoryProvider;
    this.subscriptionTrackerProvider = subscriptionTrackerProvider;
  }

  @Override
  public SubscriptionLandingViewModel get() {
    // Each get() queries all three providers again, so repeated calls yield a new view model whose
    // dependencies are shared only if their providers are scoped.
    return newInstance(subscriptionRepositoryProvider.get(), encryptionRepositoryProvider.get(), subscriptionTrackerProvider.get());
  }

  public static SubscriptionLandingViewModel_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<EncryptionRepository> encryptionRepositoryProvider,
      Provider<TrackSubscription> subscriptionTrackerProvider) {
    return new SubscriptionLandingViewModel_Factory(subscriptionRepositoryProvider, encryptionRepositoryProvider, subscriptionTrackerProvider);
  }

  /**
   * Takes already-resolved dependencies, in the same order as the view model's constructor.
   */
  public static SubscriptionLandingViewModel newInstance(
      SubscriptionRepository subscriptionRepository, EncryptionRepository encryptionRepository,
      TrackSubscription subscriptionTracker) {
    return new SubscriptionLandingViewModel(subscriptionRepository, encryptionRepository, subscriptionTracker);
  }
}
