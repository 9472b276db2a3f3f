/*
 * Opens the feedback dialog from the home drawer of a logged-in session and checks both sides of a
 * send. On the app side these are the toast and whether the dialog stays open; on the server side,
 * what app.backend.state.feedback recorded. The dialog's view is fetched once after opening and
 * then reused for typing and clicking, so the dialog must stay the current fragment until each
 * send has finished.
 */
package app.renbevia.driver.feat.feedback.ui

import android.widget.EditText
import android.widget.TextView
import app.renbevia.driver.R
import app.renbevia.driver.feat.dot.AppSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The feedback dialog of the drawer against the backend stand-in, as jsmith.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackDialogFragmentTest {

    /**
     * Assigned fresh in setUp before every test, and logged in there, so each test starts from an
     * authenticated session.
     */
    private lateinit var app: AppSession

    @Before
    fun setUp() {
        app = AppSession()
        app.login()
    }

    @After
    fun tearDown() = app.stop()

    @Test
    fun anEmptyMessageIsRefusedAndAMessageReachesTheServer() {
        val home = app.home()
        app.drawer(home, R.id.navigation_feedback)
        val view = (app.current(home) as FeedbackDialogFragment).requireView()
        val send = view.findViewById<TextView>(R.id.buttonSend)

        send.performClick()
        // Idling runs the queued main-thread work before the toast and the server are checked.
        app.idle()
        assertEquals(home.getString(R.string.feedback_empty_message), ShadowToast.getTextOfLatestToast())
        // The empty message must be stopped in the app, so nothing at all reaches the server.
        assertTrue(app.backend.state.feedback.isEmpty())

        view.findViewById<EditText>(R.id.editTextMessage).setText("The tablet mount is loose")
        send.performClick()
        // The upload finishes asynchronously, so the test waits until the server holds exactly one
        // message.
        app.until { app.backend.state.feedback.size == 1 }
        val posted = app.backend.state.feedback.single()
        // driver-1 is the server id of the logged-in driver, so the post is tied to the session's
        // driver.
        assertEquals("driver-1", posted.driverId)
        assertEquals("The tablet mount is loose", posted.body.get("message").asString)
        // After a successful send the dialog closes itself, leaving another fragment current.
        app.until { app.current(home) !is FeedbackDialogFragment }
    }

    @Test
    fun feedbackTheServerRefusesIsNotShownAsSent() {
        val home = app.home()
        app.drawer(home, R.id.navigation_feedback)
        val view = (app.current(home) as FeedbackDialogFragment).requireView()
        // the driver logged in on another device: this token is refused with 401
        app.backend.state.openSession(app.backend.state.driver("jsmith")!!, "other-device")

        view.findViewById<EditText>(R.id.editTextMessage).setText("The tablet mount is loose")
        view.findViewById<TextView>(R.id.buttonSend).performClick()
        // The refusal arrives asynchronously, so the test waits for the not-sent toast, not the
        // empty-message one.
        app.until { ShadowToast.getTextOfLatestToast() == home.getString(R.string.feedback_not_sent) }
        assertTrue(app.backend.state.feedback.isEmpty())
        // A refused send leaves the dialog open, so the driver can try again.
        assertTrue(app.current(home) is FeedbackDialogFragment)
    }
}
