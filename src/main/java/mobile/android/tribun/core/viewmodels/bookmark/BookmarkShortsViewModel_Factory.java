/*
 * Supplies BookmarkShortsViewModel objects to Dagger. The factory holds a BookmarkRepository
 * provider, and get() asks it for a repository and hands that to newInstance, which runs the view
 * model constructor. The static create() and newInstance serve callers that hold a provider or a
 * ready repository.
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
public final class BookmarkShortsViewModel_Factory implements Factory<BookmarkShortsViewModel> {
  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  public BookmarkShortsViewModel_Factory(Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
  }

  @Override
  public BookmarkShortsViewModel get() {
    // Each call builds a new view model and asks the provider again, so whether repositories are
    // shared follows the provider's own scope.
    return newInstance(bookmarkRepositoryProvider.get());
  }

  public static BookmarkShortsViewModel_Factory create(
      Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    return new BookmarkShortsViewModel_Factory(bookmarkRepositoryProvider);
  }

  public static BookmarkShortsViewModel newInstance(BookmarkRepository bookmarkRepository) {
    return new BookmarkShortsViewModel(bookmarkRepository);
  }
}
