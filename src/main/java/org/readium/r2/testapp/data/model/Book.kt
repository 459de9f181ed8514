package org.readium.r2.testapp.data.model

/**
 * A stored book; [href] is the absolute URL of its publication (file: or content:).
 */
data class Book(
    val id: Long? = null,
    val title: String?,
    val href: String
)
