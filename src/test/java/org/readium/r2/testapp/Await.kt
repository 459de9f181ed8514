package org.readium.r2.testapp

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import org.robolectric.Robolectric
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

/**
 * Launches MainActivity as Android would. Lifecycle keeps the first Application in a static
 * factory, which Robolectric keeps between tests, so that stale one is dropped first.
 */
fun launchMainActivity(): MainActivity {
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
        .apply { isAccessible = true }
        .set(null, null)
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}
