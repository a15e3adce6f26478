package nbs.nucleo.android_tribun_player;

/**
 * ActivityC implements this; Hilt calls it to fill TribunNucleoDetailVerticalActivity's injected
 * fields.
 */
public interface TribunNucleoDetailVerticalActivity_GeneratedInjector {
  void injectTribunNucleoDetailVerticalActivity(
      TribunNucleoDetailVerticalActivity tribunNucleoDetailVerticalActivity);
}
