/*
 * A BroadcastReceiver that, on every broadcast it is registered for, checks internet availability
 * and passes the result to onChange.
 */
package app.renbevia.driver.feat.offline

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.renbevia.driver.ext.isInternetAvailable

/**
 * Reports each connectivity change as connected or not.
 */
class ConnectionReceiver(private val onChange: (Boolean) -> Unit) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        onChange(isInternetAvailable(context))
    }
}
