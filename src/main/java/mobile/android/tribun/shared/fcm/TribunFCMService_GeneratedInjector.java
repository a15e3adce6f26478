/*
 * Declares the single method a component uses to inject a TribunFCMService.
 */
package mobile.android.tribun.shared.fcm;

public interface TribunFCMService_GeneratedInjector {
  void injectTribunFCMService(TribunFCMService tribunFCMService);
}
