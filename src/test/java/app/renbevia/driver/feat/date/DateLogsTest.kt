/*
 * Exercises the log screens against a BackendState seeded in start(): two past days of events, a
 * doc for yesterday and a certification for two days ago. AppSession then logs in, refreshes and
 * opens HomeActivity. Tests reach the list and a day's page through openList and openDay, and read
 * rows through view bindings after laying RecyclerViews out by hand. They drive the certify and
 * doc dialogs by clicking their views. Results are checked on both sides: in the backend's state
 * and in local storage, read through repositories or AppDB.
 */
package app.renbevia.driver.feat.date

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.renbevia.driver.R
import app.renbevia.driver.app.AppDB
import app.renbevia.driver.databinding.DashboardFragmentBinding
import app.renbevia.driver.databinding.DateCellBinding
import app.renbevia.driver.databinding.DateInfoFragmentBinding
import app.renbevia.driver.databinding.EventDetailedItemBinding
import app.renbevia.driver.feat.dashboard.ui.dashboard.DashboardFragment
import app.renbevia.driver.feat.date.ui.certify.DateCertifyDialog
import app.renbevia.driver.feat.date.ui.certify.DateSingleCertifyDialog
import app.renbevia.driver.feat.date.ui.info.DateInfoFragment
import app.renbevia.driver.feat.date.ui.list.DateListFragment
import app.renbevia.driver.feat.date.ui.list.DateListFragmentDirections
import app.renbevia.driver.feat.date.ui.page.DatePageFragment
import app.renbevia.driver.feat.doc.logic.DocRepository
import app.renbevia.driver.feat.doc.ui.change.DocChangeDialog
import app.renbevia.driver.ext.getLogDateFormatOnLogs
import app.renbevia.driver.feat.dot.AppSession
import app.renbevia.driver.feat.dot.texts
import app.renbevia.driver.feat.event.ui.list.EventDetailedAdapter
import app.renbevia.driver.feat.home.HomeActivity
import backend.DocBody
import backend.EventBody
import backend.Times
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The logs against the backend stand-in: two past days (two days ago: 2 h driven, certified, no
 * doc; yesterday: 12 h driven with its violations, trailers and shipping) and today.
 */
@RunWith(RobolectricTestRunner::class)
class DateLogsTest {

    private lateinit var app: AppSession
    private lateinit var home: HomeActivity
    /**
     * Log-date strings computed in the company's time zone, so they match the backend's own days.
     */
    private lateinit var today: String
    private lateinit var yesterday: String
    private lateinit var twoDaysAgo: String

    private val driver = "driver-1"

    @Before
    fun start() {
        app = AppSession()
        val state = app.backend.state
        val tz = state.company.timeZone
        val now = state.now()
        today = state.today()
        yesterday = Times.day(now - DAY, tz)
        twoDaysAgo = Times.day(now - 2 * DAY, tz)
        // Places an event a fractional number of hours after the day's start in that zone, so 5.5
        // becomes 5 h 30 min.
        fun event(day: String, hours: Double, code: String) = state.addEvent(
            driver,
            EventBody(eventCode = code, eventTimeOredered = Times.toText(Times.dayStart(day, tz) + (hours * HOUR).toLong()))
        )
        // D at 6 h and OFF at 8 h make 2 h driven for that day.
        event(twoDaysAgo, 6.0, "DS_D")
        event(twoDaysAgo, 8.0, "DS_OFF")
        // ON at 5, D at 5.5 and OFF at 17.5 make 12 h driven and 30 min on duty.
        event(yesterday, 5.0, "DS_ON")
        event(yesterday, 5.5, "DS_D")
        event(yesterday, 17.5, "DS_OFF")
        // Only yesterday gets a doc, and its form mark and the doc dialog's suggestions rest on
        // that.
        state.addDoc(driver, DocBody(state.logId(driver, yesterday), listOf("T1"), listOf("S1")))
        // After this, yesterday is the only uncertified past day.
        state.certify(driver, twoDaysAgo, now - DAY)
        app.login()
        app.refresh()
        home = app.home()
    }

    @After
    fun stop() {
        app.stop()
    }

    @Test
    fun listShowsEachDaysDrivenTimeFormAndCertifyMarks() {
        val rows = openList()

        // Rows come newest first, and listRows keeps the list's order in its keys.
        assertEquals(listOf(today, yesterday, twoDaysAgo), rows.keys.toList())
        assertEquals("0 hr 0 min", rows.getValue(today).textViewTime.text.toString())
        // 17.5 − 5.5 = 12 h of D. The 30 min of ON does not count as driven.
        assertEquals("12 hr 0 min", rows.getValue(yesterday).textViewTime.text.toString())
        assertEquals("2 hr 0 min", rows.getValue(twoDaysAgo).textViewTime.text.toString())
        // green for a mark that is set, red for one that is not
        assertEquals(listOf(false, true, false), rows.values.map { it.textViewForm.isGreen() })
        // Only two days ago was certified. The form mark above is green only for yesterday, the
        // one day with a doc.
        assertEquals(listOf(false, false, true), rows.values.map { it.textViewCertify.isGreen() })
        // 12 h of driving is over the 11 h limit: the day's time is red
        assertFalse(rows.getValue(yesterday).textViewTime.isGreen())
    }

    @Test
    fun dayPageShowsEventsInOrderWithDurationsTheGraphAndViolations() {
        val page = openDay(yesterday)

        // the day opens with the OFF status carried over from two days ago
        val events = page.recyclerViewEvents.rows()
        assertEquals(listOf("OFF", "ON", "D", "OFF"), events.map { it[0] })
        // Each duration comes from the first cell in its row shaped like "5h 0m".
        val durations = events.map { row -> row.firstOrNull { it.matches(Regex("\\d+h \\d+m")) } }
        // 0→5 h OFF, 5→5.5 h ON and 5.5→17.5 h D. The closing OFF's row is left out of the check.
        assertEquals(listOf("5h 0m", "0h 30m", "12h 0m"), durations.take(3))

        // levels: ON 1, D 2, OFF 4; the first status starts at hour 0 and the last one runs to 24
        val set = page.chart1.data!!.dataSets.single()
        val points = (0 until set.entryCount).map { set.getEntryForIndex(it).let { e -> e.x to e.y } }
        // Each status change is a point at its hour, and the extra point at 24 closes the line at
        // the day's end.
        assertEquals(listOf(0f to 4f, 5f to 1f, 5.5f to 2f, 17.5f to 4f, 24f to 4f), points)
        assertEquals("N", page.chart1.xAxis.valueFormatter.getFormattedValue(12f))

        // The expected list is taken from the backend's own log for yesterday, so the page must
        // show the same regulations in the same order.
        val expected = app.backend.state.logs(driver).first { it.logDate == yesterday }.violations.map { it.regulation }
        assertTrue(expected.isNotEmpty())
        assertEquals(expected, page.recyclerViewViolation.rows().map { it[0] })
        assertEquals(View.VISIBLE, page.recyclerViewViolation.visibility)
    }

    @Test
    fun detailedRowsBoundAgainToAnUnlistedCodeKeepNoEarlierStatus() {
        val page = openDay(yesterday)
        // the first tap shows the simple list, the second the detailed one
        page.layoutViewType.performClick()
        page.layoutViewType.performClick()
        val list = page.recyclerViewEvents
        val adapter = list.adapter as EventDetailedAdapter
        // Binds the list's current children, so calling it again after a layout reads the rebound
        // rows.
        fun rows() = (0 until list.childCount).map { EventDetailedItemBinding.bind(list.getChildAt(it)) }
        list.layout()
        // With known codes, all four rows have a status label.
        assertTrue(rows().size == 4 && rows().none { it.tvStatusTxt.text.isEmpty() })

        // the same rows are bound to events of a code the list has no label for
        adapter.data = adapter.data.map { it.copy(eventCode = "ENG_UP_REDUCED") }
        // Lays out again so the same four views show the new data.
        list.layout()
        // Both the short and the full status text are emptied instead of keeping the earlier
        // bind's values.
        assertEquals(List(4) { "" to "" }, rows().map { it.tvStatusTxt.text.toString() to it.tvStatusFulltxt.text.toString() })
        val gray = ContextCompat.getColor(home, R.color.gray)
        // The card color falls back to gray for the unlisted code.
        assertEquals(List(4) { gray }, rows().map { it.cvStatus.cardBackgroundColor.defaultColor })
    }

    @Test
    fun dayWithoutDocOpensWithAnEmptyDocCard() {
        val page = openDay(twoDaysAgo)

        // Both doc fields show the dash placeholder when the day has no doc.
        assertEquals(listOf("-", "-"), page.viewDoc.texts().filter { it == "-" })
        assertEquals(View.VISIBLE, page.layoutContent.visibility)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp")
    fun screenshotOfADaysPageShowsTheGraph() {
        // The lists are not laid out by hand, so the page is drawn at the size the activity gave
        // it.
        val page = openDay(yesterday, readLists = false)
        val root = home.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("user.dir"), "target/screenshots/date-page.png")
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // the graph's line is drawn in the data set's gray
        val chart = IntArray(2).also { page.chart1.getLocationInWindow(it) }
        val gray = ContextCompat.getColor(home, R.color.gray)
        // Scans only the chart's rectangle, in window coordinates, which match the bitmap because
        // the decor view was drawn from its origin.
        val pixels = (chart[1] until chart[1] + page.chart1.height).flatMap { y ->
            (chart[0] until chart[0] + page.chart1.width).map { x -> bitmap.getPixel(x, y) }
        }
        // More than 100 exact matches shows a line was drawn, not a stray pixel.
        assertTrue(pixels.count { it == gray } > 100)
    }

    @Test
    fun certifyingADaySavesTheEventUploadsItAndMarksTheDay() {
        val page = openDay(yesterday)
        page.buttonCertify.performClick()
        app.idle()
        val dialog = app.current(home) as DateSingleCertifyDialog
        dialog.binding.buttonConfirmation.performClick()
        // Waits until the upload reaches the backend's certifications.
        app.until { app.backend.state.certifications.any { it.logDate == yesterday } }

        // Reads local storage directly through AppDB's open helper: the codes of events whose
        // certifiedRecordDate is yesterday.
        val event = app.get<AppDB>().openHelper.readableDatabase
            .query("SELECT eventCode FROM event WHERE certifiedRecordDate = ?", arrayOf(yesterday))
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        // Exactly one certification event was stored.
        assertEquals(listOf("DR_CERT_1"), event)
        // Passing false keeps the list itself on the back stack, so listRows can read it again.
        app.nav(home).popBackStack(R.id.navigation_date_list, false)
        app.idle()
        app.until { listRows().getValue(yesterday).textViewCertify.isGreen() }
    }

    @Test
    fun certifyAllCertifiesEveryUncertifiedPastDay() {
        openList()
        app.nav(home).navigate(DateListFragmentDirections.actionNavigationDateListToNavigationCertify())
        val grid = { certifyDialog()?.view?.findViewById<RecyclerView>(R.id.gridview)?.adapter?.itemCount }
        // First waits for the grid to exist, then for it to hold one day: yesterday, since two
        // days ago is already certified.
        app.until { grid() != null }
        app.until { grid() == 1 }
        certifyDialog()!!.requireView().findViewById<View>(R.id.ll_okay).performClick()
        app.until { app.backend.state.certifications.any { it.logDate == yesterday } }

        // Two days ago came from start(), and yesterday is the only day added.
        assertEquals(listOf(twoDaysAgo, yesterday), app.backend.state.certifications.map { it.logDate }.sorted())
        app.idle()
        // Yesterday turns green while today stays uncertified.
        app.until { listRows().let { it.getValue(yesterday).textViewCertify.isGreen() && !it.getValue(today).textViewCertify.isGreen() } }
    }

    @Test
    fun editingTheDocSavesUploadsAndShowsOnTheDashboard() {
        val dashboard = DashboardFragmentBinding.bind((app.current(home) as DashboardFragment).requireView())
        dashboard.viewDoc.performClick()
        app.idle()
        val dialog = app.current(home) as DocChangeDialog
        // Numbers are typed comma-separated, and the saved doc holds them as a list.
        dialog.binding.etTrailer.setText("T7,T8")
        dialog.binding.etDoc.setText("S9")
        dialog.binding.llOkay.performClick()
        app.until { app.backend.state.docs.any { it.logDate == today } }

        // last() is the newest upload, the one for today.
        val doc = app.backend.state.docs.last()
        assertEquals(listOf("T7", "T8") to listOf("S9"), doc.trailers to doc.shippingDoc)
        val saved = app.get<DocRepository>().getFromLocal(today).blockingGet()
        assertEquals(listOf("T7", "T8") to listOf("S9"), saved.trailers to saved.shippingDoc)
        // The dashboard card shows the lists joined back with commas.
        app.until { dashboard.viewDoc.texts().containsAll(listOf("T7,T8", "S9")) }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theDocDialogSuggestsEarlierNumbersAndATapAddsOne() {
        val dashboard = DashboardFragmentBinding.bind((app.current(home) as DashboardFragment).requireView())
        dashboard.viewDoc.performClick()
        app.idle()
        val dialog = app.current(home) as DocChangeDialog
        // One suggestion each, T1 and S1, comes from yesterday's doc, the only earlier one.
        app.until { dialog.binding.rvTrailer.childCount == 1 && dialog.binding.rvDoc.childCount == 1 }
        assertEquals(listOf("T1"), dialog.binding.rvTrailer.getChildAt(0).texts())
        assertEquals(listOf("S1"), dialog.binding.rvDoc.getChildAt(0).texts())

        dialog.binding.rvTrailer.getChildAt(0).performClick()
        dialog.binding.rvTrailer.getChildAt(0).performClick()
        dialog.binding.rvDoc.getChildAt(0).performClick()
        // Each tap appends its number with a comma, and the second tap adds T1 again instead of
        // being ignored.
        assertEquals("T1,T1" to "S1", dialog.binding.etTrailer.text.toString() to dialog.binding.etDoc.text.toString())
    }

    @Test
    fun aTrailerNumberOverItsLengthIsRefused() {
        val dashboard = DashboardFragmentBinding.bind((app.current(home) as DashboardFragment).requireView())
        dashboard.viewDoc.performClick()
        app.idle()
        val dialog = app.current(home) as DocChangeDialog
        // 33 characters is over the length the dialog accepts.
        dialog.binding.etTrailer.setText("T".repeat(33))
        dialog.binding.etDoc.setText("S9")
        dialog.binding.llOkay.performClick()
        app.idle()

        assertEquals(home.getString(R.string.check_your_trailer_number), ShadowToast.getTextOfLatestToast())
        assertTrue(app.current(home) is DocChangeDialog)
        // The dialog stays open and nothing reaches the backend for today.
        assertTrue(app.backend.state.docs.none { it.logDate == today })
    }

    /**
     * Searches the fragments beside the current one, and gives null until the dialog is shown.
     */
    private fun certifyDialog(): DateCertifyDialog? =
        app.current(home).parentFragmentManager.fragments.filterIsInstance<DateCertifyDialog>().firstOrNull()

    private fun openList(): Map<String, DateCellBinding> {
        app.drawer(home, R.id.navigation_date_list)
        return listRows()
    }

    /** The list's rows by log date, once the list has loaded. */
    private fun listRows(): Map<String, DateCellBinding> {
        val list = (app.current(home) as DateListFragment).requireView().findViewById<RecyclerView>(R.id.rv_loglist_recyclerview)
        // Three days are seeded, so three or more items means the list has loaded.
        app.until { (list.adapter?.itemCount ?: 0) >= 3 }
        list.layout()
        // Matches a row to its day by the end of its date text; first throws if a row matches none
        // of the three days.
        val rows = (0 until list.childCount).map { DateCellBinding.bind(list.getChildAt(it)) }
        // each row shows its day as "E, MMM dd" (today's as "Today, E, MMM dd")
        return rows.associateBy { row ->
            listOf(today, yesterday, twoDaysAgo).first { row.textViewDate.text.endsWith(getLogDateFormatOnLogs(it)) }
        }
    }

    /** Opens a day's page from the list and waits for its content. */
    private fun openDay(day: String, readLists: Boolean = true): DateInfoFragmentBinding {
        val rows = openList()
        rows.getValue(day).root.performClick()
        app.idle()
        val pager = app.current(home) as DatePageFragment
        lateinit var page: DateInfoFragmentBinding
        app.until {
            // The pager also holds neighbouring days, so the page is picked by its logDate
            // argument and by being resumed.
            val info = pager.childFragmentManager.fragments.filterIsInstance<DateInfoFragment>()
                .firstOrNull { it.arguments?.getString("logDate") == day && it.isResumed }
            info?.view?.let { page = DateInfoFragmentBinding.bind(it) }
            // page is always assigned before it is read, because && stops when info is null.
            info != null && page.layoutContent.visibility == View.VISIBLE && page.chart1.data != null
        }
        // lists laid out by hand to read their rows
        if (readLists) {
            page.recyclerViewEvents.layout()
            page.recyclerViewViolation.layout()
        }
        return page
    }

    /**
     * Compares with the green color resource, so any other color, red included, counts as not
     * green.
     */
    private fun View.isGreen() =
        (this as android.widget.TextView).currentTextColor == ContextCompat.getColor(context, R.color.green)

    private fun RecyclerView.layout() {
        // Exactly 1000 px wide and up to 4000 px tall, so rows are attached as children that can
        // be bound.
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1000, 4000)
    }

    /** Each row's texts, in adapter order. */
    private fun RecyclerView.rows(): List<List<String>> =
        (0 until childCount).map { getChildAt(it) }.sortedBy { getChildAdapterPosition(it) }
            .map { (it as? ViewGroup)?.texts() ?: listOf() }

    private companion object {
        const val HOUR = 3_600_000L
        const val DAY = 24 * HOUR
    }
}
