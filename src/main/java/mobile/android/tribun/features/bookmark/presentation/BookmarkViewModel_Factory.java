/*
 * Builds BookmarkViewModel for Dagger. It keeps one Provider per dependency, and on each get it
 * resolves all five and hands them to newInstance, which calls the BookmarkViewModel constructor.
 * The SavedStateHandle comes from a provider like the other dependencies, so each view model gets
 * whatever handle that provider supplies at request time.
 */
package mobile.android.tribun.features.bookmark.presentation;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.data.UserPreference;
import mobile.android.tribun.features.auth.domain.usecase.GetLoggedInUseCase;

public final class BookmarkViewModel_Factory implements Factory<BookmarkViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<UserPreference> userPreferenceProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Supplies the GetLoggedInUseCase that reaches BookmarkViewModel as its isLoggedIn argument.
   */
  private final Provider<GetLoggedInUseCase> isLoggedInProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public BookmarkViewModel_Factory(Provider<Context> contextProvider,
      Provider<UserPreference> userPreferenceProvider, Provider<Gson> gsonProvider,
      Provider<GetLoggedInUseCase> isLoggedInProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.contextProvider = contextProvider;
    this.userPreferenceProvider = userPreferenceProvider;
    this.gsonProvider = gsonProvider;
    this.isLoggedInProvider = isLoggedInProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public BookmarkViewModel get() {
    // Resolves all five providers on every call, in the order context, userPreference, gson,
    // isLoggedIn, savedStateHandle, which matches the newInstance parameters.
    return newInstance(contextProvider.get(), userPreferenceProvider.get(), gsonProvider.get(), isLoggedInProvider.get(), savedStateHandleProvider.get());
  }

  public static BookmarkViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UserPreference> userPreferenceProvider, Provider<Gson> gsonProvider,
      Provider<GetLoggedInUseCase> isLoggedInProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new BookmarkViewModel_Factory(contextProvider, userPreferenceProvider, gsonProvider, isLoggedInProvider, savedStateHandleProvider);
  }

  /**
   * Can be called directly to build a view model from already-resolved dependencies without going
   * through any provider.
   */
  public static BookmarkViewModel newInstance(Context context, UserPreference userPreference,
      Gson gson, GetLoggedInUseCase isLoggedIn, SavedStateHandle savedStateHandle) {
    return new BookmarkViewModel(context, userPreference, gson, isLoggedIn, savedStateHandle);
  }
}
