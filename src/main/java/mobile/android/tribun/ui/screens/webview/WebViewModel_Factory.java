/*
 * Creates WebViewModel instances from a single UserPreference dependency. get() resolves the
 * stored provider and delegates to newInstance, which invokes the constructor, while create()
 * wraps a provider in a new factory.
 */
package mobile.android.tribun.ui.screens.webview;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.data.UserPreference;

public final class WebViewModel_Factory implements Factory<WebViewModel> {
  private final Provider<UserPreference> userPreferenceProvider;

  public WebViewModel_Factory(Provider<UserPreference> userPreferenceProvider) {
    this.userPreferenceProvider = userPreferenceProvider;
  }

  @Override
  public WebViewModel get() {
    // The provider is resolved on every call rather than once at construction.
    return newInstance(userPreferenceProvider.get());
  }

  public static WebViewModel_Factory create(Provider<UserPreference> userPreferenceProvider) {
    return new WebViewModel_Factory(userPreferenceProvider);
  }

  public static WebViewModel newInstance(UserPreference userPreference) {
    return new WebViewModel(userPreference);
  }
}
