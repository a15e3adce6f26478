/*
 * Supplies PostMediaProvider to Dagger. Each get() reads one Context from the stored provider and
 * passes it to the PostMediaProvider constructor through newInstance. The static create() wraps a
 * provider in a new factory.
 */
package mobile.android.tribun.tribun_me.screen.post.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostMediaProvider_Factory implements Factory<PostMediaProvider> {
  private final Provider<Context> contextProvider;

  public PostMediaProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PostMediaProvider get() {
    return newInstance(contextProvider.get());
  }

  public static PostMediaProvider_Factory create(Provider<Context> contextProvider) {
    return new PostMediaProvider_Factory(contextProvider);
  }

  public static PostMediaProvider newInstance(Context context) {
    return new PostMediaProvider(context);
  }
}
