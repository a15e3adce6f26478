/*
 * Supplies BookmarkRepositoryImpl to Dagger: each get pulls a UserPreference and a Gson from their
 * providers and passes them to newInstance, which calls the constructor, so every call yields a
 * new repository.
 */
package mobile.android.tribun.repositories;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.data.UserPreference;

public final class BookmarkRepositoryImpl_Factory implements Factory<BookmarkRepositoryImpl> {
  private final Provider<UserPreference> userPreferenceProvider;

  private final Provider<Gson> gsonProvider;

  public BookmarkRepositoryImpl_Factory(Provider<UserPreference> userPreferenceProvider,
      Provider<Gson> gsonProvider) {
    this.userPreferenceProvider = userPreferenceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BookmarkRepositoryImpl get() {
    // UserPreference goes first and Gson second, as the constructor expects; the two types differ,
    // so swapping them fails to compile.
    return newInstance(userPreferenceProvider.get(), gsonProvider.get());
  }

  public static BookmarkRepositoryImpl_Factory create(
      Provider<UserPreference> userPreferenceProvider, Provider<Gson> gsonProvider) {
    return new BookmarkRepositoryImpl_Factory(userPreferenceProvider, gsonProvider);
  }

  public static BookmarkRepositoryImpl newInstance(UserPreference userPreference, Gson gson) {
    return new BookmarkRepositoryImpl(userPreference, gson);
  }
}
