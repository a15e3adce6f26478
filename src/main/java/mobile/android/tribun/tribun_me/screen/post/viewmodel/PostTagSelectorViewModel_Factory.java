/*
 * Builds a new PostTagSelectorViewModel for Dagger. It stores one PostRepository provider, and
 * each get() reads a repository from it and passes it to newInstance, which calls the view model
 * constructor. The static create() wraps a provider in a new factory, and newInstance accepts a
 * ready repository directly.
 */
package mobile.android.tribun.tribun_me.screen.post.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.tribun_me.data.repository.post.PostRepository;

public final class PostTagSelectorViewModel_Factory implements Factory<PostTagSelectorViewModel> {
  private final Provider<PostRepository> postRepositoryProvider;

  public PostTagSelectorViewModel_Factory(Provider<PostRepository> postRepositoryProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
  }

  @Override
  public PostTagSelectorViewModel get() {
    // The provider is asked again on each call, so whether view models share a repository depends
    // on how it is scoped, not on this factory.
    return newInstance(postRepositoryProvider.get());
  }

  public static PostTagSelectorViewModel_Factory create(
      Provider<PostRepository> postRepositoryProvider) {
    return new PostTagSelectorViewModel_Factory(postRepositoryProvider);
  }

  public static PostTagSelectorViewModel newInstance(PostRepository postRepository) {
    return new PostTagSelectorViewModel(postRepository);
  }
}
