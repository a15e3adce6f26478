/*
 * Supplies TimeValidator objects, each constructed with an Android Context taken from a stored
 * provider every time get() runs.
 */
package mobile.android.tribun.shared.common.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeValidator_Factory implements Factory<TimeValidator> {
  private final Provider<Context> contextProvider;

  public TimeValidator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TimeValidator get() {
    return newInstance(contextProvider.get());
  }

  public static TimeValidator_Factory create(Provider<Context> contextProvider) {
    return new TimeValidator_Factory(contextProvider);
  }

  /**
   * Lets a caller that already has a Context build a TimeValidator without any provider.
   */
  public static TimeValidator newInstance(Context context) {
    return new TimeValidator(context);
  }
}
