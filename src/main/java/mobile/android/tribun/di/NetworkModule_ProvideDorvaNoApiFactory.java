/*
 * Builds a DorvaNoApi on demand: get() pulls a Retrofit from the stored provider and hands it to
 * the static provideDorvaNoApi. That method delegates to NetworkModule.INSTANCE and throws
 * NullPointerException if the module returns null.
 */
package mobile.android.tribun.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobile.android.tribun.services.DorvaNoApi;

import retrofit2.Retrofit;

/**
 * Wraps NetworkModule.provideDorvaNoApi around the supplied Retrofit. The target server follows
 * from which Retrofit provider is passed to create().
 */
public final class NetworkModule_ProvideDorvaNoApiFactory implements Factory<DorvaNoApi> {
  /**
   * Read on every get() call, so each DorvaNoApi is built from whatever Retrofit this provider
   * returns at that moment.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideDorvaNoApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DorvaNoApi get() {
    return provideDorvaNoApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideDorvaNoApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideDorvaNoApiFactory(retrofitProvider);
  }

  public static DorvaNoApi provideDorvaNoApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideDorvaNoApi(retrofit));
  }
}
