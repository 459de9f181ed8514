/*
 * Turns a stored book id into an opened Publication or a typed failure. open runs on
 * Dispatchers.IO: it looks up the row, opens its href through the content resolver and parses the
 * stream. When a step comes up empty, it returns the matching OpeningError.
 */
package org.readium.r2.testapp.reader

import android.content.Context
import android.net.Uri
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.readium.r2.shared.util.Try
import org.readium.r2.testapp.data.BookRepository
import org.readium.r2.testapp.domain.Publication

/**
 * Opens the publications of stored books.
 */
class ReaderRepository(
    private val context: Context,
    private val bookRepository: BookRepository
) {

    suspend fun open(bookId: Long): Try<Publication, OpeningError> = withContext(Dispatchers.IO) {
        val book = bookRepository.get(bookId)
            ?: return@withContext Try.Failure(OpeningError.BookNotFound(bookId))
        // A missing file throws FileNotFoundException, and a null stream from the resolver is
        // reported as the same PublicationNotFound.
        val input = try {
            context.contentResolver.openInputStream(Uri.parse(book.href))
        } catch (e: FileNotFoundException) {
            null
        } ?: return@withContext Try.Failure(OpeningError.PublicationNotFound(book.href))
        val publication = input.use { Publication.open(it) }
            ?: return@withContext Try.Failure(OpeningError.InvalidPublication(book.href))
        Try.Success(publication)
    }
}
