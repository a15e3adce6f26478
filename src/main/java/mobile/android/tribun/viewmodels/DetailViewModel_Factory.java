/*
 * Creates DetailViewModel for Dagger from three providers, for an app repository, a comment
 * repository and user preferences. get reads each provider once per call and passes the values to
 * newInstance in constructor order; create is a static alias for the constructor.
 */
package mobile.android.tribun.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.data.UserPreference;
import mobile.android.tribun.repositories.AppRepository;
import mobile.android.tribun.repositories.CommentRepository;

public final class DetailViewModel_Factory implements Factory<DetailViewModel> {
  private final Provider<AppRepository> repositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<UserPreference> userPrefProvider;

  public DetailViewModel_Factory(Provider<AppRepository> repositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<UserPreference> userPrefProvider) {
    this.repositoryProvider = repositoryProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.userPrefProvider = userPrefProvider;
  }

  @Override
  public DetailViewModel get() {
    // The argument order repository, comment repository, user preference must match newInstance;
    // each call yields a new view model.
    return newInstance(repositoryProvider.get(), commentRepositoryProvider.get(), userPrefProvider.get());
  }

  public static DetailViewModel_Factory create(Provider<AppRepository> repositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<UserPreference> userPrefProvider) {
    return new DetailViewModel_Factory(repositoryProvider, commentRepositoryProvider, userPrefProvider);
  }

  /**
   * Usable directly when the three dependencies are already at hand.
   */
  public static DetailViewModel newInstance(AppRepository repository,
      CommentRepository commentRepository, UserPreference userPref) {
    return new DetailViewModel(repository, commentRepository, userPref);
  }
}
