package org.readium.r2.testapp

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until [value] gives non-null, for work that the app does on other threads.
 */
fun <T : Any> await(value: () -> T?): T {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        check(System.currentTimeMillis() < end) { "Timed out" }
        Thread.sleep(20)
    }
}
