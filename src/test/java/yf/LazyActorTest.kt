/*
 * Checks that the lazy actor runs its body only once a value is sent or the actor is closed, and
 * that the body gets values in the order sent. Both tests run on runBlocking's single thread, so
 * the body can only run while the test suspends.
 */
package yf

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LazyActorTest {
    @Test
    fun startsOnFirstSendAndReceivesInOrder() = runBlocking {
        val received = mutableListOf<Int>()
        val started = mutableListOf<Boolean>()
        val actor = LazyActorCoroutine<Int>(coroutineContext, Channel(Channel.UNLIMITED)) {
            started.add(true)
            for (value in channel) received.add(value)
        }
        // Gives an already started body a chance to run; an empty list then shows it has not
        // begun.
        yield()
        assertTrue(started.isEmpty())
        actor.send(1)
        assertTrue(actor.trySend(2).isSuccess)
        actor.close()
        // Waits for the body's loop to end once the closed channel is drained.
        actor.join()
        assertEquals(listOf(true), started)
        assertEquals(listOf(1, 2), received)
    }

    @Test
    fun closeAloneStartsTheBody() = runBlocking {
        val started = mutableListOf<Boolean>()
        val actor = LazyActorCoroutine<Int>(coroutineContext, Channel()) { started.add(true) }
        actor.close()
        actor.join()
        assertEquals(listOf(true), started)
    }
}
