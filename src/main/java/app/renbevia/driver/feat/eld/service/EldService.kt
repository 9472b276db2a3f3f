/*
 * Runs a background link to one configured ELD over Bluetooth, using TrackerManager for "pt30"
 * devices and EldManager for "iosix" devices, as chosen by the start intent's type extra. A start
 * intent stores the device type, name and address. For PT30 it then starts classic discovery, and
 * a receiver connects when the address matches; for iOSiX it scans and connects on a match.
 * Incoming data records and telemetry events are copied onto the current EldModel and published to
 * both eldRepository and AppNotificationCenter. Engine and trip changes become HOS events that are
 * saved locally and then uploaded. Connection state is shared with callers through the companion's
 * LiveData, and engine flags are shared between the live and stored handlers.
 */
package app.renbevia.driver.feat.eld.service

import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.renbevia.driver.app.App
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.ext.formatToUTCInSecond
import app.renbevia.driver.ext.getLocation
import app.renbevia.driver.ext.longTimeInUTC
import app.renbevia.driver.feat.eld.logic.EldModel
import app.renbevia.driver.feat.eld.logic.EldRepository
import app.renbevia.driver.feat.eld.ui.BluetoothNotification
import app.renbevia.driver.feat.eld.ui.EldNotification
import app.renbevia.driver.feat.event.logic.EventRepository
import app.renbevia.driver.feat.location.logic.LocationModel
import app.renbevia.driver.feat.offline.logic.OfflineRepository
import app.renbevia.driver.feat.stored.logic.StoredRepository
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository

import com.iosix.eldblelib.EldBleConnectionStateChangeCallback
import com.iosix.eldblelib.EldBleDataCallback
import com.iosix.eldblelib.EldBleScanCallback
import com.iosix.eldblelib.EldBroadcast
import com.iosix.eldblelib.EldBroadcastTypes
import com.iosix.eldblelib.EldDataRecord
import com.iosix.eldblelib.EldEngineStates
import com.iosix.eldblelib.EldFuelRecord
import com.iosix.eldblelib.EldManager
import com.iosix.eldblelib.EldScanObject
import com.pt.sdk.BaseResponse
import com.pt.sdk.GeolocParam
import com.pt.sdk.SystemVar
import com.pt.sdk.TSError
import com.pt.sdk.TelemetryEvent
import com.pt.sdk.TrackerManager
import com.pt.sdk.TrackerManagerCallbacks
import com.pt.sdk.request.GetStoredEventsCount
import com.pt.sdk.request.GetSystemVar
import com.pt.sdk.request.GetTrackerInfo
import com.pt.sdk.request.GetVehicleInfo
import com.pt.sdk.request.RetrieveStoredEvents
import com.pt.sdk.request.SetSystemVar
import com.pt.sdk.request.inbound.SPNEventRequest
import com.pt.sdk.request.inbound.StoredTelemetryEventRequest
import com.pt.sdk.request.inbound.TelemetryEventRequest
import com.pt.sdk.response.ClearDiagTroubleCodesResponse
import com.pt.sdk.response.ClearStoredEventsResponse
import com.pt.sdk.response.ConfigureSPNEventResponse
import com.pt.sdk.response.GetDiagTroubleCodesResponse
import com.pt.sdk.response.GetStoredEventsCountResponse
import com.pt.sdk.response.GetSystemVarResponse
import com.pt.sdk.response.GetTrackerInfoResponse
import com.pt.sdk.response.GetVehicleInfoResponse
import com.pt.sdk.response.RetrieveStoredEventsResponse
import com.pt.sdk.response.SetSystemVarResponse
import com.pt.sdk.response.outbound.AckStoredEvent
import com.pt.ws.TrackerInfo

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.math.roundToInt

import no.nordicsemi.android.ble.observer.ConnectionObserver

import org.koin.android.ext.android.inject

import timber.log.Timber

/**
 * Works only as a started service, since onBind returns null. It is driven by the start, stop and
 * reconnect intents that the companion functions send, and every piece of device state below lives
 * for as long as this instance.
 */
class EldService : Service() {
    /**
     * Koin resolves the repositories lazily, on first access, so none of them is touched until an
     * intent or a device callback needs it.
     */
    private val offlineRepository by inject<OfflineRepository>()
    private val eventRepository by inject<EventRepository>()
    private val userRepository by inject<UserRepository>()
    private val storedRepository by inject<StoredRepository>()
    private val eldRepository by inject<EldRepository>()
    private val vehicleRepository by inject<VehicleRepository>()

    /**
     * Holds only the latest eldRepository update or status subscription; onNewEld, onConnected and
     * onDisconnected each reassign it.
     */
    private var disposable: Disposable? = null
    /**
     * Collects the HOS upload subscriptions made by createLiveHOSEvent and createStoredHOSEvent.
     * It is created in onCreate, so uploads added before then are skipped by the safe call.
     */
    private var uploadDisposable: CompositeDisposable? = null
    /**
     * Collects PT30 event work scheduled from pt30Listener. onDestroy disposes it, which cancels
     * handling that has not yet run.
     */
    private var ptEventDisposable: CompositeDisposable? = null
    private var bluetoothAdapter: BluetoothAdapter? = null

    // PT30
    private var pt30Manager: TrackerManager? = null
    /**
     * UTC time of the latest connection, set by onConnected. PT30 telemetry times are compared
     * with it to decide whether an event is handled as stored or as live.
     */
    private var connectTime: Long = 0
    /**
     * Set to true by the first EV_PERIODIC event, in either the live or the stored handler.
     */
    private var zeroVelocityFlag = false
    /**
     * Shared by iOSiX data records, PT30 live events and PT30 stored trip-start events. It makes
     * sure an ENG_UP_NORMAL or ENG_DOWN_NORMAL event is created only on a change of engine state.
     */
    private var isEngineOn = false
    private var isDrivingModeCreated = false
    /**
     * PT30 counterpart to isEngineOn for engine-off. Both flags start false, so the first
     * EV_ENGINE_OFF creates ENG_DOWN_NORMAL even if no EV_ENGINE_ON came first.
     */
    private var isEngineOff = false

    // iOSIX
    private var iOSXManager: EldManager? = null

    // configure
    private var deviceName: String = ""
    /**
     * These values are set from the ACTION_START extras and kept, so ACTION_RECONNECT reuses them.
     * While deviceAddress is empty, initialize does nothing.
     */
    private var deviceType: String = ""
    private var deviceAddress: String = ""
    /**
     * RSSI of the last iOSiX scan match, published as text in the EldModel.
     */
    private var deviceStrength: Int? = 0

    /**
     * onCreate runs before the first onStartCommand, so the adapter and both composites already
     * exist when the first intent is handled.
     */
    override fun onCreate() {
        super.onCreate()
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        ptEventDisposable = CompositeDisposable()
        uploadDisposable = CompositeDisposable()
    }

    /**
     * Tears down in this order: the discovery receiver, pending PT30 event work, the PT30 tracker,
     * then the iOSiX link.
     */
    override fun onDestroy() {
        super.onDestroy()
        unRegisterReceiver()
        ptEventDisposable?.dispose()
        pt30Manager?.close()
        iOSXManager?.DisconnectEld()
    }

    /**
     * Closes any earlier TrackerManager before building a new one. pt30Listener receives telemetry
     * and responses, and bluetoothListener receives connection changes.
     */
    private fun initTracker() {
        pt30Manager?.close()
        pt30Manager = TrackerManager(this)
        pt30Manager?.setTrackerManagerCallbacks(pt30Listener)
        pt30Manager?.setConnectionObserver(bluetoothListener)
    }

    /**
     * No binding is offered, so clients only start the service and read the companion's LiveData.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * START_STICKY lets the system recreate the service with a null intent. A null action matches
     * no branch, so nothing connects until a new intent arrives.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_START -> {
                // A missing extra becomes an empty string; for example, a missing deviceAddress
                // later makes initialize a no-op.
                deviceType = intent.getStringExtra("type").orEmpty()
                deviceName = intent.getStringExtra("deviceName").orEmpty()
                deviceAddress = intent.getStringExtra("deviceAddress").orEmpty()
                // The Bluetooth notification is only shown; initialize still runs while the
                // adapter is disabled.
                if (bluetoothAdapter?.isEnabled == false) BluetoothNotification.createNotification(this)
                initialize()
            }
            // Both managers are shut down whichever one is in use. onDisconnected(true) then
            // reports the status and stops the service.
            ACTION_STOP -> {
                pt30Manager?.disconnect()
                pt30Manager?.close()
                iOSXManager?.DisconnectEld()

                onDisconnected(true)
            }
            // Repeats the connect path with the type, name and address from the last ACTION_START.
            ACTION_RECONNECT -> {
                initialize()
            }
        }
        return START_STICKY
    }

    /**
     * Any deviceType other than "iosix" or "pt30" is ignored.
     */
    private fun initialize() {
        if (deviceAddress.isNotEmpty()) {
            when (deviceType) {
                "iosix" -> {
                    initializeIOSiX()
                }
                "pt30" -> {
                    initializePT30()
                }
            }
        }
    }

    /**
     * Rereads the default adapter; a null adapter stops the service right away.
     */
    private fun initializePT30() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // Device doesn't support Bluetooth
        if (bluetoothAdapter == null) {
            stopSelf()
            return
        }
        // Discovery results arrive as ACTION_FOUND broadcasts, which discoveryReceiver handles.
        bluetoothAdapter?.startDiscovery()

        // Unregistering first keeps repeated starts from registering the same receiver twice.
        // unRegisterReceiver swallows the error raised when it is not registered.
        unRegisterReceiver()
        val filter = IntentFilter(BluetoothDevice.ACTION_FOUND)
        try {
            // A failure to register is ignored, and then no PT30 device is ever found.
            registerReceiver(discoveryReceiver, filter)
        } catch (e: Exception) {
        }
    }

    private fun initializeIOSiX() {
        // Gets the library's manager with a fixed string argument, drops any existing link, and
        // then scans. Matches are delivered to scanCallback, and exceptions are discarded.
        iOSXManager = EldManager.GetEldManager(this, "123456789A")
        try {
            iOSXManager?.DisconnectEld()
            iOSXManager?.ScanForEld(scanCallback)
        } catch (e: Exception) {
        }
    }

    /**
     * Handles classic discovery broadcasts and acts only on the device whose address equals
     * deviceAddress.
     */
    private val discoveryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                BluetoothDevice.ACTION_FOUND -> {
                    // Discovery has found a Bluetooth device nearby. Get the
                    // BluetoothDevice object and its info from the Intent.
                    val device: BluetoothDevice? = intent
                            .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                    // Short.MIN_VALUE is the default returned when the intent has no RSSI extra,
                    // which lets the check below tell a missing value apart.
                    val rssi: Short = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE)
                    // Only the target writes its RSSI into the current model, and only when the
                    // intent carries one.
                    AppNotificationCenter.eld.value?.takeIf { device?.address == deviceAddress && rssi != Short.MIN_VALUE }?.copy(
                            rssi = rssi.toString()
                    )?.let {
                        eldRepository.setModel(it)
                        AppNotificationCenter.setEld(it)
                    }
                    // Each match ends discovery and replaces the TrackerManager, closing the earlier
                    // one. retry(3, 1000) allows three more attempts, 1000 ms apart.
                    if (device != null && device.address == deviceAddress) {
                        bluetoothAdapter?.cancelDiscovery()
                        initTracker()
                        pt30Manager
                            ?.connect(device)
                            ?.useAutoConnect(true)
                            ?.retry(3, 1000)
                            ?.enqueue()
                    }
                }
            }
        }
    }

    /**
     * The library can report either one scan object or a list, so both overloads check for the
     * configured address before connecting.
     */
    private val scanCallback: EldBleScanCallback = object : EldBleScanCallback() {
        // This overload connects only when the scan reported the configured deviceAddress.
        override fun onScanResult(device: EldScanObject?) {
            super.onScanResult(device)
            // A null device has a null deviceId, which never equals a String address, so it
            // returns here as well.
            if (device?.deviceId != deviceAddress) return
            deviceStrength = device?.rssi
            // The model carries only the name, RSSI and MAC, so onNewEld sends null serial,
            // firmware and model fields to the server.
            onNewEld(EldModel(deviceName, rssi = deviceStrength?.toString(), bleMac = deviceAddress))
            try {
                iOSXManager?.ConnectToEld(
                    iOSXDataCallback,
                    setOf<EldBroadcastTypes>(
                        EldBroadcastTypes.ELD_ENGINE_RECORD,
                        EldBroadcastTypes.ELD_DATA_RECORD,
                        EldBroadcastTypes.ELD_FUEL_RECORD,
                        EldBroadcastTypes.ELD_CACHED_RECORD
                    ), iOSXStateCallback
                );
            } catch (e: Exception) {
                Timber.w(e)
            }
        }

        // Takes only the first entry whose deviceId matches, and also passes that deviceId to
        // ConnectToEld. Unlike the single-object overload, this call is not wrapped in a try
        // block.
        override fun onScanResult(devices: ArrayList<EldScanObject>?) {
            super.onScanResult(devices)
            devices?.firstOrNull { it.deviceId == deviceAddress }?.let {
                deviceStrength = it.rssi
                onNewEld(EldModel(deviceName, rssi = deviceStrength?.toString(), bleMac = deviceAddress))
                iOSXManager?.ConnectToEld(
                    iOSXDataCallback,
                    setOf<EldBroadcastTypes>(
                        EldBroadcastTypes.ELD_ENGINE_RECORD,
                        EldBroadcastTypes.ELD_DATA_RECORD,
                        EldBroadcastTypes.ELD_FUEL_RECORD,
                        EldBroadcastTypes.ELD_CACHED_RECORD
                    ), iOSXStateCallback, it.deviceId
                )
            }
        }
    }

    /**
     * Maps iOSiX broadcasts onto the current EldModel. Only full data records also update the
     * location, engine state and driving state.
     */
    private val iOSXDataCallback: EldBleDataCallback = object : EldBleDataCallback() {
        override fun OnDataRecord(dataRec: EldBroadcast?, dataType: EldBroadcastTypes?) {
            super.OnDataRecord(dataRec, dataType)
            when (dataType) {
                EldBroadcastTypes.ELD_DATA_RECORD -> {
                    (dataRec as? EldDataRecord)?.let { record ->
                        val latitude = try {
                            record.latitude
                        } catch (e: Exception) {
                            0.0
                        }
                        val longitude = try {
                            record.longitude
                        } catch (e: Exception) {
                            0.0
                        }
                        // The odometer is converted to miles and floored to two places. For
                        // example, 100 km gives 62.1371, which floors to 62.13, and miles then
                        // becomes 62.
                        val odometer = BigDecimal(record.odometer)
                                .multiply(BigDecimal.valueOf(0.621371))
                                .setScale(2, RoundingMode.FLOOR)
                        // The record's speed is in km/h; mph uses the same factor as the odometer.
                        // -1.0 marks a missing value and becomes null. mph then holds the text
                        // "null", while kph still holds the raw -1.0.
                        val speed = record.speed.takeIf { it != -1.0 }
                        val engineHours = record.engineHours.takeIf { it != -1.0 }

                        // The global location is updated even when no current model exists to
                        // copy.
                        App.eldLocation = LocationModel(latitude, longitude)
                        // The reading is merged only onto an existing model. With no current
                        // model, an empty EldModel is published instead and this record's values
                        // are dropped.
                        AppNotificationCenter.eld.value?.let {
                            val newState = it.copy(
                                    mph = speed?.times(0.621371).toString(),
                                    kph = record.speed.toString(),
                                    miles = odometer.toDouble().roundToInt(),
                                    engineHours = engineHours,
                                    odometer = record.odometer.toInt().takeIf { odo -> odo != -1 },
                                    fwVersion = record.firmwareVersion,
                                    eventSequenceId = record.sequence,
                                    occurredAt = record.gpsDateTime.toString(),
                                    rpm = record.rpm.toString(),
                                    vin = record.vin
                            )
                            eldRepository.setModel(newState)
                            AppNotificationCenter.setEld(newState)
                        } ?: run {
                            eldRepository.setModel(EldModel())
                            AppNotificationCenter.setEld(EldModel())
                        }
                        // Only changes create events. For example, the records ON, ON, OFF produce
                        // one ENG_UP_NORMAL and one ENG_DOWN_NORMAL.
                        if ( !isEngineOn && record.engineState == EldEngineStates.ENGINE_ON) {
                            isEngineOn = true
                            createLiveHOSEvent("ENG_UP_NORMAL", getLocation())
                        } else if (isEngineOn && record.engineState == EldEngineStates.ENGINE_OFF) {
                            isEngineOn = false
                            createLiveHOSEvent("ENG_DOWN_NORMAL", getLocation())
                        }

                        // The raw speed is used, so a missing speed of -1.0 counts as not driving.
                        // isDriving is called only when its value would change.
                        if (record.speed  > 8.0) {
                            if (AppNotificationCenter.isDriving.value != true) {
                                AppNotificationCenter.isDriving(true)
                            }
                        } else {
                            if (AppNotificationCenter.isDriving.value != false) {
                                AppNotificationCenter.isDriving(false)
                            }
                        }

                    }
                }
                // Cached records update the model with the same mapping, but they change neither
                // the location, the engine flags nor the driving state.
                EldBroadcastTypes.ELD_CACHED_RECORD -> {
                    (dataRec as? EldDataRecord)?.let { record ->
                        try { record.latitude } catch (e: Exception) { }
                        try { record.longitude } catch (e: Exception) { }
                        // Unlike the live branch, the value is not floored before miles is
                        // rounded.
                        val odometer = BigDecimal(record.odometer)
                                .multiply(BigDecimal.valueOf(0.621371))
                        val speed = record.speed.takeIf { it != -1.0 }
                        val engineHours = record.engineHours.takeIf { it != -1.0 }

                        AppNotificationCenter.eld.value?.let {
                            val newState = it.copy(
                                    mph = speed?.times(0.621371).toString(),
                                    kph = record.speed.toString(),
                                    miles = odometer.toDouble().roundToInt(),
                                    engineHours = engineHours,
                                    odometer = record.odometer.toInt().takeIf { odo -> odo != -1 },
                                    fwVersion = record.firmwareVersion,
                                    eventSequenceId = record.sequence,
                                    occurredAt = record.gpsDateTime.toString(),
                                    rpm = record.rpm.toString(),
                                    vin = record.vin
                            )
                            eldRepository.setModel(newState)
                            AppNotificationCenter.setEld(newState)
                        } ?: run {
                            eldRepository.setModel(EldModel())
                            AppNotificationCenter.setEld(EldModel())
                        }
                    }
                }
                // The fuel record's engine-power state is read and discarded, so fuel records
                // change nothing.
                EldBroadcastTypes.ELD_FUEL_RECORD -> {
                    (dataRec as? EldFuelRecord)?.let {
                        it.stateEnginePower
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * A state value of 2 counts as connected. Every other value calls onDisconnected(false), which
     * leaves the service running.
     */
    private val iOSXStateCallback: EldBleConnectionStateChangeCallback = object : EldBleConnectionStateChangeCallback() {
        override fun onConnectionStateChange(newState: Int) {
            super.onConnectionStateChange(newState)
            if (newState == 2) {
                onConnected()
            } else {
                onDisconnected(false)
            }
        }
    }

    /**
     * Builds an event for the current date in the user's time zone, using the current vehicle and
     * the current ELD model. It saves the event locally first, then uploads it on the io
     * scheduler. Both the success and the error of the upload are ignored.
     */
    private fun createLiveHOSEvent(code: String, location: LocationModel?) {
        eventRepository.getEventModel(
            currentDate(userRepository.timeZone),
            code,
            vehicleRepository.getVehicle(),
            null,
            longTimeInUTC,
            true,
            false,
            location,
            AppNotificationCenter.eld.value
        ).let { event ->
            eventRepository.saveToLocal(event)
            uploadDisposable?.add(
                    offlineRepository.changeDuty(user = userRepository.getUser(), event = event)
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                                { },
                                { }
                            )
            )
        }
    }

    /**
     * Stored counterpart of createLiveHOSEvent. It uses the device's event time and a snapshot of
     * the model instead of the current date, and it saves to and uploads through the stored
     * repositories.
     */
    private fun createStoredHOSEvent(code: String, time: Long, eld: EldModel?, location: LocationModel) {
        eventRepository.getStoredEventModel(
            codeDuty = code,
            occurredAt = time,
            eld = eld,
            location = location
        ).let { storedEventModel ->
            storedRepository.saveToLocal(storedEventModel)
            uploadDisposable?.add(
                    offlineRepository.saveStored(user = userRepository.getUser(), event = storedEventModel)
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                                { },
                                { }
                            )
            )
        }
    }

    /**
     * Marks the ELD as needed and publishes the model. When a user is logged in, it also registers
     * the device with the server.
     */
    private fun onNewEld(model: EldModel) {
        AppNotificationCenter.needEldWorking = true
        // This model is published at once, without waiting for the server. A later eldId is copied
        // on the main thread onto whatever model is current when the response arrives, so it comes
        // after this model and keeps its values.
        AppNotificationCenter.setEld(model)
        if (userRepository.getUser().isLogged) {
            // The request body is built from chosen fields only. bleMac comes from deviceAddress
            // rather than from the model, and mainId comes from the current vehicle.
            disposable = eldRepository.update(
                    userRepository.getUser(),
                    EldModel(
                            eldSerialNumber = model.eldSerialNumber,
                            bleVersion = model.bleVersion,
                            fwVersion = model.fwVersion,
                            eldModel = model.eldModel,
                            bleMac = deviceAddress,
                            mainId = vehicleRepository.getVehicle()._id
                    )
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        if (response.code() == 200) {
                            // Only a 200 response that carries an eldId is stored. Other codes are
                            // ignored, and errors are only logged.
                            response.body()?.data?.eldId?.let { eldId ->
                                userRepository.setEldId(eldId)
                                AppNotificationCenter.eld.value?.let {
                                    AppNotificationCenter.setEld(it.copy(eldId = eldId))
                                }
                            }
                        }
                    }, { Timber.e(it) })
        }
    }

    /**
     * Shared by both device types. connectTime is set first so that the PT30 events arriving after
     * the connection are split against this moment.
     */
    private fun onConnected() {
        connectTime = longTimeInUTC
        // isConnected is read before the new value is posted, so the notification appears only on
        // a change from disconnected.
        if (!isConnected()) {
            EldNotification.createNotification(this, true)
        }
        _isEldConnected.postValue(true)
        AppNotificationCenter.needEldWorking = true
        if (userRepository.getUser().isLogged) {
            // Sends the connected status to the server. The result is ignored and errors are only
            // logged.
            disposable = eldRepository.eldStatus(
                    user = userRepository.getUser(),
                    eld = EldModel(connected = true)
            )
                    .subscribeOn(Schedulers.io())
                    .subscribe({

                    }, { Timber.e(it) })
        }
        // Merges connected = true into the current model, or creates a model if none exists yet.
        AppNotificationCenter.setEld(
            AppNotificationCenter.eld.value?.copy(connected = true)
                ?: EldModel(connected = true)
        )
    }

    /**
     * With needStop true the service is stopped, but only after the status call ends, whether it
     * succeeds or fails. With needStop false, needEldWorking stays true so that reconnecting
     * remains wanted.
     */
    private fun onDisconnected(needStop: Boolean) {
        if (isConnected()) {
            EldNotification.createNotification(this, false)
        }
        _isEldConnected.postValue(false)
        if (userRepository.getUser().isLogged) {
            disposable = eldRepository.eldStatus(
                    user = userRepository.getUser(),
                    eld = EldModel(connected = false)
            )
                    .subscribeOn(Schedulers.io())
                    .subscribe({

                        // Both callbacks handle the ending the same way, so a server error does
                        // not keep the service alive.
                        if (needStop) {
                            AppNotificationCenter.needEldWorking = false
                            unRegisterReceiver()
                            stopSelf()
                        } else {
                            AppNotificationCenter.needEldWorking = true
                        }
                    }, {
                        if (needStop) {
                            AppNotificationCenter.needEldWorking = false
                            unRegisterReceiver()
                            stopSelf()
                        } else {
                            AppNotificationCenter.needEldWorking = true
                        }
                    })
        } else if (needStop) {
            // With no driver logged in there is no status to send, so the service stops at once.
            AppNotificationCenter.needEldWorking = false
            unRegisterReceiver()
            stopSelf()
        }
        // Runs on every call, before any asynchronous stop, so observers see an empty model as
        // soon as the link drops.
        AppNotificationCenter.setEld(EldModel())
    }

    /**
     * Receives connection events from the PT30 TrackerManager. A failed connection attempt is
     * ignored here, and retries come from the connect request's retry setting.
     */
    private val bluetoothListener: ConnectionObserver = object : ConnectionObserver {
        override fun onDeviceConnected(device: BluetoothDevice) {
            onConnected()
        }

        override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
            onDisconnected(false)
        }

        override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {}
        // Runs once the link is usable. It first configures event reporting with a gap of "2",
        // then checks firmware, then requests tracker info, vehicle info, stored events and the
        // stored-event count; the answers arrive through pt30Listener.
        override fun onDeviceReady(device: BluetoothDevice) {
            setPeriodTime("2")
            updateFirmware()
            pt30Manager?.sendRequest(GetTrackerInfo(), null, null);
            pt30Manager?.sendRequest(GetVehicleInfo(), null, null);
            pt30Manager?.sendRequest(RetrieveStoredEvents(), null, null);
            pt30Manager?.sendRequest(GetStoredEventsCount(), null, null);
        }

        override fun onDeviceConnecting(device: BluetoothDevice) {}
        override fun onDeviceDisconnecting(device: BluetoothDevice) {}
    }

    /**
     * Handles the tracker's inbound telemetry and its responses to requests. Event handling is
     * moved onto the single scheduler so that device callbacks return quickly.
     */
    private val pt30Listener: TrackerManagerCallbacks = object : TrackerManagerCallbacks {
        override fun onRequest(id: String?, te: TelemetryEventRequest?) {
            if (te != null) {
                val tm = te.mTm
                // A missing or unparsable date gives 0L.
                val time = te.mTm.mDateTime?.toString()?.let { formatToUTCInSecond(it) } ?: 0L
                Timber.i("date:" + te.mTm.mDateTime)
                Timber.i("time:" + time)
                // Events dated inside this window before the connection time are handled as stored ones
                if (time <= connectTime && time >= connectTime - 1827387392) {
                    // Work runs on the single scheduler, so events are handled one at a time in
                    // arrival order; each subscription leaves the composite once it ends. The
                    // Single's result is discarded. A failure in onStoredPT30Event is only
                    // logged, so the event is dropped without a retry.
                    ptEventDisposable?.let { events ->
                            Single.fromCallable { onStoredPT30Event(tm) }
                                    .subscribeOn(Schedulers.single())
                                    .subscribe(
                                            { },
                                            { Timber.e(it) },
                                            events
                                    )
                    }
                } else {
                    // Live events use the same single scheduler as stored ones, so both kinds
                    // share one queue in arrival order.
                    ptEventDisposable?.let { events ->
                            Single.fromCallable { onLivePT30Event(tm) }
                                    .subscribeOn(Schedulers.single())
                                    .subscribe(
                                            { },
                                            { Timber.e(it) },
                                            events
                                    )
                    }
                }


            }
        }

        override fun onRequest(id: String?, est: StoredTelemetryEventRequest?) {
            // An ack is built only when the event carries a date. It holds 0, the sequence number
            // as text, and that date.
            val ackStoredEvent = est?.mTm?.mDateTime?.date?.let {
                AckStoredEvent(
                    0,
                    est.mTm?.mSeq.toString(), it
                )
            }
            // The ack is sent before processing, so the device is acknowledged even if
            // onStoredPT30Event later fails.
            if (ackStoredEvent != null) {
                pt30Manager?.sendResponse(ackStoredEvent, null, null)
            }
            // The event is processed whether or not an ack could be built.
            if (est != null) {
                est.mTm?.let {
                    ptEventDisposable?.let { events ->
                            Single.fromCallable { onStoredPT30Event(it) }
                                    .subscribeOn(Schedulers.single())
                                    .subscribe(
                                            { },
                                            { error -> Timber.e(error) },
                                            events
                                    )
                    }
                }
            }
        }

        override fun onRequest(id: String?, spne: SPNEventRequest?) {}

        override fun onFileUpdateStarted(id: String?, name: String?) {}

        override fun onFileUpdateProgress(id: String?, progress: Int) {}

        override fun onFileUpdateCompleted(id: String?) {}

        override fun onFileUpdateFailed(id: String?, error: TSError?) {}

        override fun onFwUpdated(id: String?, ti: TrackerInfo?) {}

        override fun onFwUptodate(id: String?) {}

        override fun onVirtualDashboardUpdated(id: String?, params: MutableList<Int>?) {}

        // Only a status of exactly 0 is accepted; a null or nonzero status is logged and the
        // response dropped.
        override fun onResponse(id: String?, tir: GetTrackerInfoResponse?) {
            if (tir != null) {
                if (tir.status == null || tir.status != 0) {
                    Timber.w("GetTrackerInfoResponse: S=" + tir.status)
                    return
                }
                // Products whose name contains "30" are asked for the periodic event gap; all
                // others are asked for "HUC". The answer reaches the GetSystemVarResponse handler.
                if (tir.mTi.product.contains("30")) {
                    Timber.i("Get Tracker SV:PE ...");
                    val eventGap: GetSystemVar = GetSystemVar(SystemVar.PERIODIC_EVENT_GAP);
                    pt30Manager?.sendRequest(eventGap, null, null);
                } else {
                    Timber.i("Get Tracker SV:HUC ...");
                    val getHuc: GetSystemVar = GetSystemVar("HUC");
                    pt30Manager?.sendRequest(getHuc, null, null);
                }
                // The VIN comes from the response only for "30" products whose VIN value is
                // non-empty. Every other case uses the fixed literal.
                val vin: String = if (tir.mTi.product.contains("30")) {
                    if (tir.containsKey(BaseResponse.Key.VIN) && !TextUtils.isEmpty(tir.getValue(BaseResponse.Key.VIN))) {
                        tir.getValue(BaseResponse.Key.VIN)
                    } else {
                        "1234"
                    }
                } else {
                    "1234"
                }
                Timber.e("vin:$vin")
                // An empty product name becomes "Generic". This registers the tracker's identity
                // through onNewEld, after the scan-time model.
                onNewEld(EldModel(
                        eldSerialNumber = tir.mTi.SN,
                        fwVersion = tir.mTi.mvi.toString(),
                        bleVersion = tir.mTi.bvi.toString(),
                        vin = vin,
                        eldModel = tir.mTi.product.takeIf { it.isNotEmpty() } ?: "Generic",
                        deviceName = deviceName,
                        bleMac = deviceAddress)
                )
            }
        }

        override fun onResponse(id: String?, spner: ConfigureSPNEventResponse?) {}
        override fun onResponse(id: String?, ssvr: SetSystemVarResponse?) {}

        override fun onResponse(id: String?, gsvr: GetSystemVarResponse?) {}

        // The vehicle-info VIN is only logged and never stored.
        override fun onResponse(id: String?, gvir: GetVehicleInfoResponse?) {
            val vin = gvir?.getValue(BaseResponse.Key.VIN)
            Timber.e("vin2:$vin")
        }

        override fun onResponse(id: String?, esar: ClearStoredEventsResponse?) {}
        override fun onResponse(id: String?, activeDtcs: GetDiagTroubleCodesResponse?) {}
        override fun onResponse(id: String?, cdtcr: ClearDiagTroubleCodesResponse?) {}
        override fun onResponse(id: String?, details: GetStoredEventsCountResponse?) {}

        override fun onResponse(id: String?, rser: RetrieveStoredEventsResponse?) {}

        // Runs on the single scheduler thread. It updates the location and the model, creates HOS
        // events on engine changes, and sets the driving state.
        private fun onLivePT30Event(event: TelemetryEvent) {
            Timber.i("onEvent:" + event.mEvent.name)
            Timber.i("odometr:" + event.mOdometer)
            Timber.i("speed:" + event.mVelocity)
            Timber.i("engineHours:" + event.mEngineHours)
            Timber.i("lat:" + event.mGeoloc.latitude)
            Timber.i("lng:" + event.mGeoloc.longitude)
            val geoloc: GeolocParam = event.mGeoloc
            val odometer: BigDecimal
            val speed: Int
            try {
                // A null or non-numeric odometer makes BigDecimal throw, so the whole event is
                // skipped. "100" gives 62.13.
                odometer = BigDecimal(event.mOdometer)
                        .multiply(BigDecimal.valueOf(0.621371))
                        .setScale(2, RoundingMode.FLOOR)

                // The velocity is in km/h. Only whole numbers parse. For example, "12" becomes 12,
                // while "12.5", null or "" all become 0, which also counts as not driving below.
                speed = event.mVelocity?.toIntOrNull()?:0
            } catch (e: Exception) {
                Timber.e(e)
                return
            }
            // Any failure after this point is logged, and whatever was already published stays in
            // place.
            try {
                val latitude = try {
                    geoloc.latitude.toDouble()
                } catch (e: Exception) {
                    0.0
                }
                val longitude = try {
                    geoloc.longitude.toDouble()
                } catch (e: Exception) {
                    0.0
                }
                App.eldLocation = LocationModel(latitude, longitude)

                // Fields are merged only when a current model exists; otherwise the event still
                // affects the flags and the driving state.
                AppNotificationCenter.eld.value?.let {
                    val newState = it.copy(
                            heading = geoloc.heading.toString(),
                            threshold = (if(geoloc.isLocked) "1" else "0") + ", SAT:" + geoloc.satCount,
                            mph = (speed * 0.621371).roundToInt().toString(),
                            kph = speed.toString(),
                            miles = odometer.toInt(),
                            odometer = event.mOdometer?.toDoubleOrNull()?.roundToInt(),
                            engineHours = event.mEngineHours?.toDoubleOrNull(),
                            eventSequenceId = event.mSeq,
                            occurredAt = event.mDateTime.toString(),
                            rpm = event.mRpm.toString()
                    )
                    eldRepository.setModel(newState)
                    AppNotificationCenter.setEld(newState)
                }

                // Each HOS event fires only on a change. For example, ON, ON, OFF, OFF creates one
                // ENG_UP_NORMAL and one ENG_DOWN_NORMAL.
                when (event.mEvent.name) {
                    "EV_ENGINE_ON" -> {
                        if (!isEngineOn) {
                            createLiveHOSEvent("ENG_UP_NORMAL", getLocation())
                        }
                        isEngineOff = false
                        isEngineOn = true
                    }

                    "EV_ENGINE_OFF" -> {
                        isDrivingModeCreated = false
                        if (!isEngineOff) {
                            createLiveHOSEvent("ENG_DOWN_NORMAL", getLocation())
                        }
                        isEngineOff = true
                        isEngineOn = false
                    }
                    "EV_TRIP_START" -> {}
                    "EV_TRIP_END" -> {
                        isDrivingModeCreated = false
                    }
                    "EV_PERIODIC" -> {
                        if (!zeroVelocityFlag) {
                            zeroVelocityFlag = true
                        }
                        isDrivingModeCreated = false
                    }
                    else -> {}
                }

                // The threshold is an integer 8 km/h. An unparsed speed of 0 clears driving.
                if (speed  > 8) {
                    if (AppNotificationCenter.isDriving.value != true) {
                        AppNotificationCenter.isDriving(true)
                    }
                } else {
                    if (AppNotificationCenter.isDriving.value != false) {
                        AppNotificationCenter.isDriving(false)
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        // Builds a snapshot from the current model for the stored HOS events without publishing
        // it. If no current model exists, the snapshot stays null and events are still created
        // with a null eld.
        private fun onStoredPT30Event(event: TelemetryEvent) {
            Timber.i("onStoredEvent:" + event.mEvent.name)
            val geoloc: GeolocParam = event.mGeoloc
            var eld: EldModel? = null
            val odometer: BigDecimal
            val speed: Int
            try {
                // An odometer or model failure returns before any event is created.
                odometer = BigDecimal(event.mOdometer)
                        .multiply(BigDecimal.valueOf(0.621371))
                        .setScale(2, RoundingMode.FLOOR)
                speed = event.mVelocity?.toIntOrNull()?:0

                AppNotificationCenter.eld.value?.let {
                    val newState = it.copy(
                            mainId = vehicleRepository.getVehicle()._id,
                            heading = geoloc.heading.toString(),
                            threshold = (if(geoloc.isLocked) "1" else "0") + ", SAT:" + geoloc.satCount,
                            mph = (speed * 0.621371).roundToInt().toString(),
                            kph = speed.toString(),
                            miles = odometer.toInt(),
                            odometer = event.mOdometer?.toDoubleOrNull()?.toInt(),
                            engineHours = event.mEngineHours?.toDoubleOrNull(),
                            occurredAt = event.mDateTime.toString(),
                            eventSequenceId = event.mSeq,
                            rpm = event.mRpm.toString()
                    )
                    eld = newState
                }
            } catch (e: Exception) {
                Timber.e(e)
                return
            }
            try {
                val latitude = try {
                    geoloc.latitude.toDouble()
                } catch (e: Exception) {
                    0.0
                }
                val longitude = try {
                    geoloc.longitude.toDouble()
                } catch (e: Exception) {
                    0.0
                }
                // The guards read the live engine flags, not the state at the event's time. For
                // example, a stored EV_TRIP_START while the engine is currently on creates no
                // DS_D. An unparsable event time gives 0L.
                when (event.mEvent.name) {
                    "EV_TRIP_START" -> {
                        if (!isEngineOn) {
                            createStoredHOSEvent(code = "DS_D", time = formatToUTCInSecond(event.mDateTime.toString()) ?: 0L, eld = eld,
                                location = LocationModel(latitude, longitude))
                        }
                    }
                    "EV_TRIP_END" -> {
                        // DS_ON is created only while isEngineOff is false, which includes the
                        // startup state before any engine-off event.
                        isDrivingModeCreated = false
                        if (!isEngineOff) {
                            createStoredHOSEvent(code = "DS_ON", time = formatToUTCInSecond(event.mDateTime.toString()) ?: 0L,
                                eld = eld, location = LocationModel(latitude, longitude))
                        }
                    }
                    "EV_PERIODIC" -> {
                        if (!zeroVelocityFlag) {
                            zeroVelocityFlag = true
                        }
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Public and able to run at any time. The exception raised when the receiver is not registered
     * is swallowed.
     */
    fun unRegisterReceiver() {
        try {
            unregisterReceiver(discoveryReceiver)
        } catch (e: Exception) {
        }
    }

    /**
     * Checks for and applies a tracker firmware update through the SDK, ignoring any failure.
     */
    private fun updateFirmware() {
        try {
            if (pt30Manager?.isUpdateAvailable(this) == true) {
                pt30Manager?.update(this)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Sends one request that turns on EVENT and EVENTS_STORED and sets PERIODIC_EVENT_GAP to the
     * given text, which may be null.
     */
    private fun setPeriodTime(time: String?) {
        val sv = SetSystemVar()
        sv.setVar(
            com.pt.sdk.SystemVar.EVENT.toString(),
            "1"
        )
        sv.setVar(
            com.pt.sdk.SystemVar.EVENTS_STORED.toString(),
            "1"
        )
        sv.setVar(com.pt.sdk.SystemVar.PERIODIC_EVENT_GAP.toString(), time)
        pt30Manager?.sendRequest(sv, null, null)
    }

    /**
     * The action strings must match the branches in onStartCommand.
     */
    companion object {
        private const val ACTION_START = "eld.drive.hos.location.start"
        private const val ACTION_STOP = "eld.drive.hos.location.stop"
        private const val ACTION_RECONNECT = "eld.drive.hos.location.reconnect"

        /**
         * Lives in the companion, so it outlives any service instance and keeps the last state
         * after stopSelf. Values come through postValue, so a read can lag behind a pending post.
         */
        private val _isEldConnected = MutableLiveData(false)
        fun isEldConnected(): LiveData<Boolean> = _isEldConnected

        fun isConnected(): Boolean {
            return _isEldConnected.value ?: false
        }

        /**
         * The extra keys match the names read in onStartCommand. Each call replaces the stored
         * device and starts a new search.
         */
        fun start(context: Context, deviceAddress: String, deviceName: String, type: String) {
            context.startService(
                Intent(context, EldService::class.java).apply {
                    action = ACTION_START
                    putExtra("deviceAddress", deviceAddress)
                    putExtra("deviceName", deviceName)
                    putExtra("type", type)
                }
            )
        }

        /**
         * startService creates the service if it is not running, and the stop path then reports a
         * disconnect and stops it again.
         */
        fun stop(context: Context) {
            context.startService(
                Intent(context, EldService::class.java).apply {
                    action = ACTION_STOP
                }
            )
        }

        /**
         * Reuses the device last set by start; in a freshly created service the address is empty
         * and nothing happens.
         */
        fun reconnect(context: Context) {
            context.startService(
                Intent(context, EldService::class.java).apply {
                    action = ACTION_RECONNECT
                }
            )
        }
    }
}
