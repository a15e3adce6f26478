/*
 * Dagger factory for the String given by PlaylistDetailViewModel_HiltModules.KeyModule.provide();
 * the instance from create() is shared, and get() simply calls the static provide().
 */
package mobile.android.tribun.ui.playlist.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlaylistDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlaylistDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // key.
    return Preconditions.checkNotNullFromProvides(PlaylistDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PlaylistDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlaylistDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
