/*
 * Converts between string lists and comma-joined strings, and null or empty input gives null.
 */
package app.renbevia.driver.app

import android.text.TextUtils

class TypeConvertor {

  fun fromString(value: String?): List<String>? {
    // Trailing empty items are dropped: "a,,b," gives [a, , b].
    return value?.takeIf { it.isNotEmpty() }?.split(",")
        ?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.toList()
  }

  fun fromList(list: List<String>?): String? {
    return list?.takeIf { it.isNotEmpty() }?.let { TextUtils.join(",", list) }
  }
}
