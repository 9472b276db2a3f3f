/*
 * Small Android helpers for visibility, toasts, the soft keyboard, Navigation calls and Bundle
 * reads. The navigation wrappers check the back stack or the current destination first, so a call
 * that does not fit the current state is skipped rather than thrown.
 */
package app.renbevia.driver.ext

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import java.io.Serializable

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun showToastMsg(context: Context?, message: String) {
    // A null context shows nothing.
    context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
}

/**
 * Hides the keyboard of the dialog's window, else of the activity's focused view.
 */
fun hideSoftKeyboard(activity: Activity?, dialog: Dialog?) {
    // Dialog focus wins; with no focused view anywhere, the call does nothing.
    val view = dialog?.currentFocus ?: activity?.currentFocus ?: return
    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Navigates only when the action is known from the current destination, so a double tap or a
 * stale screen does not crash.
 */
fun NavController.safeNavigate(direction: NavDirections) {
    currentDestination?.getAction(direction.actionId) ?: return
    navigate(direction)
}

/**
 * Pops only when an entry lies below the current one, so the start screen is never popped and
 * false comes back instead.
 */
fun NavController.safePopBackStack(): Boolean = previousBackStackEntry != null && popBackStack()

/**
 * inclusive is false, so destinationId stays on top. The result is false when that destination is
 * not on the back stack.
 */
fun NavController.safePopBackStack(destinationId: Int): Boolean = popBackStack(destinationId, false)

/**
 * On API 33 and up it uses the typed getSerializable; below that it uses the untyped call with a
 * safe cast, so a value of another type gives null.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T : Serializable> Bundle.getParcelableCompat(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getSerializable(key, clazz)
    else getSerializable(key) as? T
