/*
 * Creates an SSOApi: get() obtains a Retrofit from the stored provider and passes it to
 * provideSsoApi. That method lets NetworkModule.INSTANCE build the API and fails with
 * NullPointerException if the module returns null.
 */
package mobile.android.tribun.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobile.android.tribun.data.auth.remote.SSOApi;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSsoApiFactory implements Factory<SSOApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSsoApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SSOApi get() {
    return provideSsoApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideSsoApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSsoApiFactory(retrofitProvider);
  }

  /**
   * Static so callers holding a Retrofit can skip the factory; the result is still null-checked.
   */
  public static SSOApi provideSsoApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSsoApi(retrofit));
  }
}
