/*
 * Shows details of the connected ELD device. When the view is created, the fragment sets the
 * HomeActivity toolbar, wires a button that opens a store listing, and subscribes to
 * AppNotificationCenter.eld. Each EldModel is drawn at once from the current value and again on
 * every change while the view is active. The fields are filled only when EldService reports a
 * connection; otherwise the status turns to disconnected and an error dialog appears.
 */
package app.renbevia.driver.feat.eld.ui.info

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.renbevia.driver.R
import app.renbevia.driver.app.App
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.BaseFragment
import app.renbevia.driver.base.CustomAlertDialog
import app.renbevia.driver.base.components.ConnectionStatusTypes
import app.renbevia.driver.databinding.EldInfoFragmentBinding
import app.renbevia.driver.feat.eld.logic.EldModel
import app.renbevia.driver.feat.eld.service.EldService
import app.renbevia.driver.feat.home.HomeActivity
import kotlin.math.roundToInt

class EldInfoFragment : BaseFragment() {

    private var _binding: EldInfoFragmentBinding? = null
    /**
     * Throws if it is read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = EldInfoFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The safe casts skip toolbar setup whenever the host is not HomeActivity; the three
        // buttons each receive false and a no-op handler.
        super.onViewCreated(view, savedInstanceState)
        (activity as? HomeActivity)?.setToolbarTitle(getString(R.string.eld_info))
        (activity as? HomeActivity)?.setFirstButton(false) { }
        (activity as? HomeActivity)?.setSecondButton(false) { }
        (activity as? HomeActivity)?.setThirdButton(false) { }
        // Opens the store page with ACTION_VIEW; if no app can handle it, startActivity throws.
        binding.buttonEldMan.setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.pt.devicemanager&hl=en&gl=US")
            )
            startActivity(intent)
        }

        val eldObserver = Observer<EldModel> {
            onEld(it)
        }
        // Draws the current value straight away so the screen is not blank; after that the
        // observer redraws on every change while the view lifecycle is at least started.
        AppNotificationCenter.eld.value?.let {
            onEld(it)
        }
        AppNotificationCenter.eld.observe(
            viewLifecycleOwner,
            eldObserver
        )
    }

    private fun onEld(eld: EldModel) {
        // The connection check comes from EldService and not from the model, so a model that is
        // still held is not shown after the link drops.
        if (EldService.isConnected()) {
            binding.connectionStatus.setStatus(ConnectionStatusTypes.CONNECTED)
            binding.textViewModel.text = eld.eldModel
            binding.textViewSerial.text = eld.eldSerialNumber
            binding.textViewMac.text = eld.bleMac
            binding.textViewVin.text = eld.vin
            binding.textViewFirmwareVersion.text = eld.fwVersion
            binding.textViewBluetoothVersion.text = eld.bleVersion
            binding.textViewEngineHours.text = getString(R.string.engine_hour, eld.engineHours?.toString())
            binding.textViewEvent.text = eld.event
            binding.textViewDateTime.text = eld.occurredAt
            binding.textViewLatLong.text =
                getString(
                    R.string.lat_lang_with_slash,
                    App.eldLocation?.latitude.toString(),
                    App.eldLocation?.longitude.toString()
                )
            binding.textViewSatStatus.text = eld.connectionStatus
            binding.textViewHeading.text = eld.heading
            binding.textViewSatStatus.text = eld.threshold
            binding.textViewVelocity.text = getString(R.string.minutes_hour, eld.mph)
            // RPM is shown as received; the odometer line below multiplies kilometres by 0.621371
            // and rounds to the nearest whole number, so 100 km shows as "62 mi".
            binding.textViewRPM.text = eld.rpm
            // Odometer is reported in kilometres; shown in miles
            binding.textViewOdometer.text = "${eld.odometer?.times(0.621371)?.roundToInt()} mi"
        } else {
            // Fields filled during an earlier connected call keep their text, and the dialog is
            // shown again for each model update that arrives while disconnected.
            binding.connectionStatus.setStatus(ConnectionStatusTypes.DISCONNECTED)
            // When the fragment is detached, context is null and no dialog is shown.
            context?.let {
                CustomAlertDialog.showErrorAlertDialog(it, getString(R.string.eld_connection_not_available))
            }
        }
    }
}
