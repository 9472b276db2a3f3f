package app.renbevia.driver.base

import android.content.res.Configuration
import androidx.fragment.app.Fragment

/**
 * Base of the app's fragments.
 */
open class BaseFragment : Fragment() {

    /**
     * The mode the current configuration applies.
     */
    val isDarkModeOn: Boolean
        get() = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
