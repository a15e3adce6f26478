/*
 * Hands Dagger the Retrofit from NetworkModule.provideRetrofitSocialSso. It is built from a Gson
 * and an OkHttpClient whose providers are stored by create and resolved on every get.
 */
package mobile.android.tribun.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitSocialSsoFactory implements Factory<Retrofit> {
  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRetrofitSocialSsoFactory(Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Each call resolves both providers and asks the module again; nothing is kept.
    return provideRetrofitSocialSso(gsonProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitSocialSsoFactory create(Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofitSocialSsoFactory(gsonProvider, okHttpClientProvider);
  }

  /**
   * Static path with the null check: a null Retrofit from the module throws.
   */
  public static Retrofit provideRetrofitSocialSso(Gson gson, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofitSocialSso(gson, okHttpClient));
  }
}
