/*
 * Reports whether an active network is connected, treating a null context or a missing service as
 * offline.
 */
package app.renbevia.driver.ext

import android.content.Context
import android.net.ConnectivityManager

fun isInternetAvailable(ctx: Context?): Boolean {
    val connectivityManager =
        ctx?.applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    return connectivityManager?.activeNetworkInfo?.isConnected ?: false
}
