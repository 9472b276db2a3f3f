/*
 * Shows one stored event, loaded by the id from the navigation arguments, and lets the driver
 * claim or reject it. Loading starts in onCreate, so it runs once per fragment instance and not
 * again when the view is rebuilt. The view then draws whatever the view model's data holds and
 * redraws on every update. Claim and reject each watch their own result and leave the screen on
 * success.
 */
package app.renbevia.driver.feat.stored.ui.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.renbevia.driver.R
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.databinding.StoredInfoFragmentBinding
import app.renbevia.driver.ext.formatToUTCString
import app.renbevia.driver.ext.safePopBackStack
import app.renbevia.driver.ext.showToastMsg
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.stored.logic.StoredModel
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class StoredInfoFragment : Fragment() {

    private val viewModel: StoredInfoViewModel by viewModel()
    private var _content: StoredInfoFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only view-lifecycle code may
     * use it.
     */
    private val content get() = _content!!
    private val navArgs by navArgs<StoredInfoFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Running the load here rather than in onViewCreated keeps a return from the back stack
        // from loading it again.
        viewModel.get(navArgs.id)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _content = StoredInfoFragmentBinding.inflate(inflater, container, false)
        return content.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? HomeActivity)?.setToolbarTitle(getString(R.string.unidentified_events))
        (activity as? HomeActivity)?.setFirstButton(false) {}
        (activity as? HomeActivity)?.setSecondButton(false) {}
        (activity as? HomeActivity)?.setThirdButton(false) {}
        viewModel.data.value?.onModel()
        viewModel.data.observe(viewLifecycleOwner) { it.onModel() }
    }

    private fun StoredModel.onModel() {
        // Stored trips are saved as DS_D (trip start) and DS_ON (trip end); other codes leave the
        // status blank.
        content.textViewStatus.text =
            when (eventCode) {
                "DS_D" -> getString(R.string.driving)
                "DS_ON" -> getString(R.string.on_duty_txt)
                else -> ""
            }

        // Nullable fields such as odometer and engine hours leave their text view empty when null.
        content.textViewLocation.text = calculatedLocation
        content.textViewOdometer.text = odometer?.toString()
        content.textViewEngineHours.text = engineHours?.toString()
        // The start time is shown as a UTC string, not in the device's local zone.
        content.textViewTime.text = startTime.formatToUTCString()

        content.buttonClaim.setOnClickListener {
            // Each click starts a new call and observes the state it returns. Success pops back to
            // the previous screen, an UnhandledError shows its body in a toast, and any other
            // state is ignored.
            viewModel.claim(this).observe(viewLifecycleOwner) {
                if (it == ActionState.Success) findNavController().safePopBackStack()
                else if (it is ActionState.UnhandledError) showToastMsg(context, it.body)
            }
        }

        content.buttonReject.setOnClickListener {
            viewModel.reject(this).observe(viewLifecycleOwner) {
                if (it == ActionState.Success) findNavController().safePopBackStack()
                else if (it is ActionState.UnhandledError) showToastMsg(context, it.body)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding keeps the fragment from holding views after they are destroyed.
        _content = null
    }
}
