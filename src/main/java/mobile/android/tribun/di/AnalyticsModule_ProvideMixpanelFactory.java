/*
 * Supplies the MixpanelAPI client by passing the Context to AnalyticsModule.provideMixpanel each
 * time get() runs. Any caching comes from the component's scope for this binding, not from this
 * factory. A null result throws a NullPointerException.
 */
package mobile.android.tribun.di;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideMixpanelFactory implements Factory<MixpanelAPI> {
  private final Provider<Context> contextProvider;

  public AnalyticsModule_ProvideMixpanelFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MixpanelAPI get() {
    return provideMixpanel(contextProvider.get());
  }

  public static AnalyticsModule_ProvideMixpanelFactory create(Provider<Context> contextProvider) {
    return new AnalyticsModule_ProvideMixpanelFactory(contextProvider);
  }

  public static MixpanelAPI provideMixpanel(Context context) {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideMixpanel(context));
  }
}
