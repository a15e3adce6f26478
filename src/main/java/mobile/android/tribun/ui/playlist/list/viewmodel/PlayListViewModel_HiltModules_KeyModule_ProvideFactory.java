/*
 * Supplies the PlayListViewModel key string to Dagger's set binding through one shared, stateless
 * instance.
 */
package mobile.android.tribun.ui.playlist.list.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlayListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlayListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers creating INSTANCE until create is first called, and JVM class
   * initialisation makes that lazy creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final PlayListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
