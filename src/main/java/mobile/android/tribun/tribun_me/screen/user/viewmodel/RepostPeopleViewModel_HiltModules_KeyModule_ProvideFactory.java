/*
 * Hands Dagger the RepostPeopleViewModel key string via one shared factory object. get() and the
 * static provide() both return KeyModule.provide's string after Dagger's not-null check, which
 * throws if it is null.
 */
package mobile.android.tribun.tribun_me.screen.user.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepostPeopleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RepostPeopleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RepostPeopleViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder is initialised on the first access to INSTANCE from create(), so the one factory
   * instance is created lazily and only once.
   */
  private static final class InstanceHolder {
    private static final RepostPeopleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RepostPeopleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
