/*
 * Builds CommentWorker instances by pairing per-call context and parameters with a
 * CommentRepository fetched from an injected provider.
 */
package mobile.android.tribun.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import mobile.android.tribun.repositories.CommentRepository;

public final class CommentWorker_Factory {
  private final Provider<CommentRepository> commentRepoProvider;

  public CommentWorker_Factory(Provider<CommentRepository> commentRepoProvider) {
    this.commentRepoProvider = commentRepoProvider;
  }

  public CommentWorker get(Context ctx, WorkerParameters params) {
    // The provider is queried on each call, so each worker gets whatever instance the repository
    // binding yields at that moment.
    return newInstance(ctx, params, commentRepoProvider.get());
  }

  public static CommentWorker_Factory create(Provider<CommentRepository> commentRepoProvider) {
    return new CommentWorker_Factory(commentRepoProvider);
  }

  /**
   * Static path that skips the provider and takes the repository directly.
   */
  public static CommentWorker newInstance(Context ctx, WorkerParameters params,
      CommentRepository commentRepo) {
    return new CommentWorker(ctx, params, commentRepo);
  }
}
