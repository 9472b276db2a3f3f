// Stand-in for the app's backend server, which cannot be had here: the JSON shapes it takes and
// gives, field for field as the app's models name them (Gson reads and writes these names).
package backend

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** The reply envelope: the payload under data, a token at the root after a login. */
data class Envelope(val data: Any? = null, val token: String? = null, val message: String? = null)

data class AuthBody(val userName: String? = null, val password: String? = null, val firebaseToken: String? = null)

/** A duty status or other HOS event as the app posts it (mobileChangeDuty, offline-hosEvents). */
data class EventBody(
  val locationSource: String? = null,
  val eventCode: String? = null,
  val logDate: String? = null,
  val eventTimeOredered: String? = null,
  val latitude: String? = null,
  val longitude: String? = null,
  val notes: List<String?>? = null,
  val timeDriven: String? = null,
  val timeOnDuty: String? = null,
  val odometer: String? = null,
  val engineHours: String? = null,
  val speed: String? = null,
  val version: String? = null,
  val totalVehicleMiles: String? = null,
  val malfunctionAndDiagnosticCode: String? = null,
  val recordOrigin: String? = null,
  val calculatedLocation: String? = null,
  val manualLocation: String? = null,
  val positioning: String? = null,
  val vehicleId: String? = null,
  val vehicleNumber: String? = null,
  val state: String? = null,
  val platformName: String? = null,
  val eldId: String? = null,
  val dateCreated: String? = null
)

data class DocBody(val logId: String? = null, val trailers: List<String>? = null, val shippingDoc: List<String>? = null)

data class DocListBody(val docs: List<DocBody>? = null)

data class CertifyBody(val dates: List<String>? = null, val time: String? = null)

data class OfflineBody(
  val logDate: String? = null,
  val trailers: List<String>? = null,
  val shippingDoc: List<String>? = null,
  val certifiedAt: String? = null
)

/** An unidentified event as posted (StoredNetwork). */
data class StoredBody(
  val eventTime: String? = null,
  val id: String? = null,
  val logDate: String? = null,
  val odometer: String? = null,
  val engineHours: String? = null,
  val eventCode: String? = null,
  val calculatedLocation: String? = null,
  val speed: String? = null,
  val latitude: String? = null,
  val longitude: String? = null
)

/** An unidentified event as fetchUnidentifiedEvents sends it, with its vehicle. */
data class StoredReply(
  val eventTime: String? = null,
  val id: String? = null,
  val logDate: String? = null,
  val odometer: String? = null,
  val engineHours: String? = null,
  val eventCode: String? = null,
  val calculatedLocation: String? = null,
  val speed: String? = null,
  val vehicleId: VehicleReply? = null,
  val lat: String? = null,
  val lng: String? = null
)

data class StoredWrapperBody(val vehicleId: String? = null, val eldId: String? = null, val events: List<StoredBody>? = null)

data class VehicleChangeBody(val vehicleId: String? = null)

data class DriverBody(val _id: String? = null, val coDriverId: String? = null)

// Replies

data class UserReply(
  val _id: String,
  val userName: String,
  val fullName: String,
  val companyId: String,
  val uniqueDeviceId: String,
  val assignedVehicleId: String?,
  val vehicleNumber: String?,
  val vin: String?,
  val coDriverId: String?,
  val eldAssignedId: String?
)

data class VehicleReply(val _id: String, val vehicleNumber: String, val vin: String)

data class DriverReply(
  val _id: String,
  val firstName: String,
  val lastName: String,
  val fullName: String,
  val userName: String,
  val currentStatus: String?,
  val coDriverId: String?,
  val isCoDriver: Boolean
)

data class SettingReply(
  val id: String,
  val companyName: String,
  val companyDot: String,
  val address: String,
  val timeZone: String,
  val homeTerminal: String,
  val phoneNumber: String,
  val licenseNumber: String,
  val licenseState: String,
  val userName: String,
  val coDriverUsername: String?,
  val email: String,
  val driverName: String,
  val coDriverName: String?,
  val pcAllowed: Boolean,
  val ymAllowed: Boolean,
  val manualDriveAllowed: Boolean,
  val cycle: String,
  val shortHaulAllowed: Boolean,
  val cargoType: String,
  val restartHours: String,
  val restBreak: String,
  val vinNumber: String?
)

/** One HOS counter in seconds (DutyModel). */
data class DutyReply(val accumulatedTime: Int, val accumulatedRestartTime: Int, val limitTime: Int, val restartTime: Int)

data class DashboardReply(
  val currentStatus: String,
  val updatedAt: String?,
  val breakTime: DutyReply,
  val driveTime: DutyReply,
  val shiftTime: DutyReply,
  val cycleTime: DutyReply
)

data class DutyDateReply(val _id: String, val logDate: String)

data class ViolationReply(val startTime: String, val regulation: String, val logDate: String, val status: String, val sync: Boolean = true)

/** One event of a log day (EventDate); vehicleId is the vehicle itself. */
data class LogEventReply(
  val _id: String,
  val seqId: String,
  val logDate: String,
  val odometer: String?,
  val engineHours: String?,
  val eventCode: String?,
  val vehicleId: VehicleReply?,
  val eventDateTime: String,
  val eventTime: String,
  val recordOrigin: String?,
  val manualLocation: String?,
  val calculatedLocation: String?,
  val notes: List<String?>?,
  val certifiedRecordDate: String?,
  val eventEndDateTime: String?
)

/** One log day (DateModel); times in seconds. */
data class DayReply(
  val id: String,
  val logDate: String,
  val isCertified: Boolean,
  val timeOnDuty: Long,
  val form: Boolean,
  val sync: Boolean,
  val timeDriven: Long,
  val hosEvents: List<LogEventReply>,
  val trailers: List<String>,
  val shippingDoc: List<String>,
  val violations: List<ViolationReply>,
  val coDriver: DriverReply?,
  val certificationNumber: Int
)

/** Times travel as UTC text in the app's pattern. */
object Times {
  private const val PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

  private fun format() = SimpleDateFormat(PATTERN, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

  fun toText(millis: Long): String = format().format(millis)

  fun parse(text: String?): Long? = try {
    text?.let { format().parse(it)?.time }
  } catch (e: Exception) {
    null
  }

  /** The log date (yyyy-MM-dd) of a moment in the given zone. */
  fun day(millis: Long, timeZone: String): String =
    SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { this.timeZone = TimeZone.getTimeZone(timeZone) }.format(millis)

  /** Midnight starting the given log date in the given zone. */
  fun dayStart(day: String, timeZone: String): Long =
    SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { this.timeZone = TimeZone.getTimeZone(timeZone) }.parse(day)!!.time
}
