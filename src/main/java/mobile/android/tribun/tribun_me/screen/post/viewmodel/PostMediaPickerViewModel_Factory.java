/*
 * Builds a new PostMediaPickerViewModel for Dagger on each get() call. The factory keeps two
 * providers, one for PostMediaProvider and one for coil's ImageLoader. get() reads one value from
 * each and hands them, media provider first, to newInstance, which calls the view model
 * constructor.
 */
package mobile.android.tribun.tribun_me.screen.post.viewmodel;

import coil3.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.tribun_me.screen.post.utils.PostMediaProvider;

public final class PostMediaPickerViewModel_Factory implements Factory<PostMediaPickerViewModel> {
  /**
   * This field holds a Provider of PostMediaProvider, not a PostMediaProvider itself, despite its
   * name.
   */
  private final Provider<PostMediaProvider> mediaProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public PostMediaPickerViewModel_Factory(Provider<PostMediaProvider> mediaProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.mediaProvider = mediaProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public PostMediaPickerViewModel get() {
    // Both providers are queried again on every call, so whether instances are shared is decided
    // by how they are bound elsewhere, not here.
    return newInstance(mediaProvider.get(), imageLoaderProvider.get());
  }

  public static PostMediaPickerViewModel_Factory create(
      Provider<PostMediaProvider> mediaProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new PostMediaPickerViewModel_Factory(mediaProvider, imageLoaderProvider);
  }

  public static PostMediaPickerViewModel newInstance(PostMediaProvider mediaProvider,
      ImageLoader imageLoader) {
    return new PostMediaPickerViewModel(mediaProvider, imageLoader);
  }
}
