/*
 * Builds JixieViewModel instances for Dagger from four providers kept as fields. Each get call
 * asks every provider for a value, in the order context, repository, data preference, user
 * preference. It passes them to newInstance, which calls the constructor with the same argument
 * order.
 */
package mobile.android.tribun.viewmodels;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.data.DataPreference;
import mobile.android.tribun.data.UserPreference;
import mobile.android.tribun.domain.jixie.repository.JixieRepository;

public final class JixieViewModel_Factory implements Factory<JixieViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<JixieRepository> jixieRepositoryProvider;

  private final Provider<DataPreference> dataPreferenceProvider;

  private final Provider<UserPreference> userPreferenceProvider;

  public JixieViewModel_Factory(Provider<Context> contextProvider,
      Provider<JixieRepository> jixieRepositoryProvider,
      Provider<DataPreference> dataPreferenceProvider,
      Provider<UserPreference> userPreferenceProvider) {
    this.contextProvider = contextProvider;
    this.jixieRepositoryProvider = jixieRepositoryProvider;
    this.dataPreferenceProvider = dataPreferenceProvider;
    this.userPreferenceProvider = userPreferenceProvider;
  }

  @Override
  public JixieViewModel get() {
    // The providers are read on every call and never cached here, so each view model gets whatever
    // its bindings yield at that moment.
    return newInstance(contextProvider.get(), jixieRepositoryProvider.get(), dataPreferenceProvider.get(), userPreferenceProvider.get());
  }

  public static JixieViewModel_Factory create(Provider<Context> contextProvider,
      Provider<JixieRepository> jixieRepositoryProvider,
      Provider<DataPreference> dataPreferenceProvider,
      Provider<UserPreference> userPreferenceProvider) {
    return new JixieViewModel_Factory(contextProvider, jixieRepositoryProvider, dataPreferenceProvider, userPreferenceProvider);
  }

  /**
   * Parameter order must stay in step with get and the JixieViewModel constructor, because all
   * four arguments are positional.
   */
  public static JixieViewModel newInstance(Context context, JixieRepository jixieRepository,
      DataPreference dataPreference, UserPreference userPreference) {
    return new JixieViewModel(context, jixieRepository, dataPreference, userPreference);
  }
}
