/*
 * Holds one row of the date table and can turn that row into the request that certifies the day.
 */
package app.renbevia.driver.feat.date.logic

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.renbevia.driver.base.BaseModel
import app.renbevia.driver.ext.formatToUTCString

/**
 * One log day of the `date` table. form and violation are worked out by DateDao.getAll from the
 * doc and violation tables.
 */
@Entity(tableName = "date")
data class DateEntity(
    @PrimaryKey
    val id: String?,
    val logDate: String?,
    val timeDriven: Long? = null,
    val certified: Boolean? = null,
    val violation: Boolean? = null,
    val form: Boolean? = null,
    val sync: Boolean? = null,
    val coDriverUsername: String? = null,
    val coDriverFullName: String? = null,
    val certificationNumber: Int? = null
) : BaseModel() {

    /**
     * Certifies this day at the given time (epoch millis, sent as a UTC string).
     */
    fun toCertifyNetwork(time: Long): CertifyNetwork {
        // A null logDate is sent as an empty string; the request always carries exactly one date.
        return CertifyNetwork(arrayListOf(logDate ?: ""), time.formatToUTCString())
    }
}
