/*
 * Creates OvalSession objects backed by a DataPreference. get() takes a DataPreference from the
 * stored provider and passes it to newInstance, which calls the OvalSession constructor, so every
 * call yields a new OvalSession.
 */
package mobile.android.tribun.data.ovaltracker.local;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobile.android.tribun.data.DataPreference;

public final class OvalSession_Factory implements Factory<OvalSession> {
  private final Provider<DataPreference> dataProvider;

  public OvalSession_Factory(Provider<DataPreference> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public OvalSession get() {
    return newInstance(dataProvider.get());
  }

  public static OvalSession_Factory create(Provider<DataPreference> dataProvider) {
    return new OvalSession_Factory(dataProvider);
  }

  public static OvalSession newInstance(DataPreference data) {
    return new OvalSession(data);
  }
}
