/*
 * Supplies BookmarkVideoViewModel objects to Dagger. The factory keeps a BookmarkRepository
 * provider, and get() pulls a repository from it and passes it to newInstance, which calls the
 * view model constructor. The static create() and newInstance suit callers holding a provider or
 * an existing repository.
 */
package mobile.android.tribun.core.viewmodels.bookmark;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.core.repositories.bookmark.BookmarkRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BookmarkVideoViewModel_Factory implements Factory<BookmarkVideoViewModel> {
  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  public BookmarkVideoViewModel_Factory(Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
  }

  @Override
  public BookmarkVideoViewModel get() {
    // A new view model is made on every call, and the provider is queried each time, so repository
    // sharing depends on how its binding is scoped.
    return newInstance(bookmarkRepositoryProvider.get());
  }

  public static BookmarkVideoViewModel_Factory create(
      Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    return new BookmarkVideoViewModel_Factory(bookmarkRepositoryProvider);
  }

  public static BookmarkVideoViewModel newInstance(BookmarkRepository bookmarkRepository) {
    return new BookmarkVideoViewModel(bookmarkRepository);
  }
}
