/*
 * Stores one event as a row of the Room table "event" and turns it into an EventNetwork for
 * sending. toNetwork picks which timestamp field to fill based on whether the send is offline.
 * getDuration measures how much of the event's startTime to endTime span falls inside one log day,
 * using the day start that dayToTime returns (called D below) and D plus one day as the bounds.
 */
package app.renbevia.driver.feat.event.logic

import android.text.format.DateUtils
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.renbevia.driver.base.BaseModel
import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.ext.dayToTime
import app.renbevia.driver.ext.formatToUTCString
import app.renbevia.driver.ext.longTimeInUTC

/**
 * eventTime is the primary key, so two events with the same eventTime share one row.
 */
@Entity(tableName = "event")
data class EventModel(
    @PrimaryKey
    val eventTime: Long,
    val endTime: Long,
    val _id: String?,
    val startTime: Long,
    val logDate: String? = null,
    val odometer: Int? = null,
    val engineHours: Double? = null,
    val eventCode: String? = null,
    val dutyStatus: String? = null,
    val eventStatus: String? = null,
    val recordOrigin: String? = null,
    val manualLocation: String? = null,
    val calculatedLocation: String? = null,
    val notes: List<String?>? = null,
    val certifiedRecordDate: String? = null,
    val seqId: String? = null,
    val version: String? = null,
    val timeDriven: String? = null,
    val timeOnDuty: String? = null,
    val locationSource: String? = null,
    val speed: String? = null,
    val vehicleVin: String? = null,
    val vehicleId: String? = null,
    val vehicleNumber: String? = null,
    val state: String? = null,
    val eldId: String? = null,
    val totalVehicleMiles: String? = null,
    val malfunctionAndDiagnosticCode: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val positioning: String? = null,
    val eventDuration: Long? = null,
    val isStatus: Boolean? = false,
    val isSync: Boolean? = false
) : BaseModel() {

    /**
     * Exactly one of the two time fields is filled: eventTimeOredered when online, dateCreated
     * when offline, both from formatToUTCString of eventTime.
     */
    fun toNetwork(isOffline: Boolean): EventNetwork {
        return EventNetwork(
            locationSource = locationSource,
            eventCode = eventCode,
            logDate = logDate,
            eventTimeOredered = if (isOffline.not()) eventTime.formatToUTCString() else null,
            latitude = latitude?.toString(),
            longitude = longitude?.toString(),
            notes = notes,
            timeDriven = timeDriven,
            timeOnDuty = timeOnDuty,
            odometer = odometer?.toString() ?: "",
            engineHours = engineHours?.toString() ?: "",
            speed = speed,
            version = "1.8.11",
            totalVehicleMiles = totalVehicleMiles,
            malfunctionAndDiagnosticCode = malfunctionAndDiagnosticCode,
            recordOrigin = recordOrigin,
            calculatedLocation = calculatedLocation,
            manualLocation = manualLocation,
            positioning = positioning,
            vehicleId = vehicleId,
            vehicleNumber = "",
            state = state,
            platformName = "Android",
            eldId = if (eldId?.isNotEmpty() == true) eldId else null,
            dateCreated = if (isOffline) eventTime.formatToUTCString() else null
        )
    }

    // The duration is clipped to the given log day
    fun getDuration(logDate: String, timeZone: String): Long {
        // This branch handles an event that began before the log day, so its counted time starts
        // at D instead of startTime.
        return if (startTime < dayToTime(logDate, timeZone)) {
            when {
                // An endTime of 0 marks an event with no end yet, which the else branch treats as
                // still running.
                endTime != 0L -> {
                    when {
                        // The event ends within the day, so only endTime minus D counts; otherwise
                        // the result is D plus DAY_IN_MILLIS minus D, a full 86,400,000 ms.
                        endTime <= dayToTime(logDate, timeZone) + DateUtils.DAY_IN_MILLIS -> {
                            endTime - dayToTime(logDate, timeZone)
                        }
                        else -> dayToTime(
                            logDate,
                            timeZone
                        ) + DateUtils.DAY_IN_MILLIS - dayToTime(logDate, timeZone)
                    }
                }
                else -> {
                    // An open event counts up to longTimeInUTC only when logDate is the current
                    // date in timeZone; on any other day it fills the whole day.
                    when {
                        currentDate(timeZone) == logDate -> {
                            longTimeInUTC - dayToTime(logDate, timeZone)
                        }
                        else -> dayToTime(
                            logDate,
                            timeZone
                        ) + DateUtils.DAY_IN_MILLIS - dayToTime(logDate, timeZone)
                    }
                }
            }
        } else {
            // The event starts inside or after D, so counting starts at startTime.
            when {
                // This check runs before the endTime 0 test, and 0 is never past the day end. For
                // example, startTime D+3,600,000 and endTime D+90,000,000 give 86,400,000 minus
                // 3,600,000, which is 82,800,000.
                endTime > dayToTime(logDate, timeZone) + DateUtils.DAY_IN_MILLIS -> {
                    dayToTime(logDate, timeZone) + DateUtils.DAY_IN_MILLIS - startTime
                }
                endTime != 0L -> endTime - startTime
                else -> {
                    // For an open event, the result runs to longTimeInUTC on today's log date, or
                    // else to the end of the log day.
                    when (currentDate(timeZone)) {
                        logDate -> longTimeInUTC - startTime
                        else -> {
                            dayToTime(
                                logDate,
                                timeZone
                            ) + DateUtils.DAY_IN_MILLIS - startTime
                        }
                    }
                }
            }
        }
    }
}
