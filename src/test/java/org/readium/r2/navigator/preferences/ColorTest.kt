/*
 * Checks that Color encodes to JSON as its bare decimal int and decodes back to an equal value.
 */
package org.readium.r2.navigator.preferences

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class ColorTest {

    @Test
    fun roundTripsAsItsBareInt() {
        val json = Json.encodeToString(Color(0x336699))
        assertEquals("3368601", json)
        assertEquals(Color(0x336699), Json.decodeFromString<Color>(json))
    }
}
