/*
 * Supplies a Retrofit through NetworkModule.provideRetrofitSso. get() reads a Gson and an
 * OkHttpClient from the two stored providers, Gson first, and passes both to the static
 * provideRetrofitSso. That method asks NetworkModule.INSTANCE to build the Retrofit and throws
 * NullPointerException on a null result.
 */
package mobile.android.tribun.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitSsoFactory implements Factory<Retrofit> {
  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRetrofitSsoFactory(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofitSso(gsonProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitSsoFactory create(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofitSsoFactory(gsonProvider, okHttpClientProvider);
  }

  /**
   * Can be called without a factory object by code that already holds the Gson and client; the
   * null check still applies.
   */
  public static Retrofit provideRetrofitSso(Gson gson, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofitSso(gson, okHttpClient));
  }
}
