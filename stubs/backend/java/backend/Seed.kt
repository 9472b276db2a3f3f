// Stand-in for the app's backend server, which cannot be had here: the seed data it starts with
// (one company and its settings, its drivers with user names and passwords, its vehicles).
package backend

/**
 * The carrier. The HOS rule numbers (cycle hours over cycle days, restart hours, break minutes)
 * are what the server computes with; SettingData gets them as text.
 */
class Company(
  val id: String,
  val name: String,
  val dot: String,
  val address: String,
  val timeZone: String,
  val homeTerminal: String,
  val phoneNumber: String,
  val cycleHours: Int,
  val cycleDays: Int,
  val restartHours: Int,
  val breakMinutes: Int,
  val cargoType: String,
  val pcAllowed: Boolean,
  val ymAllowed: Boolean,
  val manualDriveAllowed: Boolean,
  val shortHaulAllowed: Boolean
)

class Vehicle(val id: String, val number: String, val vin: String)

/**
 * A driver of the company; vehicleId, coDriverId and eldId change as the app reports.
 */
class Driver(
  val id: String,
  val userName: String,
  val password: String,
  val firstName: String,
  val lastName: String,
  val email: String,
  val phoneNumber: String,
  val licenseNumber: String,
  val licenseState: String,
  var vehicleId: String? = null,
  var coDriverId: String? = null,
  var eldId: String? = null
) {
  val fullName: String get() = "$firstName $lastName"
}

object Seed {

  fun company() = Company(
    id = "company-1",
    name = "Prairie Line Freight LLC",
    dot = "3141592",
    address = "1200 W Industrial Dr, Joliet, IL 60431",
    timeZone = "America/Chicago",
    homeTerminal = "Joliet, IL",
    phoneNumber = "+1 815 555 0142",
    cycleHours = 70,
    cycleDays = 8,
    restartHours = 34,
    breakMinutes = 30,
    cargoType = "Property",
    pcAllowed = true,
    ymAllowed = true,
    manualDriveAllowed = false,
    shortHaulAllowed = false
  )

  fun vehicles() = listOf(
    Vehicle("vehicle-101", "101", "1FUJGLDR5CSBM4821"),
    Vehicle("vehicle-102", "102", "3AKJHHDR7LSLA6093"),
    Vehicle("vehicle-103", "103", "1XKYD49X8GJ117355"),
    Vehicle("vehicle-104", "104", "4V4NC9EH2KN209764")
  )

  /**
   * jsmith drives 101, mgarcia 102, aokafor 103; tnguyen has no vehicle assigned.
   */
  fun drivers() = listOf(
    Driver("driver-1", "jsmith", "truck123", "John", "Smith", "john.smith@example.com",
      "+1 815 555 0101", "S53012345678", "IL", vehicleId = "vehicle-101"),
    Driver("driver-2", "mgarcia", "road456", "Maria", "Garcia", "maria.garcia@example.com",
      "+1 815 555 0102", "G62098765432", "IL", vehicleId = "vehicle-102"),
    Driver("driver-3", "tnguyen", "haul789", "Tuan", "Nguyen", "tuan.nguyen@example.com",
      "+1 815 555 0103", "N41055501234", "IN"),
    Driver("driver-4", "aokafor", "miles321", "Ada", "Okafor", "ada.okafor@example.com",
      "+1 815 555 0104", "O73044409876", "WI", vehicleId = "vehicle-103")
  )
}
