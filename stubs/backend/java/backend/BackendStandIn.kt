// Stand-in for the app's backend server, which cannot be had here: a small HTTP server (the JDK's
// com.sun.net.httpserver on 127.0.0.1) that serves every endpoint the app calls, with Gson for the
// JSON, its own seed data (Seed.kt) and state (BackendState.kt). Nothing is canned: every answer is
// computed from what the app posted.
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Start with BackendStandIn.start() (a free port) and point the app at it: AppNetwork.baseUrl = url,
 * AppNetwork.locationUrl = locationUrl. Read what the app sent through state. Every reply is the
 * envelope {"data": ..., "token": ...}; every call but login, continueLogin and mobileForceLogout
 * needs the Authorization header to hold a token the server issued, else 401.
 */
class BackendStandIn private constructor(
  val state: BackendState,
  private val server: HttpServer,
  private val executor: ExecutorService
) {
  val port: Int get() = server.address.port

  /** The base URL of the API (the app's base_url setting). */
  val url: String get() = "http://127.0.0.1:$port/api/"

  /** The location endpoint (the app's location_url setting). */
  val locationUrl: String get() = "http://127.0.0.1:$port/location/"

  fun stop() {
    server.stop(0)
    executor.shutdownNow()
  }

  private class Reply(val code: Int, val envelope: Envelope)

  private val gson = Gson()

  private fun ok(data: Any? = true, token: String? = null) = Reply(200, Envelope(data, token))

  private fun error(code: Int, message: String) = Reply(code, Envelope(message = message))

  private inline fun <reified T> String.parse(): T = gson.fromJson(this, object : TypeToken<T>() {}.type)

  private fun handle(exchange: HttpExchange) {
    val reply = try {
      val text = exchange.requestBody.use { it.readBytes().toString(Charsets.UTF_8) }
      val path = exchange.requestURI.path.trimEnd('/')
      val name = when {
        path.startsWith("/api/") -> path.removePrefix("/api/")
        path == "/location" -> "location"
        else -> ""
      }
      synchronized(state) { route("${exchange.requestMethod} $name", exchange.requestHeaders.getFirst("Authorization"), text) }
    } catch (e: Exception) {
      error(500, e.toString())
    }
    val bytes = gson.toJson(reply.envelope).toByteArray(Charsets.UTF_8)
    exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
    exchange.sendResponseHeaders(reply.code, bytes.size.toLong())
    exchange.responseBody.use { it.write(bytes) }
  }

  private fun route(call: String, token: String?, text: String): Reply {
    when (call) {
      "POST mobileLoginDriver" -> return when (val login = state.login(text.parse<AuthBody>())) {
        is BackendState.Login.Ok -> ok(state.user(login.session), login.session.token)
        BackendState.Login.WrongPassword -> error(401, "Invalid Username or Password")
        BackendState.Login.AlreadyLogged -> error(406, "Already logged in on another device")
      }
      "POST continueLogin" -> return state.continueLogin(text.parse<AuthBody>())
        ?.let { ok(state.user(it), it.token) } ?: error(401, "Nothing to continue")
      "POST mobileForceLogout" -> return if (state.forceLogout(text.parse<AuthBody>())) ok() else error(401, "Invalid Username or Password")
    }

    val session = state.session(token) ?: return error(401, "Unknown token")
    val driver = state.driverById(session.driverId)!!
    val id = driver.id
    return when (call) {
      "GET mobileLogout" -> ok().also { state.logout(session) }
      "GET mobileSetting" -> ok(state.settings(driver))
      "GET mobileVehicleList" -> ok(state.vehicles.map { state.vehicleReply(it) })
      "POST mobileChangeVehicle" -> state.changeVehicle(driver, text.parse<VehicleChangeBody>(), text.parse<JsonObject>())
        ?.let { ok(state.vehicleReply(it)) } ?: error(404, "Unknown vehicle")
      "GET v2/fetchHome" -> ok(state.dashboard(id))
      "GET currentLog" -> ok(state.currentLog(id))
      "GET v2/getdriverlogs" -> ok(state.logs(id))
      "GET fetchUnidentifiedEvents" -> ok(state.openUnidentifiedReplies(driver))
      "POST mobileChangeDuty" -> text.parse<EventBody>().let { state.addEvent(id, it); ok(it) }
      "POST offline-hosEvents" -> ok(null).also { text.parse<List<EventBody>>().forEach { state.addEvent(id, it) } }
      "POST mobileaddTrailer" -> ok(null).also { state.addDoc(id, text.parse<DocBody>()) }
      "POST offline-addTrailerAndShippingDocs" ->
        ok(null).also { text.parse<DocListBody>().docs.orEmpty().forEach { state.addDoc(id, it) } }
      "PUT v2/certify-log" -> ok().also {
        text.parse<List<CertifyBody>>().forEach { c ->
          val time = Times.parse(c.time) ?: state.now()
          c.dates.orEmpty().filter { it.isNotEmpty() }.forEach { state.certify(id, it, time) }
        }
      }
      "POST v2/trailers-certify" -> ok().also {
        text.parse<List<OfflineBody>>().forEach { o ->
          val day = o.logDate ?: state.today()
          if (o.trailers != null || o.shippingDoc != null) state.addDoc(id, DocBody(state.logId(id, day), o.trailers, o.shippingDoc))
          Times.parse(o.certifiedAt)?.let { state.certify(id, day, it) }
        }
      }
      "POST saveUnidentifiedEvents" -> ok().also { state.saveUnidentified(text.parse<StoredWrapperBody>()) }
      "POST claimUnidentifiedEvents" -> ok().also { state.claim(id, text.parse<StoredWrapperBody>()) }
      "POST rejectUnidentifiedEvents" -> ok().also { state.reject(id, text.parse<StoredWrapperBody>()) }
      "GET mobileDriverList" -> ok(state.driverList(driver))
      "GET mobileAssignedDrivers" -> ok(state.assigned(driver))
      "POST mobileAssignCoDriver" -> when (val assign = state.assignCoDriver(session, text.parse<DriverBody>())) {
        is BackendState.Assign.Ok -> ok(state.user(assign.session), assign.session.token)
        BackendState.Assign.NotFound -> error(404, "Unknown driver")
        BackendState.Assign.AlreadyLogged -> error(406, "Co-driver is logged in on another device")
      }
      "POST mobileRemoveCoDriver" -> ok().also { state.removeCoDriver(driver, text.parse<DriverBody>()) }
      "POST mobileUpdateEld" -> ok(state.updateEld(driver, text.parse<JsonObject>()))
      "POST mobileEldStatus" -> ok()
      "POST mobileTransferLogs" -> ok().also { state.dotTransfers += Posted(id, text.parse<JsonObject>()) }
      "POST mobileFeedback" -> ok().also { state.feedback += Posted(id, text.parse<JsonObject>()) }
      "POST mobileDeviceInfo" -> ok().also { state.deviceInfo += Posted(id, text.parse<JsonObject>()) }
      "POST location" -> ok(null).also { state.locations += Posted(id, text.parse<JsonObject>()) }
      else -> error(404, "No such endpoint: $call")
    }
  }

  companion object {

    /** Starts the server on 127.0.0.1 at the given port (0: a free one) with a fresh seeded state. */
    fun start(port: Int = 0, state: BackendState = BackendState()): BackendStandIn {
      val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
      val executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
      val standIn = BackendStandIn(state, server, executor)
      server.createContext("/") { standIn.handle(it) }
      server.executor = executor
      server.start()
      return standIn
    }
  }
}
