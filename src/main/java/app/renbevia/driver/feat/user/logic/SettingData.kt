/*
 * Holds the settings and driver profile returned by the mobileSetting call in UserApi. Every field
 * is nullable with a null default, so a field missing from the reply stays null.
 */
package app.renbevia.driver.feat.user.logic

import app.renbevia.driver.base.BaseModel

/**
 * The flags are nullable Booleans, so callers must tell null apart from false.
 */
class SettingData(
    val id: String? = null,
    val companyName: String? = null,
    val companyDot: String? = null,
    val address: String? = null,
    val timeZone: String? = null,
    val homeTerminal: String? = null,
    val phoneNumber: String? = null,
    val licenseNumber: String? = null,
    val licenseState: String? = null,
    val userName: String? = null,
    val coDriverUsername: String? = null,
    val email: String? = null,
    val driverName: String? = null,
    val coDriverName: String? = null,
    val pcAllowed: Boolean? = null,
    val ymAllowed: Boolean? = null,
    val manualDriveAllowed: Boolean? = null,
    val cycle: String? = null,
    val shortHaulAllowed: Boolean? = null,
    val cargoType: String? = null,
    val restartHours: String? = null,
    val restBreak: String? = null,
    val vinNumber: String? = null
) : BaseModel()
