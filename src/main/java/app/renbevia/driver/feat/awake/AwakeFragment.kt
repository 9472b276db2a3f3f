/*
 * Shows an alarm screen with a body text taken from its navigation arguments, and leaves it for
 * the dashboard only when the slide control completes. When the view is created it turns off the
 * three buttons of a HomeActivity host, fills in the text and registers a back handler that does
 * nothing. The binding exists only from onCreateView until onDestroyView.
 */
package app.renbevia.driver.feat.awake

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.renbevia.driver.base.BaseFragment
import app.renbevia.driver.databinding.AwakeFragmentBinding
import app.renbevia.driver.ext.safeNavigate
import app.renbevia.driver.feat.home.HomeActivity

class AwakeFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding : AwakeFragmentBinding? = null
    private val binding get() = _binding!!
    private val navArgs by navArgs<AwakeFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View?
    {
        // Inflated without the container, so the root is not attached here; the fragment manager
        // attaches the returned view.
        _binding = AwakeFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? HomeActivity)?.setFirstButton(false) { }
        (activity as? HomeActivity)?.setSecondButton(false) { }
        (activity as? HomeActivity)?.setThirdButton(false) { }

        // The navArgs delegate builds AwakeFragmentArgs from the fragment arguments on first
        // access, and that throws if "body" is missing or null.
        binding.textViewBody.text = navArgs.body
        // The only way off this screen is to complete the slide control, because back presses are
        // consumed below.
        binding.btSlide.setOnSlideCompleteListener {
            findNavController().safeNavigate(
                AwakeFragmentDirections.actionAlarmNotificationToNavigationDashboard())
        }

        // Back navigation is swallowed; the alarm is left only by sliding
        val backCallback = object : OnBackPressedCallback(true) {
            // An enabled callback with an empty body consumes the back event, so the system
            // default of popping the screen never runs.
            override fun handleOnBackPressed() {
            }
        }
        // Bound to the view's lifecycle, so it is removed once this screen's view is gone.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner,backCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the fragment keeps no views alive while its view is
        // destroyed.
        _binding = null
    }
}
