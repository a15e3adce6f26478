/*
 * Wraps KeyModule.provide as a Dagger Factory of String; create returns one shared instance built
 * lazily by the holder class, and get returns the view model key.
 */
package mobile.android.tribun.ui.screens.list_event;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListEventViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ListEventViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the @Provides method ever returns null.
    return Preconditions.checkNotNullFromProvides(ListEventViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ListEventViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ListEventViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
