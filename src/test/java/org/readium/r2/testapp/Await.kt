/*
 * Test helpers for waiting on the app's background work and for launching activities. await polls
 * a value and drains the main looper between polls, with a ten-second limit. awaitBooks uses it to
 * wait for a book count. launch clears a cached view-model factory before it builds an activity.
 */
package org.readium.r2.testapp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.readium.r2.testapp.bookshelf.BookshelfViewModel
import org.readium.r2.testapp.data.model.Book
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until [value] gives non-null, for work that the app does on other threads.
 */
fun <T : Any> await(value: () -> T?): T {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        // Idling first lets work posted to the main thread run before each check.
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        // Wall-clock time is used because the awaited work runs on real threads; going past the
        // limit throws IllegalStateException.
        check(System.currentTimeMillis() < end) { "Timed out" }
        Thread.sleep(20)
    }
}

/**
 * Waits until the view model's book list holds [count] books.
 */
fun awaitBooks(viewModel: BookshelfViewModel, count: Int): List<Book> =
    await { runBlocking { viewModel.books.first() }.takeIf { it.size == count } }

/**
 * Launches the activity as Android would. Lifecycle keeps the first Application in a static
 * factory, which Robolectric keeps between tests, so that stale one is dropped first.
 */
fun <T : Activity> launch(activityClass: Class<T>, intent: Intent? = null): T {
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
        .apply { isAccessible = true }
        .set(null, null)
    return Robolectric.buildActivity(activityClass, intent).setup().get()
}
