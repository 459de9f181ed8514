package org.readium.r2.navigator.preferences

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

/**
 * Represents a color as an int value.
 */
@JvmInline
@Serializable
public value class Color(public val int: Int)
