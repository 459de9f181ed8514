/*
 * Exercises BookshelfViewModel against the real Application, database and storage directory under
 * Robolectric. Samples from the assets are copied into cacheDir, so they lie outside storageDir.
 * Each test adds or opens books through the view model and then waits with awaitBooks or
 * nextEvent, because the work runs on other threads. The tests cover imports that copy and
 * validate, in-place and web adds, deleting a book with its copy, each outcome of opening, and
 * grouping books into categories by title.
 */
package org.readium.r2.testapp.bookshelf

import android.net.Uri
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.readium.r2.shared.util.AbsoluteUrl
import org.readium.r2.shared.util.toUrl
import org.readium.r2.testapp.Application
import org.readium.r2.testapp.await
import org.readium.r2.testapp.awaitBooks
import org.readium.r2.testapp.data.model.Book
import org.readium.r2.testapp.reader.OpeningError
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BookshelfViewModelTest {

    /**
     * Robolectric creates the manifest's Application and runs its onCreate, so storageDir and the
     * repositories are ready here.
     */
    private val app = RuntimeEnvironment.getApplication() as Application
    private val viewModel = BookshelfViewModel(app)

    private val labor = "Sample Labor Guide"
    private val rights = "Sample Rights Reader"

    /** A sample from the assets, copied outside the app's storage. */
    private fun sample(name: String): File =
        File(app.cacheDir, name).apply { app.assets.open("Bundles/$name").use { input -> outputStream().use { input.copyTo(it) } } }

    /**
     * Each poll waits at most 20 ms for an event and gives null on timeout, so await keeps idling
     * the looper between tries.
     */
    private fun nextEvent(): BookshelfViewModel.Event =
        await { runBlocking { withTimeoutOrNull(20) { viewModel.channel.receive() } } }

    @Test
    fun importFromStorageAddsEpubsWithTheirTitlesAndSkipsOtherFiles() {
        // Ends in .epub but holds plain text, so Publication.open rejects the copy and addCopy
        // deletes it.
        val text = File(app.cacheDir, "notes.epub").apply { writeText("not an EPUB") }
        viewModel.importPublicationFromStorage(Uri.fromFile(text))
        viewModel.importPublicationFromStorage(Uri.fromFile(sample("labor_sample.epub")))
        viewModel.importPublicationFromStorage(Uri.fromFile(sample("rights_sample.epub")))

        // Compared as a set, so the result doesn't depend on which title got which row.
        assertEquals(setOf(labor, rights), awaitBooks(viewModel, 2).map { it.title }.toSet())
        // The copy of the file that is no EPUB is not kept.
        assertEquals(2, app.storageDir.listFiles()!!.size)
    }

    @Test
    fun addInPlaceAndFromTheWeb() {
        val file = sample("labor_sample.epub")
        // Port 0 picks a free port, and the handler serves the rights sample with its exact
        // length.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/book.epub") { exchange ->
                val bytes = app.assets.open("Bundles/rights_sample.epub").use { it.readBytes() }
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
        try {
            viewModel.addPublicationFromStorage(Uri.fromFile(file))
            viewModel.addPublicationFromWeb(
                Uri.parse("http://127.0.0.1:${server.address.port}/book.epub").toUrl() as AbsoluteUrl
            )
            val books = awaitBooks(viewModel, 2).associateBy { it.title }
            // The in-place book keeps the file URL it was given, while the downloaded book points
            // into storageDir.
            assertEquals(Uri.fromFile(file).toString(), books.getValue(labor).href)
            assertTrue(books.getValue(rights).href.startsWith(Uri.fromFile(app.storageDir).toString()))
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun deleteRemovesTheBookAndItsCopy() {
        viewModel.importPublicationFromStorage(Uri.fromFile(sample("labor_sample.epub")))
        val book = awaitBooks(viewModel, 1).single()

        viewModel.deletePublication(book)

        awaitBooks(viewModel, 0)
        // The record goes first; the file follows once the main looper runs again.
        await { Unit.takeIf { app.storageDir.listFiles()!!.isEmpty() } }
    }

    @Test
    fun openingAStoredBookLaunchesTheReaderAndMarksItRecentlyOpened() {
        viewModel.importPublicationFromStorage(Uri.fromFile(sample("labor_sample.epub")))
        viewModel.importPublicationFromStorage(Uri.fromFile(sample("rights_sample.epub")))
        val books = awaitBooks(viewModel, 2)
        val book = books.single { it.title == rights }

        // The id is non-null because these books were read back from the database.
        viewModel.openPublication(book.id!!)

        val event = nextEvent() as BookshelfViewModel.Event.LaunchReader
        assertEquals(book.id, event.arguments.bookId)
        // Grouping gets the same books list as before, so the recent section can only come from
        // what openPublication recorded.
        val sections = viewModel.groupBooksIntoSections(books)
        assertEquals("Recently Opened", sections.first().category)
        assertEquals(listOf(book), sections.first().books)
    }

    @Test
    fun openingFailsOnUnknownIdMissingFileOrUnreadableFile() {
        val missing = sample("labor_sample.epub")
        val unreadable = sample("rights_sample.epub")
        viewModel.addPublicationFromStorage(Uri.fromFile(missing))
        viewModel.addPublicationFromStorage(Uri.fromFile(unreadable))
        val books = awaitBooks(viewModel, 2)
        // Deleting one file and overwriting the other sends their stored hrefs down the not-found
        // and invalid branches of ReaderRepository.open.
        missing.delete()
        unreadable.writeText("no longer an EPUB")

        fun openingError(id: Long): OpeningError {
            viewModel.openPublication(id)
            return (nextEvent() as BookshelfViewModel.Event.OpenPublicationError).error
        }
        // One more than the largest stored id matches no row, which gives BookNotFound.
        assertTrue(openingError(books.maxOf { it.id!! } + 1) is OpeningError.BookNotFound)
        assertTrue(openingError(books.single { it.title == labor }.id!!) is OpeningError.PublicationNotFound)
        assertTrue(openingError(books.single { it.title == rights }.id!!) is OpeningError.InvalidPublication)
        // A failed opening records nothing.
        assertTrue(viewModel.groupBooksIntoSections(books).none { it.category == "Recently Opened" })
    }

    @Test
    fun groupsBooksIntoTheCategoriesOfVersionsJsonByTitle() {
        // The padded labor title is still expected under Labor Law, while the unknown title and
        // the null title both go to Uncategorized, in input order.
        val books = listOf(
            Book(1, rights, "file:///a.epub"),
            Book(2, "  $labor ", "file:///b.epub"),
            Book(3, "Unknown Title", "file:///c.epub"),
            Book(4, null, "file:///d.epub")
        )

        val sections = viewModel.groupBooksIntoSections(books)

        assertEquals(
            listOf(
                BookCategoryRow("Civil Rights", listOf(books[0])),
                BookCategoryRow("Labor Law", listOf(books[1])),
                BookCategoryRow("Uncategorized", listOf(books[2], books[3]))
            ),
            sections
        )
    }
}
