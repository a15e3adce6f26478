/*
 * Supplies CommentRepositoryImpl to Dagger from three providers: the NewDorvaNoApi client, the
 * SSOApi client and UserPreference. get resolves all three on each call and passes them to
 * newInstance, which calls the constructor, so each call returns a new repository.
 */
package mobile.android.tribun.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.data.UserPreference;
import mobile.android.tribun.data.auth.remote.SSOApi;
import mobile.android.tribun.services.NewDorvaNoApi;

public final class CommentRepositoryImpl_Factory implements Factory<CommentRepositoryImpl> {
  private final Provider<NewDorvaNoApi> newDorvaNoApiProvider;

  private final Provider<SSOApi> ssoApiProvider;

  private final Provider<UserPreference> userPreferenceProvider;

  public CommentRepositoryImpl_Factory(Provider<NewDorvaNoApi> newDorvaNoApiProvider,
      Provider<SSOApi> ssoApiProvider, Provider<UserPreference> userPreferenceProvider) {
    this.newDorvaNoApiProvider = newDorvaNoApiProvider;
    this.ssoApiProvider = ssoApiProvider;
    this.userPreferenceProvider = userPreferenceProvider;
  }

  @Override
  public CommentRepositoryImpl get() {
    // The order must match newInstance, with the API client, then SSO, then preferences; each type
    // differs, so a misplaced argument will not compile.
    return newInstance(newDorvaNoApiProvider.get(), ssoApiProvider.get(), userPreferenceProvider.get());
  }

  public static CommentRepositoryImpl_Factory create(
      Provider<NewDorvaNoApi> newDorvaNoApiProvider, Provider<SSOApi> ssoApiProvider,
      Provider<UserPreference> userPreferenceProvider) {
    return new CommentRepositoryImpl_Factory(newDorvaNoApiProvider, ssoApiProvider, userPreferenceProvider);
  }

  /**
   * Usable directly with ready values, without providers.
   */
  public static CommentRepositoryImpl newInstance(NewDorvaNoApi newDorvaNoApi, SSOApi ssoApi,
      UserPreference userPreference) {
    return new CommentRepositoryImpl(newDorvaNoApi, ssoApi, userPreference);
  }
}
