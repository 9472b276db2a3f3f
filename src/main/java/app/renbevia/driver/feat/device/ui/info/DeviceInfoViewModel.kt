/*
 * Exposes the night-mode switch as a plain property that reads and writes straight through to
 * DeviceRepository, so no value is held here.
 */
package app.renbevia.driver.feat.device.ui.info

import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.feat.device.logic.DeviceRepository

/**
 * The phone's own choices; the night-mode choice is kept in the device preferences.
 */
class DeviceInfoViewModel(private val repository: DeviceRepository) : BaseViewModel() {

    var isDarkModeOn: Boolean
        get() = repository.isDarkModeOn
        set(value) {
            repository.isDarkModeOn = value
        }
}
