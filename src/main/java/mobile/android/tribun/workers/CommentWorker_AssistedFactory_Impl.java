/*
 * Implements the CommentWorker assisted factory by passing each create call to
 * CommentWorker_Factory, and wraps one instance in a Provider for injection.
 */
package mobile.android.tribun.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CommentWorker_AssistedFactory_Impl implements CommentWorker_AssistedFactory {
  private final CommentWorker_Factory delegateFactory;

  CommentWorker_AssistedFactory_Impl(CommentWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CommentWorker create(Context context, WorkerParameters workerParams) {
    // The caller supplies the context and parameters, and the delegate supplies the repository.
    return delegateFactory.get(context, workerParams);
  }

  public static Provider<CommentWorker_AssistedFactory> create(
      CommentWorker_Factory delegateFactory) {
    // InstanceFactory returns this same implementation object on every get.
    return InstanceFactory.create(new CommentWorker_AssistedFactory_Impl(delegateFactory));
  }
}
