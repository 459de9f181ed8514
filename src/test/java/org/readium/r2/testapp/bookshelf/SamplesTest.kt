/*
 * Checks the one-time import of the bundled samples and the analytics event it logs. Each test
 * either launches MainActivity or calls copySamplesFromAssetsToStorage directly and joins the job
 * it returns. Books are then read through a fresh view model. importedCounts pulls samples_count
 * from every library_imported event. Preferences under org.readium.r2.testapp and a blocking
 * directory in storageDir decide which samples get imported.
 */
package org.readium.r2.testapp.bookshelf

import android.content.Context
import androidx.core.content.edit
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.readium.r2.testapp.Application
import org.readium.r2.testapp.MainActivity
import org.readium.r2.testapp.RecordingAnalytics
import org.readium.r2.testapp.await
import org.readium.r2.testapp.awaitBooks
import org.readium.r2.testapp.launch
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
class SamplesTest {

    private val app = RuntimeEnvironment.getApplication() as Application

    /**
     * JUnit creates a new instance for each test, so this runs before every test; the static list
     * would otherwise still hold earlier events.
     */
    init {
        RecordingAnalytics.events.clear()
    }

    private fun importedCounts() =
        RecordingAnalytics.events.filter { it.first == "library_imported" }.map { it.second.getLong("samples_count") }

    @Test
    fun firstLaunchImportsTheSamplesOnce() {
        launch(MainActivity::class.java)
        // A separate instance from the activity's own, reading the same repository.
        val viewModel = BookshelfViewModel(app)
        val books = awaitBooks(viewModel, 2)

        assertEquals(
            listOf("Civil Rights" to listOf("Sample Rights Reader"), "Labor Law" to listOf("Sample Labor Guide")),
            viewModel.groupBooksIntoSections(books).map { row -> row.category to row.books.map { it.title } }
        )
        // The event is logged on another thread than the imports.
        assertEquals(listOf(2L), await { importedCounts().ifEmpty { null } })

        // A later launch finds the marker and imports nothing.
        runBlocking { viewModel.copySamplesFromAssetsToStorage().join() }
        assertEquals(2, awaitBooks(viewModel, 2).size)
        assertEquals(listOf(2L), importedCounts())
    }

    @Test
    fun withoutTheMarkerOnlyNewerSamplesAreImportedAgain() {
        app.getSharedPreferences("org.readium.r2.testapp", Context.MODE_PRIVATE).edit {
            // Seeds importedSamples with one entry per sample but no marker; the test then expects
            // only the rights sample to be imported, and counted once.
            putStringSet("importedSamples", setOf("labor_sample.epub:1", "rights_sample.epub:1"))
        }
        val viewModel = BookshelfViewModel(app)

        runBlocking { viewModel.copySamplesFromAssetsToStorage().join() }

        assertEquals(listOf("Sample Rights Reader"), awaitBooks(viewModel, 1).map { it.title })
        assertEquals(listOf(1L), importedCounts())
    }

    @Test
    fun aSampleThatFailsToCopyIsTriedAgainOnTheNextLaunch() {
        // A directory where the copy should go makes the copy throw.
        val blocker = File(app.storageDir, "labor_sample.epub").apply { mkdirs() }
        val viewModel = BookshelfViewModel(app)
        // join waits for the whole copy job; the labor sample that failed to copy is not recorded,
        // which is why the second call tries it again.
        runBlocking { viewModel.copySamplesFromAssetsToStorage().join() }
        assertEquals(listOf("Sample Rights Reader"), awaitBooks(viewModel, 1).map { it.title })

        // With the directory gone, the retried copy succeeds and the shelf reaches two books.
        blocker.delete()
        runBlocking { viewModel.copySamplesFromAssetsToStorage().join() }
        assertEquals(2, awaitBooks(viewModel, 2).size)
    }
}
