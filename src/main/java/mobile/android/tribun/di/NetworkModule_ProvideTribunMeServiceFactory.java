/*
 * Builds a TribunMeService: get() takes a Retrofit from the stored provider and passes it to
 * provideTribunMeService. That method has NetworkModule.INSTANCE create the service and turns a
 * null result into a NullPointerException.
 */
package mobile.android.tribun.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobile.android.tribun.tribun_me.data.service.TribunMeService;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideTribunMeServiceFactory implements Factory<TribunMeService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideTribunMeServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TribunMeService get() {
    return provideTribunMeService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideTribunMeServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideTribunMeServiceFactory(retrofitProvider);
  }

  /**
   * The base address and converters of the service come entirely from the Retrofit argument; this
   * method adds only the null check.
   */
  public static TribunMeService provideTribunMeService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTribunMeService(retrofit));
  }
}
