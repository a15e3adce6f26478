/*
 * Builds BookmarkViewModel from UserPreference, a Gson instance and a SavedStateHandle. get()
 * resolves the providers in that order, and newInstance calls the ViewModel constructor.
 */
package mobile.android.tribun.ui.screens.bookmark;

import androidx.lifecycle.SavedStateHandle;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.data.UserPreference;

public final class BookmarkViewModel_Factory implements Factory<BookmarkViewModel> {
  private final Provider<UserPreference> userPreferenceProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The handle carries saved screen state into the ViewModel, so a new ViewModel starts with
   * whatever state this provider supplies when get() runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public BookmarkViewModel_Factory(Provider<UserPreference> userPreferenceProvider,
      Provider<Gson> gsonProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.userPreferenceProvider = userPreferenceProvider;
    this.gsonProvider = gsonProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public BookmarkViewModel get() {
    // Constructs a new ViewModel on every call; reuse across configuration changes is not handled
    // by this factory.
    return newInstance(userPreferenceProvider.get(), gsonProvider.get(), savedStateHandleProvider.get());
  }

  public static BookmarkViewModel_Factory create(Provider<UserPreference> userPreferenceProvider,
      Provider<Gson> gsonProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new BookmarkViewModel_Factory(userPreferenceProvider, gsonProvider, savedStateHandleProvider);
  }

  public static BookmarkViewModel newInstance(UserPreference userPreference, Gson gson,
      SavedStateHandle savedStateHandle) {
    return new BookmarkViewModel(userPreference, gson, savedStateHandle);
  }
}
