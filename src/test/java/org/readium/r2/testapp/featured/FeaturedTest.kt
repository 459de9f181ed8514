/*
 * Tests the featured-apps list and detail screen hosted by MainActivity. Each test launches the
 * activity and first waits for the sample import's analytics event, so that event can't mix with
 * the ones under test. The tests then tap list items or the download button. clickDownload reads
 * the next started intent from the shadow application. handler builds a minimal ResolveInfo so the
 * package manager can resolve intents for a browser or a store.
 */
package org.readium.r2.testapp.featured

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.readium.r2.testapp.MainActivity
import org.readium.r2.testapp.R
import org.readium.r2.testapp.RecordingAnalytics
import org.readium.r2.testapp.await
import org.readium.r2.testapp.launch
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
class FeaturedTest {

    /**
     * The property initializer runs for every test instance, so each test gets a cleared recorder
     * and a new activity.
     */
    private val activity = run {
        RecordingAnalytics.events.clear()
        val activity = launch(MainActivity::class.java)
        // The launch imports the samples on another thread; its event comes before the test's own.
        await { RecordingAnalytics.events.firstOrNull { it.first == "library_imported" } }
        activity
    }

    private fun openDetail(position: Int) {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the !! fails on an off-screen item.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun clickDownload(): Intent {
        activity.findViewById<Button>(R.id.downloadButton).performClick()
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    @Test
    fun listOpensTheDetailOfTheTappedApp() {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(3, (list.layoutManager as GridLayoutManager).spanCount)
        assertEquals(4, list.adapter!!.itemCount)
        // The shadow drawable records the resource id it was created from, and that id is compared
        // instead of pixels.
        val logo = list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<ImageView>(R.id.appLogo)
        assertEquals(R.drawable.rizal_icon, shadowOf(logo.drawable).createdFromResId)

        openDetail(1)

        assertEquals("Revised Penal Code", activity.findViewById<TextView>(R.id.appName).text)
        assertEquals(
            activity.getString(R.string.rpc_description),
            activity.findViewById<TextView>(R.id.appDescription).text
        )
        // On the detail screen the appLogo view holds the screenshot drawable.
        val screenshot = activity.findViewById<ImageView>(R.id.appLogo).drawable
        assertEquals(R.drawable.reviews_penal_code, shadowOf(screenshot).createdFromResId)
    }

    @Test
    fun downloadButtonLogsAndOpensTheLinkOrTheStore() {
        openDetail(0)
        // Cleared after navigating, so single() sees only the event logged by the click.
        RecordingAnalytics.events.clear()
        val web = clickDownload()
        assertEquals(Intent.ACTION_VIEW, web.action)
        assertEquals(Uri.parse("https://example.org/philaw"), web.data)
        val (name, params) = RecordingAnalytics.events.single()
        assertEquals("app_promo_clicked", name)
        assertEquals("https://example.org/philaw", params.getString("target_app_package"))
        assertEquals("org.phillaw.laborcode", params.getString("source_app"))
        assertEquals("Philippine Laws", params.getString("app_name_displayed"))

        // Back returns to the list, so that another item's detail can be opened.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        openDetail(2)
        val listing = Uri.parse("https://play.google.com/store/apps/details?id=org.example.constitution")
        val market = Uri.parse("market://details?id=org.example.constitution")
        val shadowApp = shadowOf(RuntimeEnvironment.getApplication())
        val packageManager = shadowOf(activity.packageManager)
        // With checkActivities on, starting an intent that no registered activity handles fails,
        // which decides between the market: link and the web listing.
        shadowApp.checkActivities(true)
        packageManager.addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, listing), handler("browser"))
        // No app handles market: links, so the web listing opens.
        assertEquals(listing, clickDownload().data)

        // Once a store resolves market: links, the same click opens the market URI instead.
        packageManager.addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, market), handler("store"))
        assertEquals(market, clickDownload().data)
    }

    /**
     * Only packageName and name are set, which is enough for the shadow package manager to resolve
     * the intent.
     */
    private fun handler(name: String) = ResolveInfo().apply {
        activityInfo = ActivityInfo().apply {
            packageName = "org.example.$name"
            this.name = "Main"
        }
    }
}
