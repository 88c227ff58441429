package io.github.aldario.twig.logger

/**
 * Enum representing different log levels.
 */
enum class Level {
    /**
     * Declared from least to most severe, so enum comparison agrees with toInt.
     */
    TRACE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
    FATAL,
}

/**
 * Numeric value of the level, rising in steps of ten from TRACE to FATAL.
 */
fun Level.toInt(): Int =
    when (this) {
        Level.TRACE -> 10
        Level.DEBUG -> 20
        Level.INFO -> 30
        Level.WARN -> 40
        Level.ERROR -> 50
        Level.FATAL -> 60
    }
