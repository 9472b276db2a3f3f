/*
 * Checks TypeConvertor's two conversions between a comma-joined string and a list, and that
 * converting one way and back gives the same list.
 */
package app.renbevia.driver.app

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TypeConvertorTest {
    private val convertor = TypeConvertor()

    @Test
    fun stringToListDropsTrailingEmptiesAndKeepsInnerOnes() {
        assertNull(convertor.fromString(null))
        assertNull(convertor.fromString(""))
        // The empty piece after the trailing comma is dropped, but the empty piece between the two
        // commas is kept.
        assertEquals(listOf("a", "", "b"), convertor.fromString("a,,b,"))
    }

    @Test
    fun listToStringJoinsWithCommasAndEmptyIsNull() {
        // An empty list gives null, not an empty string.
        assertNull(convertor.fromList(emptyList()))
        assertEquals("a,b", convertor.fromList(listOf("a", "b")))
        assertEquals(listOf("x", "y"), convertor.fromString(convertor.fromList(listOf("x", "y"))))
    }
}
