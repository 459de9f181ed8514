/*
 * Holds one listed app's name, description, two image resource ids and download target.
 */
package org.readium.r2.testapp.featured

data class App(
    val name: String,
    val description: String,
    val logoResId: Int,
    val appScreenShot: Int,
    val downloadUrl: String
)
