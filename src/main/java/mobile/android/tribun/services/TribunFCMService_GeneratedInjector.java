/*
 * Declares one method that injects dependencies into an existing instance of the service.
 */
package mobile.android.tribun.services;

public interface TribunFCMService_GeneratedInjector {
  void injectTribunFCMService(TribunFCMService tribunFCMService);
}
