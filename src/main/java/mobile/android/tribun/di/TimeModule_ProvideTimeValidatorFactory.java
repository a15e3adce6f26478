/*
 * Produces a TimeValidator from an Android Context: get() reads the Context from its provider and
 * passes it to provideTimeValidator. That method delegates to TimeModule.INSTANCE and throws
 * NullPointerException if the module returns null.
 */
package mobile.android.tribun.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobile.android.tribun.shared.common.utils.TimeValidator;

public final class TimeModule_ProvideTimeValidatorFactory implements Factory<TimeValidator> {
  /**
   * Queried on each get(), so the Context handed to TimeModule is whatever this provider supplies
   * at call time.
   */
  private final Provider<Context> contextProvider;

  public TimeModule_ProvideTimeValidatorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TimeValidator get() {
    return provideTimeValidator(contextProvider.get());
  }

  public static TimeModule_ProvideTimeValidatorFactory create(Provider<Context> contextProvider) {
    return new TimeModule_ProvideTimeValidatorFactory(contextProvider);
  }

  public static TimeValidator provideTimeValidator(Context context) {
    return Preconditions.checkNotNullFromProvides(TimeModule.INSTANCE.provideTimeValidator(context));
  }
}
