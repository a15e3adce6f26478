/*
 * Supplies BookmarkRepository by resolving UserPreference and Gson on each get() and passing them
 * to AppModule.provideBookmarkRepository, which must not return null or checkNotNullFromProvides
 * throws a NullPointerException. The factory stores nothing beyond its two providers, so whether
 * callers share one repository depends on the scope the component gives this binding.
 */
package mobile.android.tribun.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobile.android.tribun.core.repositories.bookmark.BookmarkRepository;
import mobile.android.tribun.data.UserPreference;

public final class AppModule_ProvideBookmarkRepositoryFactory implements Factory<BookmarkRepository> {
  private final Provider<UserPreference> userPreferenceProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideBookmarkRepositoryFactory(Provider<UserPreference> userPreferenceProvider, Provider<Gson> gsonProvider) {
    this.userPreferenceProvider = userPreferenceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BookmarkRepository get() {
    // UserPreference is resolved before Gson.
    return provideBookmarkRepository(userPreferenceProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProvideBookmarkRepositoryFactory create(Provider<UserPreference> userPreferenceProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvideBookmarkRepositoryFactory(userPreferenceProvider, gsonProvider);
  }

  public static BookmarkRepository provideBookmarkRepository(UserPreference userPreference, Gson gson) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBookmarkRepository(userPreference, gson));
  }
}
