package org.readium.r2.testapp.bookshelf

import org.readium.r2.testapp.data.model.Book

/**
 * One section of the bookshelf: a category and its books.
 */
data class BookCategoryRow(val category: String, val books: List<Book>)
