/*
 * Wraps a channel so that send never suspends its caller: each event is sent from a new coroutine
 * in sendScope, and receive suspends until an event arrives.
 */
package org.readium.r2.testapp.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Hands one-off events, such as "launch the reader", from a view model to the UI.
 */
class EventChannel<T>(private val channel: Channel<T>, private val sendScope: CoroutineScope) {

    fun send(event: T) {
        sendScope.launch { channel.send(event) }
    }

    /**
     * Waits for the next event.
     */
    suspend fun receive(): T = channel.receive()
}
