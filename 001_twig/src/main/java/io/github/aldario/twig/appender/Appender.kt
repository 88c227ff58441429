package io.github.aldario.twig.appender

/**
 * Interface for log appenders.
 */
interface Appender {
    /**
     * Takes one complete entry as text; each implementation decides where it goes.
     */
    fun write(logEntry: String)
}
