/*
 * Supplies ContentLimitProvider, which takes no dependencies, so one factory object can serve
 * every caller.
 */
package mobile.android.tribun.repositories;

import dagger.internal.Factory;

public final class ContentLimitProvider_Factory implements Factory<ContentLimitProvider> {
  @Override
  public ContentLimitProvider get() {
    return newInstance();
  }

  public static ContentLimitProvider_Factory create() {
    // Returns the one shared factory, which the JVM creates when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static ContentLimitProvider newInstance() {
    return new ContentLimitProvider();
  }

  private static final class InstanceHolder {
    private static final ContentLimitProvider_Factory INSTANCE = new ContentLimitProvider_Factory();
  }
}
