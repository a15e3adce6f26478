/*
 * Supplies the Retrofit from NetworkModule.provideRetrofitNbsBasic. The Gson and OkHttpClient come
 * from the providers given to create and are resolved each time get runs, so the client used is
 * whatever that provider returns at that moment.
 */
package mobile.android.tribun.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitNbsBasicFactory implements Factory<Retrofit> {
  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRetrofitNbsBasicFactory(Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Every call reaches the module again; this factory caches nothing.
    return provideRetrofitNbsBasic(gsonProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitNbsBasicFactory create(Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofitNbsBasicFactory(gsonProvider, okHttpClientProvider);
  }

  /**
   * A null from the module throws here.
   */
  public static Retrofit provideRetrofitNbsBasic(Gson gson, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofitNbsBasic(gson, okHttpClient));
  }
}
