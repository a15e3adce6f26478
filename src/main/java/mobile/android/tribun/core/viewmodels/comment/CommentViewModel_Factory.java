/*
 * Builds CommentViewModel instances for Dagger from a CommentRepository. The factory stores only
 * the repository provider, and get() pulls a repository from it on each call and passes it to
 * newInstance, which calls the constructor. create() is a static alternative to the public
 * constructor.
 */
package mobile.android.tribun.core.viewmodels.comment;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.core.repositories.comment.CommentRepository;

public final class CommentViewModel_Factory implements Factory<CommentViewModel> {
  private final Provider<CommentRepository> commentRepositoryProvider;

  public CommentViewModel_Factory(
      Provider<CommentRepository> commentRepositoryProvider) {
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

  public static CommentViewModel newInstance(CommentRepository commentRepository) {
    return new CommentViewModel(commentRepository);
  }
}
