/*
 * Tests check that the console appender writes each level's number on its own line, that the
 * disruptor work queue refuses offers past its capacity and hands tasks back in order, that
 * dispatcher-backed executor adapters run tasks and terminate after shutdown, and that list
 * conversion leaves its source unchanged.
 */
package nl.norsarel.kovenant.jvm

import io.github.aldario.twig.appender.*
import io.github.aldario.twig.logger.*
import nl.norsarel.kovenant.disruptor.queue.*
import org.junit.Assert.*
import org.junit.Test
import java.io.*
import java.util.concurrent.*

class LibraryTest {
    @Test
    fun appenderWritesLevelsOnLines() {
        val out = System.out
        val buffer = ByteArrayOutputStream()
        // Standard output is captured and later restored; separators become spaces, so six levels
        // give "10 20 30 40 50 60 ".
        System.setOut(PrintStream(buffer))
        Level.entries.forEach { ConsoleAppender().write("${it.toInt()}") }
        System.setOut(out)
        assertEquals("10 20 30 40 50 60 ", "$buffer".replace(System.lineSeparator(), " "))
    }

    @Test
    fun queueRefusesWhenFull() {
        val queue = disruptorWorkQueue(2)
        val tasks = List(3) { i -> { print(i) } }
        assertEquals(listOf(true, true, false), tasks.map(queue::offer))
        // Only two offers succeeded, so the third poll finds the queue empty.
        assertEquals(listOf(tasks[0], tasks[1], null), List(3) { queue.poll() })
    }

    @Test(timeout = 9000)
    fun poolRunsTasksUntilShutdown() {
        val dispatcher = JvmPackage.asDispatcher(Executors.newSingleThreadExecutor())
        val task = FutureTask { 1 }
        JvmPackage.asExecutor(dispatcher).execute(task)
        assertEquals(1, task.get())
        val service = JvmPackage.asExecutorService(dispatcher)
        assertEquals(2, service.submit(Callable { 2 }).get())
        service.shutdown()
        assertTrue(service.awaitTermination(5, TimeUnit.SECONDS))
    }

    @Test
    fun toMutableListCopies() {
        val source = listOf(1)
        assertTrue(JvmPackage.toMutableList(source).add(2))
        assertEquals(listOf(1), source)
    }
}
