/*
 * Keeps books in one SQLite table and exposes them as a Flow that queries again on every change.
 * Each write runs on Dispatchers.IO and then bumps a counter held in a MutableStateFlow. books()
 * maps every counter value to a fresh full query, so collectors get the new list after each insert
 * or delete. get reads a single row by id through the same query helper.
 */
package org.readium.r2.testapp.data

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import org.readium.r2.testapp.data.model.Book

/**
 * The stored books, in one SQLite table.
 */
class BookRepository(context: Context) {

    /**
     * The helper opens books.db on the first readableDatabase or writableDatabase access, and
     * onCreate creates the table at that point.
     */
    private val database = object : SQLiteOpenHelper(context, "books.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE books (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, href TEXT NOT NULL)"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    // Bumped after every write, so that books() emits the new list.
    private val changes = MutableStateFlow(0)

    /**
     * The stored books, oldest first, emitted again after every add and delete.
     */
    fun books(): Flow<List<Book>> =
        changes.map { query(null, null) }.flowOn(Dispatchers.IO)

    suspend fun get(id: Long): Book? = withContext(Dispatchers.IO) {
        query("id = ?", arrayOf(id.toString())).firstOrNull()
    }

    suspend fun insertBook(title: String, href: String): Long = withContext(Dispatchers.IO) {
        val values = ContentValues().apply {
            put("title", title)
            put("href", href)
        }
        // insertOrThrow throws when the row is not written instead of returning -1, so the counter
        // moves only after a real insert, and the new row id is the result.
        database.writableDatabase.insertOrThrow("books", null, values)
            .also { changes.update { it + 1 } }
    }

    suspend fun deleteBook(id: Long) = withContext(Dispatchers.IO) {
        database.writableDatabase.delete("books", "id = ?", arrayOf(id.toString()))
        changes.update { it + 1 }
    }

    /**
     * generateSequence stops at the first null, which comes when moveToNext fails; toList drains
     * the sequence before use closes the cursor.
     */
    private fun query(selection: String?, args: Array<String>?): List<Book> =
        database.readableDatabase.query("books", null, selection, args, null, null, "id")
            .use { cursor -> generateSequence { if (cursor.moveToNext()) cursor.toBook() else null }.toList() }

    /**
     * Columns are looked up by name, so their order in the table doesn't matter; a missing column
     * throws IllegalArgumentException.
     */
    private fun Cursor.toBook() = Book(
        id = getLong(getColumnIndexOrThrow("id")),
        title = getString(getColumnIndexOrThrow("title")),
        href = getString(getColumnIndexOrThrow("href"))
    )
}
