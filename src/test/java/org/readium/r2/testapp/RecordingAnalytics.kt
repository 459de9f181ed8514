/*
 * Stands in for FirebaseAnalytics.logEvent. Each call appends the event name and its params to a
 * shared static list, with an empty Bundle in place of null params. Tests clear and read that
 * list.
 */
package org.readium.r2.testapp

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Test shadow of FirebaseAnalytics that records the logged events, as no analytics service is
 * reachable here. Use with @Config(shadows = [RecordingAnalytics::class],
 * instrumentedPackages = ["com.google.firebase.analytics"]).
 */
@Implements(FirebaseAnalytics::class)
class RecordingAnalytics {

    @Implementation
    fun logEvent(name: String, params: Bundle?) {
        events += name to (params ?: Bundle())
    }

    companion object {
        // Written from the app's threads while a test reads it.
        val events = CopyOnWriteArrayList<Pair<String, Bundle>>()
    }
}
