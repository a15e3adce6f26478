/*
 * Declares the single method a component uses to inject a DeeplinkActivity.
 */
package mobile.android.tribun.shared.deeplink;

public interface DeeplinkActivity_GeneratedInjector {
  void injectDeeplinkActivity(DeeplinkActivity deeplinkActivity);
}
