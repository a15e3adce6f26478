/*
 * Builds PostLocationViewModel, which takes no dependencies. Every create() call returns the one
 * shared factory in InstanceHolder, while each get() builds a fresh view model.
 */
package mobile.android.tribun.tribun_me.screen.post.viewmodel;

import dagger.internal.Factory;

public final class PostLocationViewModel_Factory implements Factory<PostLocationViewModel> {
  @Override
  public PostLocationViewModel get() {
    return newInstance();
  }

  public static PostLocationViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PostLocationViewModel newInstance() {
    return new PostLocationViewModel();
  }

  /**
   * The holder class is initialized only when create() first reads it, so the shared factory is
   * built lazily, and JVM class initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final PostLocationViewModel_Factory INSTANCE = new PostLocationViewModel_Factory();
  }
}
