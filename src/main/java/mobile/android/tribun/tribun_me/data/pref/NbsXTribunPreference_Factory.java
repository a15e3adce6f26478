/*
 * Creates NbsXTribunPreference instances from a Context supplied through a Provider. get()
 * resolves the Context at call time and hands it to newInstance, which just calls the constructor.
 */
package mobile.android.tribun.tribun_me.data.pref;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NbsXTribunPreference_Factory implements Factory<NbsXTribunPreference> {
  private final Provider<Context> contextProvider;

  public NbsXTribunPreference_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NbsXTribunPreference get() {
    return newInstance(contextProvider.get());
  }

  public static NbsXTribunPreference_Factory create(Provider<Context> contextProvider) {
    return new NbsXTribunPreference_Factory(contextProvider);
  }

  /**
   * Takes the Context directly and bypasses the provider, building a new object on each call.
   */
  public static NbsXTribunPreference newInstance(Context context) {
    return new NbsXTribunPreference(context);
  }
}
