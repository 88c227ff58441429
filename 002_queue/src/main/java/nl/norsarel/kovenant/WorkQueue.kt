package nl.norsarel.kovenant

// Bounded queue: offer is false when full, poll null when empty
interface WorkQueue<V : Any> {
    fun offer(elem: V): Boolean

    /**
     * V is non-null, so null can only mean empty.
     */
    fun poll(): V?
}
