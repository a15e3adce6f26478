/*
 * Supplies AuthRepository by passing a Context, the TribunMeService and the AuthNBSxDorvanoApi to
 * AppModule.provideAuthRepository. In NetworkModule these two services come from different
 * Retrofit clients on the same host. TribunMeService uses the bearer-token client and
 * AuthNBSxDorvanoApi uses the basic-auth client, so the repository gets one API that carries the
 * session and one that works before any session exists.
 */
package mobile.android.tribun.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobile.android.tribun.tribun_me.data.repository.auth.AuthRepository;
import mobile.android.tribun.tribun_me.data.service.AuthNBSxDorvanoApi;
import mobile.android.tribun.tribun_me.data.service.TribunMeService;

public final class AppModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<TribunMeService> tribunMeApiProvider;

  private final Provider<AuthNBSxDorvanoApi> authNBSXDorvaNoApiProvider;

  public AppModule_ProvideAuthRepositoryFactory(Provider<Context> contextProvider, Provider<TribunMeService> tribunMeApiProvider, Provider<AuthNBSxDorvanoApi> authNBSXDorvaNoApiProvider) {
    this.contextProvider = contextProvider;
    this.tribunMeApiProvider = tribunMeApiProvider;
    this.authNBSXDorvaNoApiProvider = authNBSXDorvaNoApiProvider;
  }

  @Override
  public AuthRepository get() {
    // Arguments resolve in order: the context, then the session service, then the auth API.
    return provideAuthRepository(contextProvider.get(), tribunMeApiProvider.get(), authNBSXDorvaNoApiProvider.get());
  }

  public static AppModule_ProvideAuthRepositoryFactory create(Provider<Context> contextProvider, Provider<TribunMeService> tribunMeApiProvider, Provider<AuthNBSxDorvanoApi> authNBSXDorvaNoApiProvider) {
    return new AppModule_ProvideAuthRepositoryFactory(contextProvider, tribunMeApiProvider, authNBSXDorvaNoApiProvider);
  }

  public static AuthRepository provideAuthRepository(Context context, TribunMeService tribunMeApi, AuthNBSxDorvanoApi authNBSXDorvaNoApi) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAuthRepository(context, tribunMeApi, authNBSXDorvaNoApi));
  }
}
