/*
 * Wraps a Disruptor ring buffer as a lock-free multi-producer, multi-consumer work queue whose
 * shared read sequence both claims slots and gates producers.
 */
package nl.norsarel.kovenant.disruptor.queue

import com.lmax.disruptor.RingBuffer
import com.lmax.disruptor.Sequence
import nl.norsarel.kovenant.WorkQueue

fun disruptorWorkQueue(capacity: Int): WorkQueue<() -> Unit> = DisruptorWorkQueue(capacity)

// Pollers claim slots by advancing the gating sequence
private class DisruptorWorkQueue<V : Any>(capacity: Int) : WorkQueue<V> {
    private val ring = RingBuffer.createMultiProducer({ arrayOfNulls<Any>(1) }, capacity)
    // Gating stops producers overwriting slots no poller has claimed yet.
    private val read = Sequence().also { ring.addGatingSequences(it) }

    // Returns false instead of blocking when full.
    override fun offer(elem: V) = ring.tryPublishEvent { slot, _ -> slot[0] = elem }

    @Suppress("UNCHECKED_CAST")
    override fun poll(): V? {
        while (true) {
            val last = read.get()
            if (!ring.isAvailable(last + 1)) return null
            val elem = ring[last + 1][0] as V
            // A failed swap means another poller took this slot, so retry.
            if (read.compareAndSet(last, last + 1)) return elem
        }
    }
}
