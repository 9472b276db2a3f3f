/*
 * Boots the app and follows each screen it starts until one starts no other, then saves that
 * screen as an image. backend is started when the test instance is built. The test points
 * AppNetwork at it and resets SimulatedTracker and SimulatedEld before the launcher intent is
 * read. The @After step stops Koin's global context and then the backend.
 */
package app.renbevia.driver.run

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.renbevia.driver.app.AppNetwork
import backend.BackendStandIn
import com.pt.sdk.SimulatedTracker
import com.iosix.eldblelib.SimulatedEld
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as Android does, with Robolectric as the host: the backend and ELD stand-ins
 * run, App boots, the manifest's launcher activity starts, each activity it hands on to starts in
 * turn, and the screen reached is written to target/screenshots/start.png.
 *
 *     mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    private val backend = BackendStandIn.start()

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun start() {
        AppNetwork.baseUrl = backend.url
        AppNetwork.locationUrl = backend.locationUrl
        SimulatedTracker.reset()
        SimulatedEld.reset()
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, intent).setup().get()
            // Idling the main looper runs work the activity posted, so a start it posts is also
            // seen.
            shadowOf(Looper.getMainLooper()).idle()
            // Consuming the started intent moves to the next screen; when none was started, the
            // loop ends on the current one.
            intent = shadowOf(activity).nextStartedActivity ?: break
        }
        val view = activity.window.decorView
        // createBitmap rejects a zero width or height, so this relies on setup() having laid out
        // the decor view.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Resolved against the working directory the tests run in.
        val file = File("target/screenshots/start.png")
        file.parentFile!!.mkdirs()
        // PNG is lossless, so the quality value 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Reached ${activity.javaClass.simpleName}; screenshot: ${file.absolutePath}")
    }
}
