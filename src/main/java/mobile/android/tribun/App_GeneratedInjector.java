package mobile.android.tribun;

/**
 * SingletonC implements this; Hilt_App calls it once, in onCreate, to fill App's injected fields.
 */
public interface App_GeneratedInjector {
  void injectApp(App app);
}
