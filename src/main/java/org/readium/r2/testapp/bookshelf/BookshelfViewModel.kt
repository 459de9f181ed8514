/*
 * Backs the bookshelf screen: it passes add, import and delete requests to the application's
 * bookshelf, opens books through the reader repository and reports each outcome as an event on a
 * buffered channel. A successful open stores a timestamp in shared preferences, and those
 * timestamps later fill the "Recently Opened" section when books are grouped. Bundled sample EPUBs
 * are copied to storage and imported at most once per app version code. Their per-file versions
 * come from versions.json and are kept in the same preferences as "name:version" strings. The
 * metadata map read from that JSON also supplies the categories used for grouping.
 */
package org.readium.r2.testapp.bookshelf

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.core.content.edit
import androidx.core.net.toUri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.ParametersBuilder
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.readium.r2.shared.util.AbsoluteUrl
import org.readium.r2.shared.util.toUrl
import org.readium.r2.testapp.BuildConfig
import org.readium.r2.testapp.data.model.Book
import org.readium.r2.testapp.reader.OpeningError
import org.readium.r2.testapp.reader.ReaderActivityContract
import org.readium.r2.testapp.utils.EventChannel

class BookshelfViewModel(application: Application) : AndroidViewModel(application) {
    sealed class Event {
        class OpenPublicationError(val error: OpeningError) : Event()

        class LaunchReader(val arguments: ReaderActivityContract.Arguments) : Event()
    }

    private val app: org.readium.r2.testapp.Application
        get() = getApplication()

    private val prefs = app.getSharedPreferences("org.readium.r2.testapp", Context.MODE_PRIVATE)

    /**
     * Because the channel is buffered, a send from openPublication suspends only if the buffer is
     * already full.
     */
    val channel = EventChannel(Channel<Event>(Channel.BUFFERED), viewModelScope)

    // Stores bookName -> {version, category, title}
    data class BookMetadata(val version: Int, val category: String, val title: String)
    /**
     * Keyed by asset filename. loadBookMeta replaces the whole map. It stays empty before the
     * first load and after a failed load.
     */
    private var bookMetadataMap: Map<String, BookMetadata> = emptyMap()

    val books = app.bookRepository.books()

    fun deletePublication(book: Book) = viewModelScope.launch {
        app.bookshelf.deleteBook(book)
    }

    fun importPublicationFromStorage(uri: Uri) {
        app.bookshelf.importPublicationFromStorage(uri)
    }

    fun addPublicationFromStorage(uri: Uri) {
        // The URI must convert to an absolute URL; otherwise the non-null assertion or the cast
        // throws.
        app.bookshelf.addPublicationFromStorage(
            uri.toUrl()!! as AbsoluteUrl
        )
    }

    fun addPublicationFromWeb(url: AbsoluteUrl) {
        app.bookshelf.addPublicationFromWeb(url)
    }

    fun openPublication(bookId: Long) {
        viewModelScope.launch {
            app.readerRepository
                .open(bookId)
                .onFailure {
                    channel.send(Event.OpenPublicationError(it))
                }
                .onSuccess {
                    // The book is marked as opened only on success, before the reader is launched,
                    // so a failed open never shows up as recent.
                    markBookAsOpened(bookId)
                    channel.send(Event.LaunchReader(ReaderActivityContract.Arguments(bookId)))
                }
        }
    }

    /**
     * Copies the bundled sample EPUBs from the assets to storage and imports them,
     * when they were never imported or versions.json lists a newer version.
     */
    fun copySamplesFromAssetsToStorage() = viewModelScope.launch(Dispatchers.IO) {
        // The default of 0 means samples are processed until a run finishes without failure for
        // this version code.
        val lastBundleUpdate = prefs.getInt("lastBundleUpdate", 0)
        if (lastBundleUpdate >= BuildConfig.VERSION_CODE) {
            return@launch
        }

        val directory = app.storageDir
        directory.mkdirs()
        
        loadBookMeta()

        // Track which books we've imported locally
        val importedKey = "importedSamples"
        val importedSet = prefs.getStringSet(importedKey, null)
        // With no stored set, every sample listed in the JSON is imported, whatever versions are
        // recorded.
        val isFirstRun = importedSet == null
        // Map filename to the version we imported
        val importedMap = importedSet?.associate {
            // An entry such as "a.epub:2" becomes "a.epub" to 2.
            val parts = it.split(":")
            parts[0] to parts[1].toInt()
        }?.toMutableMap() ?: mutableMapOf()

        // Get list of physical files
        val physicalFiles = app.assets.list("Bundles")?.filter { it.endsWith(".epub") } ?: emptyList()
        var importCount = 0
        var failed = false

        // Only files named in versions.json are considered. An EPUB in the assets but not in the
        // JSON is never imported.
        for ((filename, meta) in bookMetadataMap) {
            val oldVersion = importedMap[filename]
            // Logic:
            // 1. Never imported it? -> Yes.
            // 2. Version in json > version we have? -> Yes.
            val shouldImport = isFirstRun || (oldVersion == null) || (meta.version > oldVersion)

            if (shouldImport && physicalFiles.contains(filename)) {
                val storageFile = File(directory, filename)
                // Overwriting the old file
                
                try {
                    // Writing to the same storage path replaces any copy from an earlier import.
                    app.assets.open("Bundles/$filename").use { input ->
                        FileOutputStream(storageFile).use { output ->
                            input.copyTo(output)
                        }
                    }
                    importPublicationFromStorage(storageFile.toUri())
                    // The new version is recorded only after the copy and the import call both
                    // return without throwing.
                    importedMap[filename] = meta.version
                    importCount++
                } catch (e: Exception) {
                    // The stored version of a failed file is left unchanged, so a later run still
                    // sees it as outdated.
                    failed = true
                    continue
                }
            }
        }
        
        // Entries that were skipped keep their earlier version, so previously imported files stay
        // recorded.
        val newSet = importedMap.map { "${it.key}:${it.value}" }.toSet()
        prefs.edit {
            putStringSet(importedKey, newSet)
            // Left unset after a failed sample, so the next launch tries it again.
            if (!failed) putInt("lastBundleUpdate", BuildConfig.VERSION_CODE)
        }
        // Analytics are logged only when at least one sample was copied in this run.
        if (importCount > 0) {
            app.firebaseAnalytics.logEvent(
                "library_imported",
                ParametersBuilder().apply { param("samples_count", importCount.toLong()) }.bundle
            )
        }
    }

    private fun loadBookMeta() {
        try {
            val jsonString = app.assets.open("Bundles/versions.json")
                .bufferedReader()
                .use { it.readText() }
            val json = JSONObject(jsonString)
            val map = mutableMapOf<String, BookMetadata>()
            json.keys().asSequence().forEach { key ->
                val bookJson = json.getJSONObject(key)
                // Missing fields fall back to version 1, category "Uncategorized" and an empty
                // title.
                val version = bookJson.optInt("version", 1)
                val category = bookJson.optString("category", "Uncategorized")
                val title = bookJson.optString("title", "")
                map[key] = BookMetadata(version, category, title)
            }
            bookMetadataMap = map
        } catch (e: Exception) {
            // Any failure, such as a missing asset or malformed JSON, leaves the map empty. Then
            // no samples are imported and every book groups as "Uncategorized".
            bookMetadataMap = emptyMap()
        }
    }

    /**
     * Groups books into sections: "Recently Opened" (if any) + categories from versions.json
     */
    fun groupBooksIntoSections(books: List<Book>): List<BookCategoryRow> {
        // Grouping can run before any sample copy, so the metadata is loaded lazily here.
        if (bookMetadataMap.isEmpty()) {
            loadBookMeta()
        }

        val recentlyOpened = getRecentlyOpenedBooks(books)

        // Recent books are removed from the category rows so each book appears only once.
        val remainingBooks = books.filter { it !in recentlyOpened }

        val byCategory = mutableMapOf<String, MutableList<Book>>()
        for (book in remainingBooks) {
            // Books are matched by trimmed title against JSON titles, and the first match wins. A
            // null title never equals a string, so such a book ends up "Uncategorized".
            val entry = bookMetadataMap.entries.find { it.value.title == book.title?.trim() }
            val category = entry?.value?.category ?: "Uncategorized"
            byCategory.getOrPut(category) { mutableListOf() }.add(book)
        }

        // Category rows are sorted by name. "Recently Opened" is placed ahead of them afterwards.
        val sections = byCategory.entries.sortedBy { it.key }.map { (category, categoryBooks) ->
            BookCategoryRow(category, categoryBooks)
        }

        val result = mutableListOf<BookCategoryRow>()
        
        if (recentlyOpened.isNotEmpty()) {
            result.add(BookCategoryRow("Recently Opened", recentlyOpened))
        }
        
        result.addAll(sections)

        return result
    }

    /**
     * Returns up to 3 most recently opened books, newest first.
     */
    private fun getRecentlyOpenedBooks(allBooks: List<Book>): List<Book> {
        return allBooks
            .mapNotNull { book ->
                val lastOpened = getLastOpenedTimestamp(book.id ?: -1)
                // A timestamp of 0 means the book was never opened, so it is left out.
                if (lastOpened > 0) book to lastOpened else null
            }
            .sortedByDescending { it.second }
            .take(3)
            .map { it.first }
    }

    /**
     * Marks a book as opened by storing the current timestamp.
     */
    private fun markBookAsOpened(bookId: Long) {
        prefs.edit {
            // One key per book id, overwritten on each successful open.
            putLong("lastOpened_$bookId", System.currentTimeMillis())
        }
    }

    /**
     * Retrieves the last opened timestamp for a book.
     */
    private fun getLastOpenedTimestamp(bookId: Long): Long {
        return prefs.getLong("lastOpened_$bookId", 0L)
    }
}
