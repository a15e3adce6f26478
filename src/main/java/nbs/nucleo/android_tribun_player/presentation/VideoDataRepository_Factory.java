/*
 * Supplies VideoDataRepository instances for Dagger. create returns one shared factory, held by a
 * lazily loaded holder class, while get and newInstance build a new repository on every call.
 */
package nbs.nucleo.android_tribun_player.presentation;

import dagger.internal.Factory;

public final class VideoDataRepository_Factory implements Factory<VideoDataRepository> {
  @Override
  public VideoDataRepository get() {
    return newInstance();
  }

  public static VideoDataRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoDataRepository newInstance() {
    return new VideoDataRepository();
  }

  private static final class InstanceHolder {
    private static final VideoDataRepository_Factory INSTANCE = new VideoDataRepository_Factory();
  }
}
