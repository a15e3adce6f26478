/*
 * Builds LaunchViewModel instances for Dagger from three providers held as fields. Each get call
 * reads the context, the data preference and the user preference, in that order. It hands them to
 * newInstance, which runs the constructor with the same positional order.
 */
package mobile.android.tribun.viewmodels;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.data.DataPreference;
import mobile.android.tribun.data.UserPreference;

public final class LaunchViewModel_Factory implements Factory<LaunchViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<DataPreference> dataPreferenceProvider;

  private final Provider<UserPreference> userPreferenceProvider;

  public LaunchViewModel_Factory(Provider<Context> contextProvider,
      Provider<DataPreference> dataPreferenceProvider,
      Provider<UserPreference> userPreferenceProvider) {
    this.contextProvider = contextProvider;
    this.dataPreferenceProvider = dataPreferenceProvider;
    this.userPreferenceProvider = userPreferenceProvider;
  }

  @Override
  public LaunchViewModel get() {
    // Providers are read here on every call rather than once in the constructor, so each view
    // model receives whatever its bindings yield at request time.
    return newInstance(contextProvider.get(), dataPreferenceProvider.get(), userPreferenceProvider.get());
  }

  public static LaunchViewModel_Factory create(Provider<Context> contextProvider,
      Provider<DataPreference> dataPreferenceProvider,
      Provider<UserPreference> userPreferenceProvider) {
    return new LaunchViewModel_Factory(contextProvider, dataPreferenceProvider, userPreferenceProvider);
  }

  /**
   * Positional, so keep it in step with get.
   */
  public static LaunchViewModel newInstance(Context context, DataPreference dataPreference,
      UserPreference userPreference) {
    return new LaunchViewModel(context, dataPreference, userPreference);
  }
}
