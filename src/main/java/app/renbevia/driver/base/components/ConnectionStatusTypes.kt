/*
 * Gives each ELD connection state resource ids for its fill, an optional stroke, its text colour,
 * and optional start and end icons, plus its label, which is a fixed English string rather than a
 * string resource.
 */
package app.renbevia.driver.base.components

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.renbevia.driver.R

/**
 * The looks of ConnectionStatusView for each ELD connection state.
 */
enum class ConnectionStatusTypes(
    @ColorRes val bgColor: Int,
    @ColorRes val strokeColor: Int?,
    @ColorRes val textColor: Int,
    val text: String,
    @DrawableRes val imageStart: Int?,
    @DrawableRes val imageEnd: Int?
) {
    CONNECTED(R.color.green, null, R.color.white, "Connected", R.drawable.ic_bluetooth_on, null),
    DISCONNECTED(R.color.error, null, R.color.white, "Disconnected", R.drawable.ic_bluetooth_off, null),
    /**
     * Offline has a transparent fill and shows its state through the error colour on both stroke
     * and text.
     */
    OFFLINE(R.color.transparent, R.color.error, R.color.error, "Offline", null, null)
}
