/*
 * Turns a Retrofit instance into a LoyaltyApi: get() takes the Retrofit from retrofitProvider, and
 * provideLoyaltyApi passes it to LoyaltyModule.INSTANCE, throwing a NullPointerException instead
 * of returning a null API.
 */
package mobile.android.tribun.features.loyalty.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobile.android.tribun.features.loyalty.data.remote.LoyaltyApi;

import retrofit2.Retrofit;

public final class LoyaltyModule_ProvideLoyaltyApiFactory implements Factory<LoyaltyApi> {
  private final Provider<Retrofit> retrofitProvider;

  public LoyaltyModule_ProvideLoyaltyApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoyaltyApi get() {
    return provideLoyaltyApi(retrofitProvider.get());
  }

  public static LoyaltyModule_ProvideLoyaltyApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new LoyaltyModule_ProvideLoyaltyApiFactory(retrofitProvider);
  }

  /**
   * Static, so code that already holds a Retrofit can obtain the API without building a factory or
   * a provider.
   */
  public static LoyaltyApi provideLoyaltyApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(LoyaltyModule.INSTANCE.provideLoyaltyApi(retrofit));
  }
}
