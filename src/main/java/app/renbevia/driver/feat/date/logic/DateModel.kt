package app.renbevia.driver.feat.date.logic

import app.renbevia.driver.base.BaseModel
import app.renbevia.driver.feat.driver.logic.DriverModel
import app.renbevia.driver.feat.event.logic.EventDate
import app.renbevia.driver.feat.violation.logic.ViolationModel

data class DateModel(
    val id: String? = null, val logDate: String? = null,
    val isCertified: Boolean = false, val timeOnDuty: Long = 0L,
    val form: Boolean? = false, val sync: Boolean? = false,
    val timeDriven: Long? = null, val hosEvents: List<EventDate>? = null,
    val trailers: List<String>? = null, val shippingDoc: List<String>? = null,
    val violations: List<ViolationModel>? = null,
    val coDriver: DriverModel? = null,
    val certificationNumber: Int? = null
) : BaseModel() {

    /**
     * Only the id, date, certification, drive time and co-driver names are copied; events,
     * trailers, shipping docs, violations and the sync flag are dropped. A null id becomes an
     * empty string, and the entity's sync is always true.
     */
    fun toEntity(): DateEntity {
        return DateEntity(
            id = id ?: "",
            logDate = logDate,
            certified = isCertified,
            timeDriven = timeDriven,
            sync = true,
            coDriverFullName = coDriver?.fullName,
            coDriverUsername = coDriver?.userName,
            certificationNumber = certificationNumber
        )
    }

}
