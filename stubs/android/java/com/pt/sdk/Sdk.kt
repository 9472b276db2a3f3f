// Stand-in for the PT30 ELD SDK (com.pt.sdk), which cannot be had here; only what EldService and App call,
// played by one simulated tracker (SimulatedTracker).
package com.pt.sdk

import android.content.Context

/** The SDK's entry point: App sets the logger and initializes it once at start. */
class Sdk private constructor() {
    var logger: Logger? = null

    fun initialize(context: Context) {
        logger?.i("Sdk", "initialized in ${context.packageName}")
    }

    companion object {
        private val instance = Sdk()

        @JvmStatic
        fun getInstance(): Sdk = instance
    }
}
