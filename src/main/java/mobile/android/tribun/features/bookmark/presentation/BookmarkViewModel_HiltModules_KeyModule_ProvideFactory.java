/*
 * Supplies the BookmarkViewModel key string to Dagger. It delegates to KeyModule.provide and
 * passes the result through Preconditions.checkNotNullFromProvides, which throws if the value is
 * null. The factory has no fields, so create hands out one shared instance held in InstanceHolder.
 */
package mobile.android.tribun.features.bookmark.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookmarkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BookmarkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BookmarkViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized only on first access, so this single instance is built
     * lazily and under the JVM's thread-safe class initialization.
     */
    private static final BookmarkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookmarkViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
