/*
 * Builds MixpanelManagerImpl from two dependencies, a MixpanelAPI and an MPSessionReplayInstance,
 * each held behind its own provider. get() resolves both and passes them to newInstance, which
 * invokes the two-argument constructor.
 */
package mobile.android.tribun.shared.analytics.mixpanel;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.mixpanel.android.sessionreplay.MPSessionReplayInstance;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MixpanelManagerImpl_Factory implements Factory<MixpanelManagerImpl> {
  private final Provider<MixpanelAPI> mixpanelProvider;

  private final Provider<MPSessionReplayInstance> replayProvider;

  public MixpanelManagerImpl_Factory(Provider<MixpanelAPI> mixpanelProvider,
      Provider<MPSessionReplayInstance> replayProvider) {
    this.mixpanelProvider = mixpanelProvider;
    this.replayProvider = replayProvider;
  }

  @Override
  public MixpanelManagerImpl get() {
    // Java evaluates arguments left to right, so mixpanelProvider is resolved before
    // replayProvider. If the first one throws, the replay provider is never asked.
    return newInstance(mixpanelProvider.get(), replayProvider.get());
  }

  public static MixpanelManagerImpl_Factory create(Provider<MixpanelAPI> mixpanelProvider,
      Provider<MPSessionReplayInstance> replayProvider) {
    return new MixpanelManagerImpl_Factory(mixpanelProvider, replayProvider);
  }

  public static MixpanelManagerImpl newInstance(MixpanelAPI mixpanel,
      MPSessionReplayInstance replay) {
    return new MixpanelManagerImpl(mixpanel, replay);
  }
}
