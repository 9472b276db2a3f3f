// Stand-in for the PT30 ELD SDK (com.pt.sdk), which cannot be had here; only what EldService and App call,
// played by one simulated tracker (SimulatedTracker).
package com.pt.sdk

/** An SDK failure, as onFileUpdateFailed reports it. */
class TSError(val message: String?)
