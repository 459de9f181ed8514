package org.readium.r2.navigator.util

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Simple AdManager with a 5-minute global cooldown, per-ad cooldowns, and skip rules.
 */
object AdManager {

    private const val PREF_NAME = "ad_prefs"

    // Keys for last impression timestamps
    private const val KEY_LAST_AD_TIME = "last_ad_time"
    private const val KEY_LAST_INTERSTITIAL_AD_TIME = "last_interstitial_ad_time"
    private const val KEY_LAST_EXIT_AD_TIME = "last_exit_ad_time"
    private const val KEY_LAST_APP_OPEN_AD_TIME = "last_app_open_ad_time"
    private const val KEY_FIRST_USE_DATE = "first_use_date"

    /**
     * init must run before any other call, or reading this lateinit property throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var prefs: SharedPreferences

    // Durations in milliseconds
    private val GLOBAL_COOLDOWN = TimeUnit.MINUTES.toMillis(5)
    private val TYPE_COOLDOWNS = mapOf(
        "interstitial" to TimeUnit.MINUTES.toMillis(10),
        "app-open" to TimeUnit.MINUTES.toMillis(10),
        "exit" to TimeUnit.MINUTES.toMillis(5)
    )

    // Track app launch timestamp to skip ads for first 2 minutes after launch
    private val APP_LAUNCH_DELAY = TimeUnit.MINUTES.toMillis(2)
    private var appStartTime: Long = 0L

    fun init(context: Context) {
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // The 2-minute launch delay is measured from this call, so calling init again restarts
        // that window.
        appStartTime = System.currentTimeMillis()

        // Store first-use date if not already present
        if (!prefs.contains(KEY_FIRST_USE_DATE)) {
            prefs.edit { putString(KEY_FIRST_USE_DATE, getCurrentDate()) }
        }
    }

    /**
     * Returns true if the current date is the same as the stored first-use date.
     * This effectively treats the first calendar day of use as "first-time user".
     */
    private fun isFirstTimeUser(): Boolean {
        // A missing first-use date counts as first-time user, so no ad is allowed.
        val firstUse = prefs.getString(KEY_FIRST_USE_DATE, null) ?: return true
        return firstUse == getCurrentDate()
    }

    /**
     * Checks rules before showing any ad:
     * - Do NOT show on first calendar day of use (first-time user).
     * - Do NOT show during the first 2 minutes after app launch.
     * - Global cooldown: at least 5 minutes since last ad impression.
     * - Per-ad cooldown: at least the specified duration since last same-ad impression.
     *
     * @param type A string identifier for the ad type ("app-open", "interstitial", "exit", etc.)
     */
    private fun canShowAd(type: String = "generic"): Boolean {
        val now = System.currentTimeMillis()
        val timeSinceAppStart = now - appStartTime

        if (isFirstTimeUser()) return false
        if (timeSinceAppStart < APP_LAUNCH_DELAY) return false

        // A missing timestamp reads as 0, so an ad type never shown before passes its cooldown
        // check.
        val lastGlobal = prefs.getLong(KEY_LAST_AD_TIME, 0L)
        if (now - lastGlobal < GLOBAL_COOLDOWN) return false

        // Types without an entry, including "generic", are limited only by the global cooldown.
        val perAdCooldown = TYPE_COOLDOWNS[type] ?: 0L  // Default to no cooldown if not specified
        val keyForThisType = getAdTypeKey(type)
        val lastForThisType = prefs.getLong(keyForThisType, 0L)
        // For example, an interstitial shown at minute 0 clears the global cooldown at minute 5
        // but stays blocked by its own 10-minute cooldown until minute 10.
        if (now - lastForThisType < perAdCooldown) return false

        return true
    }

    /**
     * Marks this ad as shown. Call this immediately after you actually display an ad.
     */
    private fun markAdShown(type: String = "generic") {
        val now = System.currentTimeMillis()
        // Both timestamps are written in one edit, so the global and per-type values stay equal
        // after an impression.
        prefs.edit {
            putLong(KEY_LAST_AD_TIME, now)
            putLong(getAdTypeKey(type), now)
        }
    }

    /**
     * Mark interstitial as shown.
     */
    fun markInterstitialAdShown() {
        markAdShown("interstitial")
    }

    /**
     * Mark exit ad as shown. Only the exit timestamp is updated, not the global one.
     */
    fun markExitAdShown() {
        // The global timestamp is left unchanged, so an exit ad never delays the next interstitial
        // or app-open ad.
        val now = System.currentTimeMillis()
        prefs.edit { putLong(getAdTypeKey("exit"), now) }
    }

    /**
     * Mark app-open as shown.
     */
    fun markAppOpenAdShown() {
        markAdShown("app-open")
    }

    /**
     * Convenience: can we show an interstitial ad now?
     */
    fun canShowInterstitialAd(): Boolean {
        return canShowAd("interstitial")
    }

    /**
     * Convenience: can we show an exit ad now? The global cooldown is not applied.
     */
    fun canShowExitAd(): Boolean {
        val now = System.currentTimeMillis()
        val timeSinceAppStart = now - appStartTime

        if (isFirstTimeUser()) return false
        if (timeSinceAppStart < APP_LAUNCH_DELAY) return false

        val perAdCooldown = TYPE_COOLDOWNS["exit"] ?: 0L
        val keyForThisType = getAdTypeKey("exit")
        val lastForThisType = prefs.getLong(keyForThisType, 0L)
        return now - lastForThisType >= perAdCooldown
    }

    /**
     * Convenience: can we show an app-open ad now?
     */
    fun canShowAppOpenAd(): Boolean {
        return canShowAd("app-open")
    }

    /**
     * Returns the preferences key holding the last impression time of the given ad type.
     */
    private fun getAdTypeKey(type: String): String {
        return when (type) {
            "interstitial" -> KEY_LAST_INTERSTITIAL_AD_TIME
            "exit" -> KEY_LAST_EXIT_AD_TIME
            "app-open" -> KEY_LAST_APP_OPEN_AD_TIME
            else -> "last_${type}_ad_time"
        }
    }

    /**
     * Returns current date as "yyyy-MM-dd" string for first-use tracking.
     */
    private fun getCurrentDate(): String {
        // Formats in the device's default time zone, so the first-use day is the local calendar
        // day.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(Date())
    }
}
