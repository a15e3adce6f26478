/*
 * Supplies AuthRepositoryImpl objects built from a TribunMeService and an AuthNBSxDorvanoApi.
 * create() and the constructor only wrap the two providers. get() pulls one instance from each, in
 * that order, and forwards both to newInstance, which passes them to the AuthRepositoryImpl
 * constructor in the same argument order.
 */
package mobile.android.tribun.tribun_me.data.repository.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.tribun_me.data.service.AuthNBSxDorvanoApi;
import mobile.android.tribun.tribun_me.data.service.TribunMeService;

public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  private final Provider<TribunMeService> tribunMeApiProvider;

  private final Provider<AuthNBSxDorvanoApi> authNBSXDorvaNoApiProvider;

  /**
   * Providers are stored, not instances, so neither TribunMeService nor AuthNBSxDorvanoApi is
   * resolved until get() runs.
   */
  public AuthRepositoryImpl_Factory(Provider<TribunMeService> tribunMeApiProvider,
      Provider<AuthNBSxDorvanoApi> authNBSXDorvaNoApiProvider) {
    this.tribunMeApiProvider = tribunMeApiProvider;
    this.authNBSXDorvaNoApiProvider = authNBSXDorvaNoApiProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // The TribunMeService provider is asked first, so its failure surfaces before the second
    // provider is touched, and each call yields a new repository.
    return newInstance(tribunMeApiProvider.get(), authNBSXDorvaNoApiProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(
      Provider<TribunMeService> tribunMeApiProvider,
      Provider<AuthNBSxDorvanoApi> authNBSXDorvaNoApiProvider) {
    return new AuthRepositoryImpl_Factory(tribunMeApiProvider, authNBSXDorvaNoApiProvider);
  }

  public static AuthRepositoryImpl newInstance(TribunMeService tribunMeApi,
      AuthNBSxDorvanoApi authNBSXDorvaNoApi) {
    return new AuthRepositoryImpl(tribunMeApi, authNBSXDorvaNoApi);
  }
}
