/*
 * Converts between Java executors and Dispatcher in both directions, plus a deprecated static
 * facade for Java callers. An Executor wrapped as a Dispatcher turns a RejectedExecutionException
 * into a false result from offer. A Dispatcher wrapped as an ExecutorService throws
 * RejectedExecutionException when offer returns false. Lifecycle calls only reach executors that
 * are also an ExecutorService.
 */
package nl.norsarel.kovenant.jvm

import nl.norsarel.kovenant.Dispatcher
import java.util.concurrent.*

// Static facade that forwards to the extension functions of this package
@Deprecated("Use the extension functions of this package directly.")
object JvmPackage {
    @JvmStatic
    fun asDispatcher(receiver: Executor): Dispatcher = receiver.asDispatcher()

    @JvmStatic
    fun asExecutor(receiver: Dispatcher): Executor = receiver.asExecutor()

    @JvmStatic
    fun asExecutorService(receiver: Dispatcher): ExecutorService = receiver.asExecutorService()

    @JvmStatic
    fun <T> toMutableList(receiver: Iterable<T>): MutableList<T> = receiver.toMutableList()
}

fun Executor.asDispatcher(): Dispatcher {
    // A plain Executor gives a null service, so stop does nothing and stopped and terminated stay
    // false.
    val service = this as? ExecutorService
    return object : Dispatcher {
        override fun offer(task: () -> Unit) =
            try {
                execute(JvmPackageSamRunnable(task))
                true
            } catch (e: RejectedExecutionException) {
                false
            }

        override fun stop(force: Boolean): List<() -> Unit> {
            // A forced stop returns the queued Runnables that never ran, each exposed as a
            // function.
            if (force) return service?.shutdownNow().orEmpty().map { it::run }
            service?.shutdown()
            return emptyList()
        }

        override val stopped get() = service?.isShutdown == true
        override val terminated get() = service?.isTerminated == true
    }
}

fun Dispatcher.asExecutor(): Executor = asExecutorService()

fun Dispatcher.asExecutorService(): ExecutorService = object : AbstractExecutorService() {
    override fun execute(command: Runnable) {
        if (!offer(command::run)) throw RejectedExecutionException()
    }

    override fun shutdown() {
        stop()
    }

    // Tasks that never ran come back from stop as functions and are wrapped again as Runnables.
    override fun shutdownNow(): List<Runnable> = stop(force = true).map(::JvmPackageSamRunnable)

    override fun isShutdown() = stopped

    override fun isTerminated() = terminated

    override fun awaitTermination(timeout: Long, unit: TimeUnit): Boolean {
        val end = System.nanoTime() + unit.toNanos(timeout)
        // Polls every millisecond until terminated or the deadline passes; a zero or negative
        // timeout skips the loop and checks once.
        while (!terminated && System.nanoTime() < end) Thread.sleep(1)
        return terminated
    }
}
