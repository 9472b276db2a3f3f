/*
 * Puts a DateEntity and a DocModel in a Bundle, writes it to a real Parcel and reads it back, then
 * compares by equality. The test passes only if every field that equality compares survives
 * parcelling.
 */
package app.renbevia.driver.base

import android.app.Application
import android.os.Bundle
import android.os.Parcel
import app.renbevia.driver.feat.date.logic.DateEntity
import app.renbevia.driver.feat.doc.logic.DocModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseModelTest {

    @Test
    fun modelsSurviveAParcelledBundle() {
        val date = DateEntity("a", "2024-05-01", certified = true, certificationNumber = 2)
        val doc = DocModel(1L, "2024-05-01", "L", listOf("T1", "T2"), listOf("S"), sync = false)
        val bundle = Bundle().apply {
            putParcelable("model", date)
            putParcelable("doc", doc)
        }

        val parcel = Parcel.obtain()
        parcel.writeBundle(bundle)
        // Rewinds to the start, because reading from the write position would find no data.
        parcel.setDataPosition(0)
        // The class loader lets the bundle rebuild the app's own Parcelable types.
        val read = parcel.readBundle(javaClass.classLoader)!!
        parcel.recycle()

        assertEquals(date, read.getParcelable("model", DateEntity::class.java))
        assertEquals(doc, read.getParcelable("doc", DocModel::class.java))
    }
}
