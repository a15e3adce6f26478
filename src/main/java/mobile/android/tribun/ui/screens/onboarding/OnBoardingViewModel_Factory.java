/*
 * Dagger factory that produces a new OnBoardingViewModel on each get() call, using whatever
 * DataPreference the stored provider returns at that moment.
 */
package mobile.android.tribun.ui.screens.onboarding;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.data.DataPreference;

public final class OnBoardingViewModel_Factory implements Factory<OnBoardingViewModel> {
  private final Provider<DataPreference> dataPreferenceProvider;

  public OnBoardingViewModel_Factory(Provider<DataPreference> dataPreferenceProvider) {
    this.dataPreferenceProvider = dataPreferenceProvider;
  }

  @Override
  public OnBoardingViewModel get() {
    // The provider is not read until this point, so DataPreference is resolved per view model and
    // never when the factory is constructed.
    return newInstance(dataPreferenceProvider.get());
  }

  public static OnBoardingViewModel_Factory create(
      Provider<DataPreference> dataPreferenceProvider) {
    return new OnBoardingViewModel_Factory(dataPreferenceProvider);
  }

  public static OnBoardingViewModel newInstance(DataPreference dataPreference) {
    return new OnBoardingViewModel(dataPreference);
  }
}
