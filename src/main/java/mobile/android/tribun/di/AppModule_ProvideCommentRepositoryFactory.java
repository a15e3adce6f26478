/*
 * Supplies CommentRepository from three dependencies, NewDorvaNoApi, SSOApi and UserPreference,
 * all passed to AppModule.provideCommentRepository. In NetworkModule the two APIs come from
 * separate clients: NewDorvaNoApi from the Retrofit on TRIBUN_URL and SSOApi from the one on
 * SSO_URL. Both clients are built on the shared persistent cookie jar.
 */
package mobile.android.tribun.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobile.android.tribun.core.repositories.comment.CommentRepository;
import mobile.android.tribun.data.UserPreference;
import mobile.android.tribun.data.auth.remote.SSOApi;
import mobile.android.tribun.services.NewDorvaNoApi;

public final class AppModule_ProvideCommentRepositoryFactory implements Factory<CommentRepository> {
  private final Provider<NewDorvaNoApi> newDorvaNoApiProvider;

  private final Provider<SSOApi> ssoApiProvider;

  private final Provider<UserPreference> userPreferenceProvider;

  public AppModule_ProvideCommentRepositoryFactory(Provider<NewDorvaNoApi> newDorvaNoApiProvider, Provider<SSOApi> ssoApiProvider, Provider<UserPreference> userPreferenceProvider) {
    this.newDorvaNoApiProvider = newDorvaNoApiProvider;
    this.ssoApiProvider = ssoApiProvider;
    this.userPreferenceProvider = userPreferenceProvider;
  }

  @Override
  public CommentRepository get() {
    // The three providers are resolved in argument order on each call, before the module method
    // runs.
    return provideCommentRepository(newDorvaNoApiProvider.get(), ssoApiProvider.get(), userPreferenceProvider.get());
  }

  public static AppModule_ProvideCommentRepositoryFactory create(Provider<NewDorvaNoApi> newDorvaNoApiProvider, Provider<SSOApi> ssoApiProvider, Provider<UserPreference> userPreferenceProvider) {
    return new AppModule_ProvideCommentRepositoryFactory(newDorvaNoApiProvider, ssoApiProvider, userPreferenceProvider);
  }

  public static CommentRepository provideCommentRepository(NewDorvaNoApi newDorvaNoApi, SSOApi ssoApi, UserPreference userPreference) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCommentRepository(newDorvaNoApi, ssoApi, userPreference));
  }
}
