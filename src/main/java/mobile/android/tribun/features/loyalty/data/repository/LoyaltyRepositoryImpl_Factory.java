/*
 * Builds LoyaltyRepositoryImpl for Dagger. The factory keeps a LoyaltyApi provider, and each get
 * resolves it and passes the result to newInstance, which calls the LoyaltyRepositoryImpl
 * constructor. The factory itself caches nothing, so every get constructs a new repository around
 * whatever api the provider returns.
 */
package mobile.android.tribun.features.loyalty.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.features.loyalty.data.remote.LoyaltyApi;

public final class LoyaltyRepositoryImpl_Factory implements Factory<LoyaltyRepositoryImpl> {
  private final Provider<LoyaltyApi> apiProvider;

  public LoyaltyRepositoryImpl_Factory(Provider<LoyaltyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public LoyaltyRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  public static LoyaltyRepositoryImpl_Factory create(Provider<LoyaltyApi> apiProvider) {
    return new LoyaltyRepositoryImpl_Factory(apiProvider);
  }

  public static LoyaltyRepositoryImpl newInstance(LoyaltyApi api) {
    return new LoyaltyRepositoryImpl(api);
  }
}
