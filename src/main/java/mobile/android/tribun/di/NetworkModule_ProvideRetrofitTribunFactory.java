/*
 * Supplies a Retrofit through NetworkModule.provideRetrofitTribun. get() pulls a Gson and an
 * OkHttpClient from the stored providers, Gson first, and hands them to the static
 * provideRetrofitTribun. That method calls NetworkModule.INSTANCE and throws NullPointerException
 * if the module yields null.
 */
package mobile.android.tribun.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitTribunFactory implements Factory<Retrofit> {
  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRetrofitTribunFactory(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofitTribun(gsonProvider.get(), okHttpClientProvider.get());
  }

  /**
   * Only forwards both providers to the constructor, which stores them without calling them, so
   * nothing is built until get().
   */
  public static NetworkModule_ProvideRetrofitTribunFactory create(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofitTribunFactory(gsonProvider, okHttpClientProvider);
  }

  public static Retrofit provideRetrofitTribun(Gson gson, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofitTribun(gson, okHttpClient));
  }
}
