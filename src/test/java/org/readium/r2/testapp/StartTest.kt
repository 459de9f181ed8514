/*
 * Starts the app the way the launcher does and checks what the first screen shows. The test
 * resolves the launch intent from the package manager and loads its activity class by name. It
 * launches the activity through the shared helper and idles the main looper. It then gathers the
 * visible TextView texts depth-first and compares them with the four featured app names. Last, it
 * draws the decor view into an ARGB bitmap and writes it out as a PNG.
 */
package org.readium.r2.testapp

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: launches the manifest's launcher activity as Android would,
 * prints the texts on the screen and saves a screenshot to target/screenshot.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    @Test
    fun launcherActivityShowsTheFeaturedApps() {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = launch(activityClass, intent)
        shadowOf(Looper.getMainLooper()).idle()

        val root = activity.window.decorView
        val texts = texts(root)
        texts.forEach(::println)
        assertEquals(
            listOf("Philippine Laws", "Revised Penal Code", "Constitution", "Rizal"),
            texts
        )

        // Under NATIVE graphics mode draw renders into the bitmap, which takes the decor view's
        // laid-out size.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun texts(view: View): List<String> = when {
        // A hidden group hides all of its children, so its whole subtree is skipped.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
