/*
 * Describes one duty status for display: its event code, short label, title and color resource,
 * with shared preset instances for the six statuses.
 */
package app.renbevia.driver.feat.event.logic

import androidx.annotation.ColorRes
import app.renbevia.driver.R

data class StatusModel(
    val code: String,
    val short: String,
    val title: String,
    @ColorRes val color: Int,
    val isSelected: Boolean? = false,
    val isTemp: Boolean? = false
) {

    companion object {
        /**
         * These presets leave isSelected and isTemp at their default of false.
         */
        val SB = StatusModel("DS_SB", "SB", "SB", R.color.yellow)
        val OFF = StatusModel("DS_OFF", "OFF", "OFF Duty", R.color.gray)
        val ON = StatusModel("DS_ON", "ON", "ON Duty", R.color.primary)
        val PC = StatusModel("DR_IND_PC", "PC", "PC", R.color.purple)
        val YM = StatusModel("DR_IND_YM", "YM", "YM", R.color.orange_dark)
        val D = StatusModel("DS_D", "D", "D", R.color.green)
    }
}
