/*
 * Reads an EPUB's title in one pass over its zip stream. open buffers META-INF/container.xml and
 * every .opf entry. It then reads the first rootfile's full-path from the container, looks that
 * path up among the buffered entries and takes the first dc:title. Any exception, missing step or
 * blank title gives null.
 */
package org.readium.r2.testapp.domain

import java.io.InputStream
import java.util.zip.ZipInputStream
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Document

/**
 * An opened EPUB publication, with the title that its package document gives.
 */
class Publication(val title: String) {

    companion object {

        /**
         * Reads the EPUB in [input]: META-INF/container.xml → package document → dc:title.
         * Returns null when it is not a readable EPUB or has no title.
         */
        fun open(input: InputStream): Publication? = try {
            // Only the container and package documents are kept; the stream is read once.
            val documents = mutableMapOf<String, ByteArray>()
            // Closing the ZipInputStream also closes the caller's input stream.
            ZipInputStream(input).use { zip ->
                generateSequence { zip.nextEntry }.forEach { entry ->
                    if (entry.name == "META-INF/container.xml" || entry.name.endsWith(".opf")) {
                        // readBytes stops at the end of the current entry, not at the end of the
                        // archive.
                        documents[entry.name] = zip.readBytes()
                    }
                }
            }
            // The "*" namespace matches a rootfile element in any namespace; only the first one is
            // used.
            val packagePath = documents["META-INF/container.xml"]?.let { parse(it) }
                ?.getElementsByTagNameNS("*", "rootfile")?.item(0)
                ?.attributes?.getNamedItem("full-path")?.nodeValue
            val title = packagePath?.let { documents[it] }?.let { parse(it) }
                ?.getElementsByTagNameNS("http://purl.org/dc/elements/1.1/", "title")?.item(0)
                ?.textContent?.trim()
            // A title of only whitespace trims to empty and is rejected.
            title?.takeIf { it.isNotEmpty() }?.let { Publication(it) }
        } catch (e: Exception) {
            null
        }

        private fun parse(bytes: ByteArray): Document =
            DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }
                .newDocumentBuilder().parse(bytes.inputStream())
    }
}
