package nbs.nucleo.android_tribun_player;

/**
 * ActivityC implements this; Hilt calls it to fill TribunNucleoDetailActivity's injected fields.
 */
public interface TribunNucleoDetailActivity_GeneratedInjector {
  void injectTribunNucleoDetailActivity(TribunNucleoDetailActivity tribunNucleoDetailActivity);
}
