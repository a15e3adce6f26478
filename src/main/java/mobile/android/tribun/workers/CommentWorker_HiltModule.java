/*
 * Registers the CommentWorker assisted factory in a Dagger map of worker factories, keyed by the
 * worker's fully qualified class name.
 */
package mobile.android.tribun.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface CommentWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("mobile.android.tribun.workers.CommentWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(CommentWorker_AssistedFactory factory);
}
