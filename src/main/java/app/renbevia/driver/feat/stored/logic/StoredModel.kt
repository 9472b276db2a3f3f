/*
 * Stores one record as a row in the Room table "stored" and converts it to StoredNetwork for
 * sending. startTime is the primary key, so two records with the same start time share one key.
 * isSync defaults to false for new rows.
 */
package app.renbevia.driver.feat.stored.logic

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.renbevia.driver.base.BaseModel
import app.renbevia.driver.ext.formatToUTCString

@Entity(tableName = "stored")
data class StoredModel(
    @PrimaryKey
    val startTime: Long,
    val endTime: Long,
    val id: String? = null,
    val logDate: String? = null,
    val odometer: Int? = null,
    val engineHours: Double? = null,
    val eventCode: String? = null,
    val manualLocation: String? = null,
    val calculatedLocation: String? = null,
    val speed: String? = null,
    val vehicleId: String? = null,
    val vehicleNumber: String? = null,
    val eldId: String? = null,
    val totalVehicleMiles: String? = null,
    val malfunctionAndDiagnosticCode: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val isSync: Boolean? = false
) : BaseModel() {

    /**
     * Sends only some fields. startTime becomes a UTC string through formatToUTCString, and the
     * numbers become strings while null stays null. endTime, manualLocation, the vehicle and ELD
     * fields and isSync are not sent.
     */
    fun toNetwork() =
        StoredNetwork(
            startTime.formatToUTCString(),
            id,
            logDate,
            odometer?.toString(),
            engineHours?.toString(),
            eventCode,
            calculatedLocation,
            speed,
            latitude = latitude?.toString(),
            longitude = longitude?.toString()
        )

}
