package nl.norsarel.kovenant.disruptor.queue

import nl.norsarel.kovenant.WorkQueue

/**
 * Callers see only the WorkQueue interface, never the DisruptorWorkQueue type.
 */
fun disruptorWorkQueue(capacity: Int): WorkQueue<() -> Unit> = DisruptorWorkQueue(capacity)
