/*
 * Scheduled thread pool for background media work. Its threads are named image-loader-N and run at
 * background priority. Tasks passed to submit or schedule are wrapped in Futures, which keep their
 * failures inside, so afterExecute reads each finished Future and rethrows an execution failure on
 * the worker thread.
 */
package mobile.android.tribun.tribun_me.utils.media

import android.os.Process
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicLong

class MediaThreadExecutor : ScheduledThreadPoolExecutor(
    MODIFIED_AVAILABLE_CORES, ImageLoaderThreadFactory(), ThreadPoolExecutor.AbortPolicy()
) {
    /**
     * On shutdown, pending delayed and periodic tasks are dropped, and a cancelled task leaves the
     * queue at once.
     */
    init {
        continueExistingPeriodicTasksAfterShutdownPolicy = false
        executeExistingDelayedTasksAfterShutdownPolicy = false
        removeOnCancelPolicy = true
    }

    override fun afterExecute(r: Runnable, t: Throwable?) {
        if (t == null && r is Future<*>) {
            val future: Future<*> = r
            if (future.isDone) {
                try {
                    future.get()
                } catch (e: CancellationException) {
                    // SWALLOW
                } catch (e: ExecutionException) {
                    throw RuntimeException(e.cause)
                } catch (e: InterruptedException) {
                    // SWALLOW
                }
            }
        }
    }

    private class ImageLoaderThreadFactory : ThreadFactory {
        private val counter = AtomicLong(1)
        override fun newThread(r: Runnable): Thread {
            return ImageLoaderThread(r, "image-loader-" + counter.getAndIncrement())
        }
    }

    private class ImageLoaderThread(target: Runnable, name: String) : Thread(target, name) {
        override fun run() {
            // The priority is set inside run so it applies to the new thread itself, not to the
            // creating thread.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
            super.run()
        }
    }

    companion object {
        /**
         * For example, 8 processors give 6 threads, and 2 processors give 1 thread after the
         * minimum is applied.
         */
        private val MODIFIED_AVAILABLE_CORES: Int = (
                Runtime.getRuntime().availableProcessors() - 2
                ).coerceAtLeast(1)
    }
}
