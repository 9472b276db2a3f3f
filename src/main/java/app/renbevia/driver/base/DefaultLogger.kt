/*
 * Each call sets a one-shot Timber tag from the SDK's tag, then logs the message at the matching
 * level.
 */
package app.renbevia.driver.base

import com.pt.sdk.Logger
import timber.log.Timber

/**
 * Sends the ELD SDK's log lines to Timber.
 */
class DefaultLogger : Logger {

    override fun i(tag: String, msg: String) {
        Timber.tag(tag).i(msg)
    }

    override fun w(tag: String, msg: String) {
        Timber.tag(tag).w(msg)
    }
}
