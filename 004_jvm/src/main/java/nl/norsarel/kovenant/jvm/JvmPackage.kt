package nl.norsarel.kovenant.jvm

import nl.norsarel.kovenant.Dispatcher
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

// Static facade that forwards to the extension functions of this package
@Deprecated("Use the extension functions of this package directly.")
object JvmPackage {
    @JvmStatic
    fun asDispatcher(receiver: Executor): Dispatcher = receiver.asDispatcher()

    @JvmStatic
    fun asExecutor(receiver: Dispatcher): Executor = receiver.asExecutor()

    @JvmStatic
    fun asExecutorService(receiver: Dispatcher): ExecutorService = receiver.asExecutorService()

    /**
     * Returns a new list from the standard library extension, so later changes to it leave the
     * receiver untouched.
     */
    @JvmStatic
    fun <T> toMutableList(receiver: Iterable<T>): MutableList<T> = receiver.toMutableList()
}
