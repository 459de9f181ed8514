/*
 * Builds the app-wide services once, when the process starts: the analytics instance, the
 * publication directory under filesDir, one book repository, and the bookshelf and reader
 * repository that share it. The fields are lateinit with private setters, so only this class
 * assigns them, and reading one before onCreate has run throws.
 */
package org.readium.r2.testapp

import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import org.readium.r2.navigator.util.AdManager
import org.readium.r2.testapp.data.BookRepository
import org.readium.r2.testapp.domain.Bookshelf
import org.readium.r2.testapp.reader.ReaderRepository

class Application : android.app.Application() {

    lateinit var firebaseAnalytics: FirebaseAnalytics
        private set

    /**
     * Where the app keeps the publications it copies or downloads.
     */
    lateinit var storageDir: File
        private set

    lateinit var bookRepository: BookRepository
        private set

    lateinit var bookshelf: Bookshelf
        private set

    lateinit var readerRepository: ReaderRepository
        private set

    override fun onCreate() {
        super.onCreate()
        AdManager.init(this)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        storageDir = File(filesDir, "books")
        // Created before the bookshelf and reader repository, which both take it; moving it below
        // them would read an uninitialized lateinit.
        bookRepository = BookRepository(this)
        bookshelf = Bookshelf(this, bookRepository, storageDir)
        readerRepository = ReaderRepository(this, bookRepository)
    }
}
