/*
 * Builds and shows a modal alert at once through AlertDialog.Builder. Neither method keeps or
 * returns the dialog, and the OK button has a null listener, so it only dismisses.
 */
package app.renbevia.driver.base

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.renbevia.driver.R

/**
 * Plain message dialogs with one OK button.
 */
object CustomAlertDialog {

    fun showErrorAlertDialog(context: Context, message: String) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /**
     * The title is always the same string resource and only the body varies.
     */
    fun showInternetNotAvailableDialog(activity: Activity, message: String) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.internet_connection_not_available)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .show()
    }
}
