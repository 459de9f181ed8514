/*
 * Three ways opening a stored book can fail, each an Exception whose message names the id or href
 * that failed.
 */
package org.readium.r2.testapp.reader

/**
 * Why a book could not be opened.
 */
sealed class OpeningError(message: String) : Exception(message) {

    class BookNotFound(bookId: Long) : OpeningError("No book with id $bookId")

    class PublicationNotFound(href: String) : OpeningError("No publication at $href")

    class InvalidPublication(href: String) : OpeningError("Not a readable EPUB: $href")
}
