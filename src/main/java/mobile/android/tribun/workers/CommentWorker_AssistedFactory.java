/*
 * Declares a Dagger assisted factory that builds CommentWorker from context and parameters.
 */
package mobile.android.tribun.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface CommentWorker_AssistedFactory extends WorkerAssistedFactory<CommentWorker> {
}
