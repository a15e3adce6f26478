/*
 * Supplies a Retrofit through NetworkModule.provideRetrofitTjb, with the same shape as the other
 * Retrofit factories. get() fetches a Gson and an OkHttpClient from its providers and forwards
 * them to the static provideRetrofitTjb. That method delegates to NetworkModule.INSTANCE and
 * rejects a null return with NullPointerException.
 */
package mobile.android.tribun.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitTjbFactory implements Factory<Retrofit> {
  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRetrofitTjbFactory(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are queried on each call, so two get() calls can return different Retrofit
    // objects unless the providers hand back the same instances.
    return provideRetrofitTjb(gsonProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitTjbFactory create(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofitTjbFactory(gsonProvider, okHttpClientProvider);
  }

  public static Retrofit provideRetrofitTjb(Gson gson, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofitTjb(gson, okHttpClient));
  }
}
