/*
 * Assembles a Retrofit from a Gson and an OkHttpClient: get() resolves gsonProvider and then
 * clientProvider and passes both to LoyaltyModule.INSTANCE.provideRetrofitLoyalty, whose result
 * must not be null or a NullPointerException is thrown.
 */
package mobile.android.tribun.features.loyalty.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class LoyaltyModule_ProvideRetrofitLoyaltyFactory implements Factory<Retrofit> {
  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  public LoyaltyModule_ProvideRetrofitLoyaltyFactory(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // This class caches nothing, so each call resolves both providers again and runs the module's
    // build step again.
    return provideRetrofitLoyalty(gsonProvider.get(), clientProvider.get());
  }

  public static LoyaltyModule_ProvideRetrofitLoyaltyFactory create(
      Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider) {
    return new LoyaltyModule_ProvideRetrofitLoyaltyFactory(gsonProvider, clientProvider);
  }

  public static Retrofit provideRetrofitLoyalty(Gson gson, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(LoyaltyModule.INSTANCE.provideRetrofitLoyalty(gson, client));
  }
}
