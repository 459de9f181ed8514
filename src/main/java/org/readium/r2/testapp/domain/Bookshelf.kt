/*
 * Adds publications to the book repository and removes them. The add calls launch on a private
 * scope whose IO dispatcher is limited to one thread, so adds run strictly one after another. A
 * SupervisorJob keeps one failed add from cancelling the others, and the handler only logs the
 * failure. Imports and downloads both go through addCopy, which writes a uuid-named file in
 * storageDir, checks it with Publication.open, and then stores a row pointing at the file or
 * deletes it. In-place adds store the given URL unchanged.
 */
package org.readium.r2.testapp.domain

import android.content.Context
import android.net.Uri
import android.util.Log
import java.io.File
import java.io.InputStream
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.readium.r2.shared.util.AbsoluteUrl
import org.readium.r2.testapp.data.BookRepository
import org.readium.r2.testapp.data.model.Book

/**
 * Adds publications to the book repository and deletes them. The add calls return at once:
 * the work runs on the shelf's own scope.
 */
class Bookshelf(
    private val context: Context,
    private val bookRepository: BookRepository,
    private val storageDir: File
) {

    // One publication at a time, in the order asked.
    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO.limitedParallelism(1) +
            CoroutineExceptionHandler { _, e -> Log.e("Bookshelf", "Adding a publication failed", e) }
    )

    /**
     * Removes the book, and its file when the app copied it into [storageDir].
     */
    suspend fun deleteBook(book: Book) {
        // A book without an id has no row to delete, so only the file check runs.
        book.id?.let { bookRepository.deleteBook(it) }
        val file = Uri.parse(book.href).path?.let { File(it) }
        // Only files lying directly inside storageDir are deleted, and canonical paths let
        // differently spelled paths still match; a content: URI or a file elsewhere keeps its
        // file.
        if (file?.parentFile?.canonicalFile == storageDir.canonicalFile) {
            file.delete()
        }
    }

    /**
     * Copies the publication at [uri] (file: or content:) into [storageDir], then adds it.
     */
    fun importPublicationFromStorage(uri: Uri) {
        scope.launch {
            // A null stream from the resolver ends the job quietly, while thrown exceptions reach
            // the scope's handler.
            val input = context.contentResolver.openInputStream(uri) ?: return@launch
            addCopy(input)
        }
    }

    /**
     * Adds the publication where it is, without a copy.
     */
    fun addPublicationFromStorage(url: AbsoluteUrl) {
        scope.launch {
            val uri = Uri.parse(url.toString())
            // The stream is read only to validate the publication and get its title; nothing is
            // copied.
            val publication = context.contentResolver.openInputStream(uri)?.use { Publication.open(it) }
            if (publication != null) {
                bookRepository.insertBook(publication.title, url.toString())
            }
        }
    }

    /**
     * Downloads the publication at the http(s) [url] into [storageDir], then adds it.
     */
    fun addPublicationFromWeb(url: AbsoluteUrl) {
        scope.launch {
            // A network or HTTP error thrown by openStream goes to the scope's handler, and
            // nothing is stored.
            addCopy(URL(url.toString()).openStream())
        }
    }

    // Always a new file name, so a file that already lies in storageDir is never copied onto itself.
    private suspend fun addCopy(input: InputStream) {
        storageDir.mkdirs()
        val file = File(storageDir, "${UUID.randomUUID()}.epub")
        // use closes both streams even when the copy throws part-way.
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        val publication = file.inputStream().use { Publication.open(it) }
        if (publication == null) {
            file.delete()
        } else {
            bookRepository.insertBook(publication.title, Uri.fromFile(file).toString())
        }
    }
}
