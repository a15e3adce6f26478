/*
 * Builds MainViewModel instances for Dagger. The constructor stores providers for a Context, an
 * AuthRepository and an NbsXTribunPreference. Each get call reads all three in that order and
 * passes them to newInstance, which calls the view model's constructor with the same order.
 */
package mobile.android.tribun.viewmodels;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.tribun_me.data.pref.NbsXTribunPreference;
import mobile.android.tribun.tribun_me.data.repository.auth.AuthRepository;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<NbsXTribunPreference> nbsPreferenceProvider;

  public MainViewModel_Factory(Provider<Context> contextProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NbsXTribunPreference> nbsPreferenceProvider) {
    this.contextProvider = contextProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.nbsPreferenceProvider = nbsPreferenceProvider;
  }

  @Override
  public MainViewModel get() {
    // Reading the providers here rather than in the constructor defers creating the dependencies
    // until a view model is requested.
    return newInstance(contextProvider.get(), authRepositoryProvider.get(), nbsPreferenceProvider.get());
  }

  public static MainViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NbsXTribunPreference> nbsPreferenceProvider) {
    return new MainViewModel_Factory(contextProvider, authRepositoryProvider, nbsPreferenceProvider);
  }

  /**
   * Takes ready-made dependencies, for callers that hold them outside the provider graph.
   */
  public static MainViewModel newInstance(Context context, AuthRepository authRepository,
      NbsXTribunPreference nbsPreference) {
    return new MainViewModel(context, authRepository, nbsPreference);
  }
}
