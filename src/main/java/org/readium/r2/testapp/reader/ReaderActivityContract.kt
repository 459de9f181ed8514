/*
 * Holds the reader's launch arguments, which are the id of a stored book.
 */
package org.readium.r2.testapp.reader

class ReaderActivityContract {

    /**
     * What the reader is launched with.
     */
    data class Arguments(val bookId: Long)
}
