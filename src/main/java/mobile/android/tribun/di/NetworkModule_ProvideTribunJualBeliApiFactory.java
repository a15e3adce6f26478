/*
 * Builds a TribunJualBeliApi: get() draws a Retrofit from its provider and forwards it to the
 * static provideTribunJualBeliApi. That method has NetworkModule.INSTANCE create the API and
 * throws NullPointerException if that yields null.
 */
package mobile.android.tribun.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobile.android.tribun.services.TribunJualBeliApi;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideTribunJualBeliApiFactory implements Factory<TribunJualBeliApi> {
  /**
   * Not called at construction, only inside get(), so the Retrofit is resolved lazily on each
   * request.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideTribunJualBeliApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TribunJualBeliApi get() {
    return provideTribunJualBeliApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideTribunJualBeliApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideTribunJualBeliApiFactory(retrofitProvider);
  }

  public static TribunJualBeliApi provideTribunJualBeliApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTribunJualBeliApi(retrofit));
  }
}
