package nl.norsarel.kovenant.jvm

// Adapts a Kotlin function to a Runnable
internal class JvmPackageSamRunnable(private val function: () -> Unit) : Runnable {
    /**
     * Each run calls the wrapped function again; anything it throws reaches the caller of run.
     */
    override fun run() {
        function()
    }
}
