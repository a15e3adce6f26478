/*
 * Builds LoginViewModel for Dagger from six dependency providers kept in final fields. get asks
 * every provider for a value, in the constructor's parameter order, and passes them to
 * newInstance, which calls the LoginViewModel constructor; create is a static wrapper around this
 * class's constructor. No value is cached here, so each get call yields a new view model.
 */
package mobile.android.tribun.ui.screens.login;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.data.DataPreference;
import mobile.android.tribun.data.UserPreference;
import mobile.android.tribun.repositories.FCMRepository;
import mobile.android.tribun.repositories.UserRepository;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserPreference> userPreferenceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<FCMRepository> fcmRepositoryProvider;

  private final Provider<DataPreference> dataPreferenceProvider;

  private final Provider<Context> contextProvider;

  public LoginViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<UserPreference> userPreferenceProvider, Provider<Gson> gsonProvider,
      Provider<FCMRepository> fcmRepositoryProvider,
      Provider<DataPreference> dataPreferenceProvider, Provider<Context> contextProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userPreferenceProvider = userPreferenceProvider;
    this.gsonProvider = gsonProvider;
    this.fcmRepositoryProvider = fcmRepositoryProvider;
    this.dataPreferenceProvider = dataPreferenceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginViewModel get() {
    // Providers are read only here, not at construction, so a dependency that cannot be built
    // fails when the view model is requested. Argument order must match newInstance's parameter
    // list.
    return newInstance(userRepositoryProvider.get(), userPreferenceProvider.get(), gsonProvider.get(), fcmRepositoryProvider.get(), dataPreferenceProvider.get(), contextProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<UserPreference> userPreferenceProvider, Provider<Gson> gsonProvider,
      Provider<FCMRepository> fcmRepositoryProvider,
      Provider<DataPreference> dataPreferenceProvider, Provider<Context> contextProvider) {
    return new LoginViewModel_Factory(userRepositoryProvider, userPreferenceProvider, gsonProvider, fcmRepositoryProvider, dataPreferenceProvider, contextProvider);
  }

  /**
   * Lets code that already holds the six dependencies build the view model without going through
   * providers.
   */
  public static LoginViewModel newInstance(UserRepository userRepository,
      UserPreference userPreference, Gson gson, FCMRepository fcmRepository,
      DataPreference dataPreference, Context context) {
    return new LoginViewModel(userRepository, userPreference, gson, fcmRepository, dataPreference, context);
  }
}
