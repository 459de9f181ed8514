/*
 * Stand-in for the URL types of the shared toolkit library, which no registry here serves:
 * a small working replacement written from this app's calls (Url, AbsoluteUrl, Uri.toUrl()).
 */
package org.readium.r2.shared.util

import android.net.Uri

/**
 * A URL: relative unless it is an [AbsoluteUrl], which has a scheme.
 */
public open class Url internal constructor(internal val uri: Uri) {

    override fun toString(): String = uri.toString()
}

/**
 * A URL with a scheme, such as file:, content: or https:.
 */
public class AbsoluteUrl internal constructor(uri: Uri) : Url(uri)

/**
 * Returns the URL form of this Uri, or null when it is empty.
 */
public fun Uri.toUrl(): Url? = when {
    toString().isEmpty() -> null
    /**
     * A Uri with no scheme gives a plain Url in this stub, where the library returns its
     * RelativeUrl subclass.
     */
    scheme.isNullOrEmpty() -> Url(this)
    else -> AbsoluteUrl(this)
}
