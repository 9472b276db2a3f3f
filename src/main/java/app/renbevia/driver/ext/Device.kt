/*
 * Builds a readable device name from the Build manufacturer and model, upper-casing the first
 * letter.
 */
package app.renbevia.driver.ext

import android.os.Build

import java.util.Locale

fun deviceName() : String {
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    // If the model already starts with the manufacturer, ignoring case, only the model is used;
    // otherwise "samsung" and "SM-G991B" give "Samsung SM-G991B".
    return if (model.lowercase(Locale.getDefault()).startsWith(manufacturer.lowercase(Locale.getDefault())))
        capitalize(model)
    else
        capitalize(manufacturer) + " " + model
}

private fun capitalize(s: String): String {
    if (s.isEmpty()) return ""

    val first = s[0]
    return if (Character.isUpperCase(first)) {
        s
    } else {
        Character.toUpperCase(first) + s.substring(1)
    }
}
