/*
 * Builds CommentViewModel for Dagger by asking the stored CommentRepository provider for a
 * repository on each get call and passing it to newInstance, which invokes the constructor.
 */
package mobile.android.tribun.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.repositories.CommentRepository;

public final class CommentViewModel_Factory implements Factory<CommentViewModel> {
  private final Provider<CommentRepository> commentRepositoryProvider;

  public CommentViewModel_Factory(Provider<CommentRepository> commentRepositoryProvider) {
    this.commentRepositoryProvider = commentRepositoryProvider;
  }

  @Override
  public CommentViewModel get() {
    return newInstance(commentRepositoryProvider.get());
  }

  public static CommentViewModel_Factory create(
      Provider<CommentRepository> commentRepositoryProvider) {
    return new CommentViewModel_Factory(commentRepositoryProvider);
  }

  /**
   * Static so the view model can be built from a repository the caller already holds, with no
   * provider involved.
   */
  public static CommentViewModel newInstance(CommentRepository commentRepository) {
    return new CommentViewModel(commentRepository);
  }
}
