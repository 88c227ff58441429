package nl.norsarel.kovenant

interface Dispatcher {
    fun offer(task: () -> Unit): Boolean

    // When forced, also drops the waiting tasks and returns them
    fun stop(force: Boolean = false): List<() -> Unit>

    val stopped: Boolean
    val terminated: Boolean
}
