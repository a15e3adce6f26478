/*
 * Supplies the Retrofit from NetworkModule.provideRetrofitFcm, built from a Gson and an
 * OkHttpClient. Both are held as providers until get resolves them.
 */
package mobile.android.tribun.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFcmFactory implements Factory<Retrofit> {
  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRetrofitFcmFactory(Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // No Retrofit is cached; each get reaches the module with freshly resolved arguments.
    return provideRetrofitFcm(gsonProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFcmFactory create(Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofitFcmFactory(gsonProvider, okHttpClientProvider);
  }

  /**
   * get also uses this static path, so the null check applies to it too: a null result throws.
   */
  public static Retrofit provideRetrofitFcm(Gson gson, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofitFcm(gson, okHttpClient));
  }
}
