/*
 * Declares the single inject method through which a component fills MainActivity's fields.
 */
package mobile.android.tribun;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
