/*
 * Drives AdManager's checks through Robolectric's main-looper clock. minutes advances that clock,
 * and allowed reads the three checks in a fixed order. One test expects every ad to be refused
 * during a fresh first day. The other seeds a past first-use date, starts AdManager a day later
 * and walks through the launch delay and the cooldown that follows each kind of ad.
 */
package org.readium.r2.navigator.util

import android.content.Context
import android.os.Looper
import androidx.core.content.edit
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * AdManager as the app's Application starts it; the package is instrumented so that its
 * System.currentTimeMillis follows Robolectric's clock.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["org.readium.r2.navigator.util"])
class AdManagerTest {

    private fun minutes(n: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(n))

    /** Interstitial, app-open, exit. */
    private fun allowed() =
        listOf(AdManager.canShowInterstitialAd(), AdManager.canShowAppOpenAd(), AdManager.canShowExitAd())

    @Test
    fun noAdOnTheFirstDayOfUse() {
        minutes(30)
        assertEquals(listOf(false, false, false), allowed())
    }

    @Test
    fun launchDelayAndCooldowns() {
        val app = RuntimeEnvironment.getApplication()
        // Seeds ad_prefs with a first-use date far in the past; the first test leaves it unset.
        app.getSharedPreferences("ad_prefs", Context.MODE_PRIVATE).edit { putString("first_use_date", "2000-01-01") }
        // Robolectric's clock starts at the epoch, where no ad was ever shown 5 minutes before:
        // a launch one day later, as the app's Application does it.
        minutes(24 * 60)
        AdManager.init(app)
        // These two checks bracket the launch delay: everything is refused one minute after init
        // and allowed after two.
        minutes(1)
        assertEquals(listOf(false, false, false), allowed())
        minutes(1)
        assertEquals(listOf(true, true, true), allowed())

        // Worked through from here: the interstitial is still refused at +5 and allowed by +10,
        // the app-open ad is refused at +4 and allowed at +5, and the exit ad stays allowed.
        AdManager.markInterstitialAdShown()
        minutes(4)
        assertEquals(listOf(false, false, true), allowed())
        minutes(1)
        assertEquals(listOf(false, true, true), allowed())
        minutes(5)
        assertEquals(listOf(true, true, true), allowed())

        // An app-open ad holds back only itself: it is refused at +5 and allowed by +10.
        AdManager.markAppOpenAdShown()
        minutes(5)
        assertEquals(listOf(true, false, true), allowed())
        minutes(5)
        assertEquals(listOf(true, true, true), allowed())

        // An exit ad holds back only itself, refused at +4 and allowed at +5.
        AdManager.markExitAdShown()
        minutes(4)
        assertEquals(listOf(true, true, false), allowed())
        minutes(1)
        assertEquals(listOf(true, true, true), allowed())
    }
}
