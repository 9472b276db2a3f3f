/*
 * Carries one event with every field optional and numbers kept as text, and maps it to the stored
 * EventModel row through toEntity, flattening the nested vehicle into its VIN, id and number.
 */
package app.renbevia.driver.feat.event.logic

import app.renbevia.driver.base.BaseModel
import app.renbevia.driver.ext.formatToUTCLong
import app.renbevia.driver.feat.vehicle.logic.VehicleModel
import unnamed.isStatus

data class EventDate(
	val _id: String? = null,
	val seqId: String? = null,
	val logDate: String? = null,
	val odometer: String? = null,
	val engineHours: String? = null,
	val eventCode: String? = null,
	val vehicleId: VehicleModel? = null,
	val eventDateTime: String? = null,
	val eventTime: String? = null,
	val recordOrigin: String? = null,
	val manualLocation: String? = null,
	val calculatedLocation: String? = null,
	val notes: List<String?>? = null,
	val certifiedRecordDate: String? = null,
	val eventEndDateTime: String? = null,
) : BaseModel() {
	/**
	 * eventTime takes the given eventTime first, then eventDateTime parsed as UTC, else 0.
	 * Unparsable numbers become null: "12.5" gives odometer null but engineHours 12.5. A missing
	 * _id becomes an empty string.
	 */
	fun toEntity(logDate: String, eventTime: Long? = null): EventModel {
		// Computed before the row is built so it can be the fallback when no eventTime argument is
		// passed; it is null when the source field is null.
		val eventDateTime = this.eventDateTime?.formatToUTCLong()
		// The two positional 0L values fill fixed constructor slots; rows built here are always
		// marked isSync true, and a null vehicleId leaves all three vehicle columns null.
		return EventModel(
			eventTime = eventTime ?: eventDateTime ?: 0L,
			0L,
			_id = _id ?: "",
			0L,
			logDate = logDate,
			seqId = seqId,
			odometer = odometer?.toIntOrNull(),
			engineHours = engineHours?.toDoubleOrNull(),
			eventCode = eventCode,
			recordOrigin = recordOrigin,
			manualLocation = manualLocation,
			calculatedLocation = calculatedLocation,
			notes = notes,
			certifiedRecordDate = certifiedRecordDate,
			vehicleVin = vehicleId?.vin,
			vehicleId = vehicleId?._id,
			vehicleNumber = vehicleId?.vehicleNumber,
			isStatus = eventCode?.isStatus,
			isSync = true
		)
	}
}
