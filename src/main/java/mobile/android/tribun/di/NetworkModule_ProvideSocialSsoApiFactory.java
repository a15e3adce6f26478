/*
 * Creates a SocialSSOApi from a Retrofit: get() takes a Retrofit from its provider and passes it
 * to the static provideSocialSsoApi. That method lets NetworkModule.INSTANCE build the API and
 * throws NullPointerException on null.
 */
package mobile.android.tribun.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobile.android.tribun.data.auth.remote.SocialSSOApi;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSocialSsoApiFactory implements Factory<SocialSSOApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSocialSsoApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SocialSSOApi get() {
    return provideSocialSsoApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideSocialSsoApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSocialSsoApiFactory(retrofitProvider);
  }

  /**
   * The server this API talks to is fixed by the Retrofit passed in, so handing over a different
   * Retrofit provider changes its target.
   */
  public static SocialSSOApi provideSocialSsoApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSocialSsoApi(retrofit));
  }
}
