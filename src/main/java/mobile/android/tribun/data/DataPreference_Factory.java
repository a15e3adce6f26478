/*
 * Creates DataPreference objects for Dagger from an Android Context. get() asks the context
 * provider for a Context and hands it to newInstance, so each call constructs a new
 * DataPreference.
 */
package mobile.android.tribun.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataPreference_Factory implements Factory<DataPreference> {
  private final Provider<Context> contextProvider;

  public DataPreference_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataPreference get() {
    return newInstance(contextProvider.get());
  }

  public static DataPreference_Factory create(Provider<Context> contextProvider) {
    return new DataPreference_Factory(contextProvider);
  }

  public static DataPreference newInstance(Context context) {
    return new DataPreference(context);
  }
}
