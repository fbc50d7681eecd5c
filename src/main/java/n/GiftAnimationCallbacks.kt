package n

import androidx.arch.core.executor.ArchTaskExecutor
import java.util.concurrent.Executor

/**
 * The executors that list diffs run on: the main thread and the shared background pool.
 */
object GiftAnimationCallbacks {
    val mainThreadExecutor: Executor = ArchTaskExecutor.getMainThreadExecutor()
    val backgroundExecutor: Executor = ArchTaskExecutor.getIOThreadExecutor()
}
