package nl.norsarel.kovenant.jfx

/** Wraps a function so it can be passed where a Runnable is expected. */
private class Function0Runnable(private val function: () -> Unit) : Runnable {
    override fun run() {
        // Any exception the function throws propagates out of run unchanged.
        function()
    }
}
