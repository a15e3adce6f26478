/*
 * Presents KeyModule's class-name string as a stateless Dagger Factory. get() and the static
 * provide() both call KeyModule.provide and run the value through checkNotNullFromProvides, which
 * throws on a null result. With no fields to hold, create() returns a single shared instance.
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
public final class BookmarkVideoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BookmarkVideoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BookmarkVideoViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class delays creating the singleton until create() first reads it, and JVM class
  // initialization makes that creation thread-safe.
  private static final class InstanceHolder {
    private static final BookmarkVideoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookmarkVideoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
