/*
 * Wraps KeyModule's class-name string as a stateless Dagger Factory. Both get() and the static
 * provide() call KeyModule.provide and pass the result through checkNotNullFromProvides, which
 * throws if the method returns null. Because there is no state, create() always hands back one
 * shared instance.
 */
package mobile.android.tribun.core.viewmodels.bookmark;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BookmarkShortsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BookmarkShortsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BookmarkShortsViewModel_HiltModules.KeyModule.provide());
  }

  // The nested holder builds the single instance only when create() first touches it, relying on
  // JVM class initialization for thread safety.
  private static final class InstanceHolder {
    private static final BookmarkShortsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookmarkShortsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
