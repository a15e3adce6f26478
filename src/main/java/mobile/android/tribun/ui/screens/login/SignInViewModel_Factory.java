/*
 * Builds SignInViewModel, which takes no dependencies, so create returns one shared factory from a
 * lazily loaded holder and get just calls the no-argument constructor.
 */
package mobile.android.tribun.ui.screens.login;

import dagger.internal.Factory;

public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  @Override
  public SignInViewModel get() {
    return newInstance();
  }

  public static SignInViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SignInViewModel newInstance() {
    return new SignInViewModel();
  }

  private static final class InstanceHolder {
    private static final SignInViewModel_Factory INSTANCE = new SignInViewModel_Factory();
  }
}
