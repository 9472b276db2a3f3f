/*
 * Lists nearby ELDs from two sources at once, Android Bluetooth discovery broadcasts and the
 * EldManager scan callback, merging them by address into one RecyclerView list. Tapping a row, or
 * finding the address RefreshViewModel already holds, calls connect, which records the choice and
 * starts EldService. When EldService reports a connection while a device is chosen, the address is
 * saved and EldActivity moves on. The discovery receiver is registered in onViewCreated and
 * unregistered in onDestroyView, so those two calls must stay paired.
 */
package app.renbevia.driver.feat.eld.ui.connect

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.renbevia.driver.R
import app.renbevia.driver.base.BaseFragment
import app.renbevia.driver.databinding.EldConnectFragmentBinding
import app.renbevia.driver.databinding.EldDeviceCellBinding
import app.renbevia.driver.ext.gone
import app.renbevia.driver.ext.visible
import app.renbevia.driver.feat.eld.service.EldService
import app.renbevia.driver.feat.eld.ui.EldActivity
import app.renbevia.driver.feat.refresh.ui.RefreshViewModel
import com.iosix.eldblelib.EldBleScanCallback
import com.iosix.eldblelib.EldManager
import com.iosix.eldblelib.EldScanObject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Finds the ELD: PT30 devices by Bluetooth discovery, iOSiX ones by their scan. The device whose
 * address is stored is connected at once, else the driver picks one; once connected, the address
 * is stored and the app goes on.
 */
class EldConnectFragment : BaseFragment() {

    /**
     * type is passed to EldService as given: "pt30" for discovery results and "iosix" for scan
     * results.
     */
    private data class Device(val address: String, val name: String, val type: String)

    private val refreshViewModel by activityViewModel<RefreshViewModel>()
    private var binding: EldConnectFragmentBinding? = null
    /**
     * This list is shared by both scan paths and the adapter. Entries are unique by address and
     * are cleared only by scan.
     */
    private val devices = mutableListOf<Device>()
    /**
     * Set by connect. The connection observer ignores connected events while this is null, and
     * onFound stops auto-connecting once it is set.
     */
    private var chosen: Device? = null

    private val adapter = object : RecyclerView.Adapter<DeviceHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            DeviceHolder(EldDeviceCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = devices.size

        override fun onBindViewHolder(holder: DeviceHolder, position: Int) {
            val device = devices[position]
            holder.binding.textViewName.text = device.name
            holder.binding.textViewAddress.text = device.address
            holder.binding.root.setOnClickListener { connect(device) }
        }
    }

    class DeviceHolder(val binding: EldDeviceCellBinding) : RecyclerView.ViewHolder(binding.root)

    private val discoveryReceiver = object : BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        override fun onReceive(context: Context, intent: Intent) {
            @Suppress("DEPRECATION")
            val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE) ?: return
            onFound(Device(device.address, device.name ?: device.address, "pt30"))
        }
    }

    private val scanCallback = object : EldBleScanCallback() {
        override fun onScanResult(devices: ArrayList<EldScanObject>?) {
            // Only deviceId is read from each scan object, and it serves as both address and name.
            devices?.forEach { onFound(Device(it.deviceId, it.deviceId, "iosix")) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EldConnectFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(view.context)
        binding?.recyclerView?.adapter = adapter
        binding?.buttonScan?.setOnClickListener { scan() }
        // The current value arrives as soon as the observer subscribes; on a fresh fragment chosen
        // is still null then, so only a connection reported after connect leads on.
        EldService.isEldConnected().observe(viewLifecycleOwner) { connected ->
            val device = chosen
            if (connected && device != null) {
                refreshViewModel.setEldMacAddress(device.address)
                (activity as? EldActivity)?.goToNext()
            }
        }
        requireContext().registerReceiver(discoveryReceiver, IntentFilter(BluetoothDevice.ACTION_FOUND))
        scan()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireContext().unregisterReceiver(discoveryReceiver)
        binding = null
    }

    @SuppressLint("MissingPermission")
    private fun scan() {
        // Clearing the list also resets the duplicate check, so a rescan lists every device again.
        devices.clear()
        adapter.notifyDataSetChanged()
        binding?.progress?.visible()
        binding?.textViewStatus?.setText(R.string.searching_eld)
        BluetoothAdapter.getDefaultAdapter()?.startDiscovery()
        EldManager.GetEldManager(requireContext(), "123456789A").ScanForEld(scanCallback)
    }

    private fun onFound(device: Device) {
        // Both sources can report the same device, and the scan callback may repeat it; the
        // address check keeps one row per device.
        if (devices.any { it.address == device.address }) return
        devices.add(device)
        adapter.notifyItemInserted(devices.size - 1)
        binding?.progress?.gone()
        binding?.textViewStatus?.setText(R.string.choose_eld)
        // Auto-connect fires only for the first device found with the stored address. Once chosen
        // is set, finding that address again after a rescan does nothing.
        if (chosen == null && device.address == refreshViewModel.getEldMacAddress()) connect(device)
    }

    private fun connect(device: Device) {
        chosen = device
        binding?.progress?.visible()
        binding?.textViewStatus?.text = getString(R.string.connecting_eld, device.name)
        // The connected state comes back through EldService.isEldConnected, which the observer in
        // onViewCreated watches.
        EldService.start(requireContext(), device.address, device.name, device.type)
    }
}
