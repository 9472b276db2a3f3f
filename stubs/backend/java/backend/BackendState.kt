// Stand-in for the app's backend server, which cannot be had here: what it holds (the seed data,
// the sessions, and everything the app posts) and the answers it computes from that.
package backend

import com.google.gson.JsonObject
import java.util.UUID

/** A logged-in driver on one device (the device is told apart by the firebaseToken at login). */
class Session(val token: String, val driverId: String, val device: String, val uniqueDeviceId: String)

/** A duty status or other HOS event of a driver, as posted, at its time. */
class HosEvent(val _id: String, val seqId: Int, val driverId: String, val time: Long, val logDate: String, val body: EventBody) {
  val eventCode: String? get() = body.eventCode
}

class DocRecord(val driverId: String, val logDate: String, val trailers: List<String>, val shippingDoc: List<String>)

class Certification(val driverId: String, val logDate: String, val time: Long, val number: Int)

/** An unidentified event of a vehicle: open until a driver claims or rejects it. */
class UnidentifiedEvent(val id: String, val vehicleId: String?, val eldId: String?, val time: Long, val logDate: String, val body: StoredBody) {
  var claimedBy: String? = null
  var rejectedBy: String? = null
  val open: Boolean get() = claimedBy == null && rejectedBy == null
}

/** A body the app posted, kept as it came, with who sent it. */
class Posted(val driverId: String, val body: JsonObject)

class BackendState(
  val company: Company = Seed.company(),
  val vehicles: List<Vehicle> = Seed.vehicles(),
  val drivers: List<Driver> = Seed.drivers()
) {
  /** The server's clock; tests may set it. */
  var now: () -> Long = { System.currentTimeMillis() }

  private val _sessions = LinkedHashMap<String, Session>()
  private val pendingContinue = HashMap<String, String>()
  private val _events = ArrayList<HosEvent>()
  private val _docs = ArrayList<DocRecord>()
  private val _certifications = ArrayList<Certification>()
  private val _unidentified = ArrayList<UnidentifiedEvent>()
  private val eldIds = LinkedHashMap<String, String>()
  private val coDriverByDay = HashMap<Pair<String, String>, String>()

  val sessions: Collection<Session> get() = _sessions.values
  val events: List<HosEvent> get() = _events
  val docs: List<DocRecord> get() = _docs
  val certifications: List<Certification> get() = _certifications
  val unidentified: List<UnidentifiedEvent> get() = _unidentified
  val locations = ArrayList<Posted>()
  val deviceInfo = ArrayList<Posted>()
  val feedback = ArrayList<Posted>()
  val dotTransfers = ArrayList<Posted>()
  val vehicleChanges = ArrayList<Posted>()
  val eldUpdates = ArrayList<Posted>()

  fun driver(userName: String?): Driver? = drivers.firstOrNull { it.userName == userName }

  fun driverById(id: String?): Driver? = drivers.firstOrNull { it.id == id }

  fun vehicle(id: String?): Vehicle? = vehicles.firstOrNull { it.id == id }

  fun session(token: String?): Session? = _sessions[token]

  fun sessionOf(driverId: String): Session? = _sessions.values.firstOrNull { it.driverId == driverId }

  fun today(): String = Times.day(now(), company.timeZone)

  fun logId(driverId: String, logDate: String) = "log-$driverId-$logDate"

  // Sessions

  sealed class Login {
    class Ok(val session: Session) : Login()
    object WrongPassword : Login()
    object AlreadyLogged : Login()
  }

  /**
   * A right password opens a session with a new token, unless the driver is logged in on another
   * device: then the device is remembered for continueLogin.
   */
  fun login(auth: AuthBody): Login {
    val driver = driver(auth.userName)
    if (driver == null || driver.password != auth.password) return Login.WrongPassword
    val device = auth.firebaseToken ?: ""
    val current = sessionOf(driver.id)
    if (current != null && current.device != device) {
      pendingContinue[driver.id] = device
      return Login.AlreadyLogged
    }
    return Login.Ok(openSession(driver, device))
  }

  /** Takes the session over for the device that was refused with 406; null for any other. */
  fun continueLogin(auth: AuthBody): Session? {
    val driver = driver(auth.userName) ?: return null
    if (pendingContinue[driver.id] != (auth.firebaseToken ?: "")) return null
    pendingContinue.remove(driver.id)
    return openSession(driver, auth.firebaseToken ?: "")
  }

  /** Ends the driver's sessions and opens one on the device (tests use it to log a driver in elsewhere). */
  fun openSession(driver: Driver, device: String): Session {
    _sessions.values.removeAll { it.driverId == driver.id }
    val session = Session(UUID.randomUUID().toString(), driver.id, device, UUID.randomUUID().toString())
    _sessions[session.token] = session
    return session
  }

  fun logout(session: Session) {
    _sessions.remove(session.token)
  }

  /** Ends the driver's sessions when the password is right. */
  fun forceLogout(auth: AuthBody): Boolean {
    val driver = driver(auth.userName)
    if (driver == null || driver.password != auth.password) return false
    _sessions.values.removeAll { it.driverId == driver.id }
    return true
  }

  // What the app posts

  /** Keeps a posted event; the same code at the same time again is the same event. */
  fun addEvent(driverId: String, body: EventBody): HosEvent {
    val time = Times.parse(body.eventTimeOredered) ?: Times.parse(body.dateCreated) ?: now()
    _events.firstOrNull { it.driverId == driverId && it.eventCode == body.eventCode && it.time == time }?.let { return it }
    val logDate = body.logDate?.substringBefore('T')?.ifEmpty { null } ?: Times.day(time, company.timeZone)
    val event = HosEvent("event-${_events.size + 1}", _events.count { it.driverId == driverId } + 1, driverId, time, logDate, body)
    _events += event
    return event
  }

  /** A doc belongs to the log its logId names (or to today when it names none). */
  fun addDoc(driverId: String, body: DocBody) {
    val logId = body.logId
    val logDate = when {
      logId == null -> today()
      logId.startsWith("log-$driverId-") -> logId.removePrefix("log-$driverId-")
      Regex("\\d{4}-\\d{2}-\\d{2}.*").matches(logId) -> logId.substring(0, 10)
      else -> today()
    }
    _docs += DocRecord(driverId, logDate, body.trailers ?: emptyList(), body.shippingDoc ?: emptyList())
  }

  fun certify(driverId: String, logDate: String, time: Long) {
    val day = logDate.substringBefore('T')
    val number = _certifications.count { it.driverId == driverId && it.logDate == day } + 1
    _certifications += Certification(driverId, day, time, number)
  }

  /** Keeps unidentified events of a vehicle; one already held (same id, or same vehicle and time) is kept once. */
  fun saveUnidentified(body: StoredWrapperBody) {
    body.events.orEmpty().forEach { e ->
      val time = Times.parse(e.eventTime) ?: now()
      val known = _unidentified.any { (e.id != null && it.id == e.id) || (it.vehicleId == body.vehicleId && it.time == time) }
      if (!known) {
        val logDate = e.logDate?.substringBefore('T')?.ifEmpty { null } ?: Times.day(time, company.timeZone)
        _unidentified += UnidentifiedEvent(e.id ?: "unidentified-${_unidentified.size + 1}", body.vehicleId, body.eldId, time, logDate, e)
      }
    }
  }

  /** Seeds an open unidentified event on a vehicle (the ELD recorded it with nobody logged in). */
  fun addUnidentifiedEvent(
    vehicleId: String,
    eventCode: String,
    time: Long,
    odometer: Int? = null,
    engineHours: Double? = null,
    location: String? = null
  ): UnidentifiedEvent {
    val id = "unidentified-${_unidentified.size + 1}"
    val logDate = Times.day(time, company.timeZone)
    val event = UnidentifiedEvent(id, vehicleId, null, time, logDate,
      StoredBody(Times.toText(time), id, logDate, odometer?.toString(), engineHours?.toString(), eventCode, location))
    _unidentified += event
    return event
  }

  /** Seeds an open unidentified event on the vehicle the driver has now. */
  fun addUnidentifiedEventFor(userName: String, eventCode: String, time: Long, odometer: Int? = null,
                              engineHours: Double? = null, location: String? = null): UnidentifiedEvent =
    addUnidentifiedEvent(driver(userName)!!.vehicleId!!, eventCode, time, odometer, engineHours, location)

  private fun findUnidentified(e: StoredBody): UnidentifiedEvent? =
    _unidentified.firstOrNull { it.open && e.id != null && it.id == e.id }
      ?: _unidentified.firstOrNull { it.open && it.time == Times.parse(e.eventTime) }

  /** A claimed event joins the driver's log as an automatic record. */
  fun claim(driverId: String, body: StoredWrapperBody) {
    body.events.orEmpty().forEach { e ->
      val u = findUnidentified(e) ?: return@forEach
      u.claimedBy = driverId
      addEvent(driverId, EventBody(
        eventCode = u.body.eventCode,
        logDate = u.logDate,
        eventTimeOredered = Times.toText(u.time),
        latitude = u.body.latitude,
        longitude = u.body.longitude,
        odometer = u.body.odometer,
        engineHours = u.body.engineHours,
        speed = u.body.speed,
        recordOrigin = "AUTO",
        calculatedLocation = u.body.calculatedLocation,
        vehicleId = u.vehicleId ?: body.vehicleId,
        eldId = u.eldId ?: body.eldId
      ))
    }
  }

  fun reject(driverId: String, body: StoredWrapperBody) {
    body.events.orEmpty().forEach { e -> findUnidentified(e)?.rejectedBy = driverId }
  }

  /** Null when the vehicle is unknown. */
  fun changeVehicle(driver: Driver, body: VehicleChangeBody, posted: JsonObject): Vehicle? {
    val vehicle = vehicle(body.vehicleId) ?: return null
    driver.vehicleId = vehicle.id
    vehicleChanges += Posted(driver.id, posted)
    return vehicle
  }

  sealed class Assign {
    class Ok(val session: Session) : Assign()
    object NotFound : Assign()
    object AlreadyLogged : Assign()
  }

  /** Pairs the driver with a co-driver, who is logged in on the same device. */
  fun assignCoDriver(session: Session, body: DriverBody): Assign {
    val driver = driverById(session.driverId)!!
    val other = driverById(body._id) ?: return Assign.NotFound
    val current = sessionOf(other.id)
    if (current != null && current.device != session.device) return Assign.AlreadyLogged
    driver.coDriverId = other.id
    other.coDriverId = driver.id
    coDriverByDay[driver.id to today()] = other.id
    coDriverByDay[other.id to today()] = driver.id
    return Assign.Ok(current ?: openSession(other, session.device))
  }

  fun removeCoDriver(driver: Driver, body: DriverBody) {
    val id = body.coDriverId ?: body._id ?: driver.coDriverId ?: return
    if (driver.coDriverId == id) driver.coDriverId = null
    driverById(id)?.let { if (it.coDriverId == driver.id) it.coDriverId = null }
  }

  /** Registers the ELD (one id per BLE address or serial number) as the driver's. */
  fun updateEld(driver: Driver, body: JsonObject): JsonObject {
    val key = body.get("bleMac")?.asString ?: body.get("eldSerialNumber")?.asString ?: ""
    val eldId = eldIds.getOrPut(key) { "eld-${eldIds.size + 1}" }
    driver.eldId = eldId
    val reply = body.deepCopy().apply { addProperty("eldId", eldId) }
    eldUpdates += Posted(driver.id, reply)
    return reply
  }

  // Reads

  fun user(session: Session): UserReply {
    val driver = driverById(session.driverId)!!
    val vehicle = vehicle(driver.vehicleId)
    return UserReply(driver.id, driver.userName, driver.fullName, company.id, session.uniqueDeviceId,
      vehicle?.id, vehicle?.number, vehicle?.vin, driver.coDriverId, driver.eldId)
  }

  fun settings(driver: Driver): SettingReply {
    val coDriver = driverById(driver.coDriverId)
    return SettingReply(
      id = company.id,
      companyName = company.name,
      companyDot = company.dot,
      address = company.address,
      timeZone = company.timeZone,
      homeTerminal = company.homeTerminal,
      phoneNumber = driver.phoneNumber,
      licenseNumber = driver.licenseNumber,
      licenseState = driver.licenseState,
      userName = driver.userName,
      coDriverUsername = coDriver?.userName,
      email = driver.email,
      driverName = driver.fullName,
      coDriverName = coDriver?.fullName,
      pcAllowed = company.pcAllowed,
      ymAllowed = company.ymAllowed,
      manualDriveAllowed = company.manualDriveAllowed,
      cycle = "USA ${company.cycleHours} hour / ${company.cycleDays} day",
      shortHaulAllowed = company.shortHaulAllowed,
      cargoType = company.cargoType,
      restartHours = company.restartHours.toString(),
      restBreak = company.breakMinutes.toString(),
      vinNumber = vehicle(driver.vehicleId)?.vin
    )
  }

  fun vehicleReply(vehicle: Vehicle) = VehicleReply(vehicle.id, vehicle.number, vehicle.vin)

  fun currentStatus(driverId: String): String =
    _events.filter { it.driverId == driverId && Hos.isStatus(it.eventCode) && it.time <= now() }
      .maxByOrNull { it.time }?.eventCode ?: "DS_OFF"

  fun driverReply(driver: Driver, isCoDriver: Boolean = false) = DriverReply(driver.id, driver.firstName,
    driver.lastName, driver.fullName, driver.userName, currentStatus(driver.id), driver.coDriverId, isCoDriver)

  /** The other drivers of the company. */
  fun driverList(driver: Driver): List<DriverReply> = drivers.filter { it.id != driver.id }.map { driverReply(it) }

  /** The driver first, then the co-driver when one is assigned. */
  fun assigned(driver: Driver): List<DriverReply> =
    listOf(driverReply(driver)) + listOfNotNull(driverById(driver.coDriverId)?.let { driverReply(it, true) })

  fun dashboard(driverId: String): DashboardReply =
    Hos.dashboard(company, _events.filter { it.driverId == driverId }, now())

  fun currentLog(driverId: String) = DutyDateReply(logId(driverId, today()), today())

  /** Open unidentified events of the driver's vehicle. */
  fun openUnidentifiedReplies(driver: Driver): List<StoredReply> {
    val vehicle = vehicles.firstOrNull { it.id == driver.vehicleId }?.let { VehicleReply(it.id, it.number, it.vin) }
    return openUnidentified(driver).map {
      StoredReply(it.eventTime, it.id, it.logDate, it.odometer, it.engineHours, it.eventCode, it.calculatedLocation,
        it.speed, vehicle, it.latitude, it.longitude)
    }
  }

  fun openUnidentified(driver: Driver): List<StoredBody> =
    _unidentified.filter { it.open && it.vehicleId != null && it.vehicleId == driver.vehicleId }
      .sortedBy { it.time }
      .map { it.body.copy(id = it.id, eventTime = Times.toText(it.time), logDate = it.logDate) }

  /**
   * The driver's log days, newest first: every day that has events, docs or certifications, and
   * today. Each day holds its events (a status ends where the next begins, certifications appear as
   * DR_CERT_n), its latest docs, its violations and its drive and on-duty seconds.
   */
  fun logs(driverId: String): List<DayReply> {
    val tz = company.timeZone
    val now = now()
    val mine = _events.filter { it.driverId == driverId }
    val statuses = mine.filter { Hos.isStatus(it.eventCode) }.sortedBy { it.time }
    val segments = Hos.segments(mine, now)
    val violations = Hos.walk(company, segments).violations
    val days = (mine.map { it.logDate } + _docs.filter { it.driverId == driverId }.map { it.logDate } +
      _certifications.filter { it.driverId == driverId }.map { it.logDate } + today()).distinct().sortedDescending()

    return days.map { day ->
      val from = Times.dayStart(day, tz)
      val to = Times.dayStart(Hos.nextDay(day), tz)
      val certs = _certifications.filter { it.driverId == driverId && it.logDate == day }
      val doc = _docs.lastOrNull { it.driverId == driverId && it.logDate == day }
      val posted = mine.filter { it.logDate == day }.map { e ->
        val vehicle = vehicle(e.body.vehicleId)
        LogEventReply(e._id, e.seqId.toString(), day, e.body.odometer, e.body.engineHours, e.eventCode,
          vehicle?.let { vehicleReply(it) }, Times.toText(e.time), Times.toText(e.time), e.body.recordOrigin,
          e.body.manualLocation, e.body.calculatedLocation, e.body.notes,
          if (e.eventCode?.startsWith("DR_CERT") == true) day else null,
          if (Hos.isStatus(e.eventCode)) statuses.firstOrNull { it.time > e.time }?.time?.let { Times.toText(it) } else null)
      }
      val certEvents = certs.filter { c -> mine.none { it.eventCode?.startsWith("DR_CERT") == true && it.time == c.time } }
        .map { c ->
          LogEventReply("cert-$driverId-$day-${c.number}", "", day, null, null, "DR_CERT_${c.number}", null,
            Times.toText(c.time), Times.toText(c.time), "DRIVER", null, null, null, day, null)
        }
      DayReply(
        id = logId(driverId, day),
        logDate = day,
        isCertified = certs.isNotEmpty(),
        timeOnDuty = Hos.onDutySeconds(segments, from, to),
        form = doc != null && (doc.trailers.any { it.isNotBlank() } || doc.shippingDoc.any { it.isNotBlank() }),
        sync = true,
        timeDriven = Hos.drivenSeconds(segments, from, to),
        hosEvents = (posted + certEvents).sortedBy { it.eventDateTime },
        trailers = doc?.trailers ?: emptyList(),
        shippingDoc = doc?.shippingDoc ?: emptyList(),
        violations = violations.filter { Times.day(it.second, tz) == day }.sortedBy { it.second }
          .map { ViolationReply(Times.toText(it.second), it.first, day, "D") },
        coDriver = driverById(coDriverByDay[driverId to day])?.let { driverReply(it, true) },
        certificationNumber = certs.size
      )
    }
  }
}
