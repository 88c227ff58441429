package io.github.aldario.twig.appender

/**
 * Appender that writes log entries to standard output.
 */
class ConsoleAppender : Appender {
    override fun write(logEntry: String) {
        // println adds the line separator, so each entry lands on its own line.
        println(logEntry)
    }
}
