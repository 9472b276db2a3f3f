/*
 * Builds duty and certification events from vehicle, ELD and location data, stores them through
 * EventDao and turns status events into step-chart points for an hours-of-service graph. Saving
 * either writes the event directly or first resolves its place name and state, with the pending
 * lookups held in one CompositeDisposable. The chart path runs from getHOSFromLocal through
 * getGraphData and getDataSet down to getHrMins, which maps each event time to fractional hours of
 * the day in the given zone. Both event factories set isSync to false, and getEventModel and
 * getCertifyEvent also give each event a fresh random UUID.
 */
package app.renbevia.driver.feat.event.logic

import app.renbevia.driver.ext.getCalculatedLocation
import app.renbevia.driver.feat.dashboard.logic.DashboardPreference
import app.renbevia.driver.feat.date.logic.DateEntity
import app.renbevia.driver.feat.eld.logic.EldModel
import app.renbevia.driver.feat.eld.service.EldService
import app.renbevia.driver.feat.location.logic.LocationModel
import app.renbevia.driver.feat.stored.logic.StoredModel
import app.renbevia.driver.feat.vehicle.logic.VehicleModel
import com.github.mikephil.charting.data.Entry
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Calendar
import java.util.TimeZone
import java.util.UUID
import unnamed.isStatus

class EventRepository(
    private val dashboardPreference: DashboardPreference,
    private val dao: EventDao
) {
    private val disposable = CompositeDisposable()


    /**
     * Re-queried from the DAO on every access; nothing is cached here.
     */
    val event get() = dao.getEvent()

    /**
     * A new list on every access, always in the order SB, OFF, ON, PC, YM, D.
     */
    val fromLocal: List<StatusModel> get() = arrayListOf(
        StatusModel.SB,
        StatusModel.OFF,
        StatusModel.ON,
        StatusModel.PC,
        StatusModel.YM,
        StatusModel.D
    )

    /**
     * Only events whose isStatus is true reach the chart; the points are computed eagerly and
     * wrapped in an already-completed Single.
     */
    fun getHOSFromLocal(
        isCurrentDate: Boolean,
        timeZone: String,
        eventList: List<EventModel>
    ): Single<List<Entry>> = Single.just(
        getGraphData(
            isCurrentDate,
            timeZone,
            eventList.filter { it.isStatus == true }
        )
    )

    fun getEventsByDate(date: String, start: Long, end: Long): Single<List<EventModel>> =
        dao.getByDate(date)

    fun saveToLocal(event: EventModel) {
        // The event is written once the location lookup ends. If the lookup fails, the event is
        // saved with the place and state it already had. Missing coordinates are looked up as 0.0.
        disposable.add(
            getCalculatedLocation(event.latitude ?: 0.0, event.longitude ?: 0.0)
                .onErrorReturn { LocationModel(name = event.calculatedLocation, state = event.state) }
                .subscribe({
                    dao.upsert(
                        event.copy(
                            calculatedLocation = it.name,
                            state = it.state
                        )
                    )
                }, { it.printStackTrace() })
        )
    }

    fun saveToLocalWithoutLocation(event: EventModel) {
        dao.upsert(event)
    }

    /**
     * The certification code counts up from the date's stored count: a certificationNumber of 2
     * gives DR_CERT_3, and null gives DR_CERT_1. The event is marked as non-status, so the chart
     * filter skips it.
     */
    fun getCertifyEvent(
        currentLogDate: String,
        model: DateEntity,
        time: Long
    ) = EventModel(
        time,
        0,
        UUID.randomUUID().toString(),
        time,
        currentLogDate,
        eventCode = "DR_CERT_" + ((model.certificationNumber ?: 0) + 1),
        notes = null,
        certifiedRecordDate = model.logDate,
        isStatus = false,
        isSync = false
    )

    /**
     * For manual events the coordinates are dropped and the location name goes to
     * manualLocation. Miles and engine hours are recorded only while EldService is
     * connected.
     */
    fun getEventModel(
        logDate: String,
        eventCode: String,
        vehicle: VehicleModel?,
        driverNotes: List<String?>?,
        time: Long,
        isAuto: Boolean = false,
        isManual: Boolean = false,
        location: LocationModel? = null,
        eld: EldModel?
    ) = EventModel(
        time,
        0,
        UUID.randomUUID().toString(),
        time,
        logDate,
        notes = driverNotes,
        totalVehicleMiles = if (EldService.isConnected()) eld?.miles?.toString() else null,
        engineHours = if (EldService.isConnected()) eld?.engineHours else null,
        eventCode = eventCode,
        latitude = if (isManual) null else location?.latitude,
        longitude = if (isManual) null else location?.longitude,
        timeDriven = dashboardPreference.driveTime.accumulatedTime.toString(),
        odometer = eld?.miles,
        recordOrigin = if (isAuto) "AUTO" else "DRIVER",
        calculatedLocation = if (isManual) "" else location?.name,
        manualLocation = if (isManual) location?.name else "",
        positioning = if (isManual) "manual" else "automatic",
        version = "1.8.11",
        locationSource = if (EldService.isConnected()) "ELDConnected" else "ELDDisconnected",
        speed = if (EldService.isConnected()) eld?.mph ?: "" else "",
        vehicleVin = vehicle?.vin,
        vehicleId = vehicle?._id,
        vehicleNumber = vehicle?.vehicleNumber,
        state = location?.state,
        eldId = eld?.eldId,
        isStatus = eventCode.isStatus,
        isSync = false
    )

    /**
     * Unlike getEventModel, miles, engine hours and speed depend on the ELD's isSet flag, not on
     * EldService being connected; with a null or unset ELD, engineHours and totalVehicleMiles are
     * null and speed is empty, while odometer still takes eld?.miles.
     */
    fun getStoredEventModel(
        codeDuty: String,
        occurredAt: Long,
        eld: EldModel?,
        location: LocationModel?
    ) = StoredModel(
        occurredAt,
        0,
        eventCode = codeDuty,
        latitude = location?.latitude,
        longitude = location?.longitude,
        eldId = eld?.eldId,
        vehicleId = eld?.mainId,
        odometer = eld?.miles,
        engineHours = if (eld?.isSet == true) eld?.engineHours else null,
        totalVehicleMiles = if (eld?.isSet == true) eld?.miles?.toString() else null,
        malfunctionAndDiagnosticCode = "",
        calculatedLocation = location?.name,
        speed = if (eld?.isSet == true) eld?.mph ?: "" else "",
        isSync = false,
    )

    /**
     * Appends one closing point that carries the last status on to the current time of day for
     * today's log, or to hour 24 for a past day, so the final segment reaches the chart's right
     * edge.
     */
    private fun getGraphData(
        isCurrentDate: Boolean,
        timeZone: String?,
        hosEventList: List<EventModel>
    ): List<Entry> = getDataSet(hosEventList, timeZone).run {
        mutableListOf<Entry>().apply {
            addAll(first)
            if (isCurrentDate) {
                add(
                    Entry(
                        getHrMins(System.currentTimeMillis(), timeZone),
                        second
                    )
                )
            } else {
                add(
                    Entry(24f, second)
                )
            }
        }
    }

    /**
     * Maps each status code to a chart row: ON and YM, like any other code, land on 1, D on 2, SB
     * on 3, and both OFF and PC share row 4. The returned Float is the row of the last event, or 0
     * when the list is empty.
     */
    private fun getDataSet(
        eventList: List<EventModel>,
        timeZone: String?
    ): Pair<List<Entry>, Float> {
        val hosEvent = eventList.filter { it.isStatus == true }
        var value = 0f
        val list = mutableListOf<Entry>().apply {
            hosEvent.indices.forEach { index ->
                val history = eventList[index]
                value = when (history.eventCode) {
                    "DR_IND_PC" -> 4f
                    "DS_D" -> 2f
                    "DS_SB" -> 3f
                    "DS_OFF" -> 4f
                    else -> 1f
                }
                // The first event is pinned to hour 0 so the line starts at the left edge whatever
                // its real time.
                if (index == 0) {
                    add(Entry(0f, value))
                } else {
                    add(Entry(getHrMins(history.eventTime, timeZone), value))
                }
            }
        }
        return Pair(list, value)
    }

    /**
     * Converts epoch millis to hours past midnight in the zone: 13:45 gives 13 + 45/60 = 13.75.
     * Seconds are dropped, and an unknown zone ID falls back to GMT.
     */
    private fun getHrMins(time: Long, timeZone: String?): Float = Calendar.getInstance().run {
        this.timeZone = TimeZone.getTimeZone(timeZone)
        timeInMillis = time
        this[Calendar.HOUR_OF_DAY] + (this[Calendar.MINUTE] / 60f)
    }

    fun clear() {
        dao.clear()
    }
}
