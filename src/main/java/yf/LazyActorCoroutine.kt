/*
 * Wraps an actor coroutine so that its body does not run until the channel is first used. At
 * construction the body becomes an unstarted continuation. Then send, trySend, offer, close and
 * the onSend select clause each start the coroutine before delegating to ActorCoroutine. Passing
 * false as the active flag keeps the coroutine new until then, and onStart resumes the stored
 * continuation cancellably.
 */
@file:OptIn(InternalCoroutinesApi::class, ObsoleteCoroutinesApi::class)

package yf

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.selects.RegistrationFunction
import kotlinx.coroutines.selects.SelectClause2
import kotlinx.coroutines.selects.SelectInstance

class LazyActorCoroutine<E>(
    parentContext: CoroutineContext,
    channel: Channel<E>,
    block: suspend ActorScope<E>.() -> Unit
) : ActorCoroutine<E>(parentContext, channel, false) {
    private val continuation = block.createCoroutineUnintercepted(this, this)

    override suspend fun send(element: E) {
        start()
        return super.send(element)
    }

    /**
     * Closes first and starts afterwards, so the body begins running with the channel already
     * closed.
     */
    override fun close(cause: Throwable?): Boolean {
        val res = super.close(cause)
        start()
        return res
    }

    override fun trySend(element: E): ChannelResult<Unit> {
        start()
        return super.trySend(element)
    }

    @Suppress("DEPRECATION_ERROR")
    @Deprecated(
        level = DeprecationLevel.ERROR,
        message = "Deprecated in the favour of 'trySend' method",
        replaceWith = ReplaceWith("trySend(element).isSuccess")
    )
    override fun offer(element: E): Boolean {
        start()
        return super.offer(element)
    }

    // Registration goes through onSendRegFunction so the coroutine is started first.
    @Suppress("UNCHECKED_CAST")
    override val onSend: SelectClause2<E, SendChannel<E>>
        get() = SelectClause2Impl(
            this,
            LazyActorCoroutine<*>::onSendRegFunction as RegistrationFunction,
            super.onSend.processResFunc
        )

    private fun onSendRegFunction(select: SelectInstance<*>, elem: Any?) {
        onStart()
        super.onSend.regFunc(this, select, elem)
    }

    override fun onStart() {
        return continuation.startCoroutineCancellable(this)
    }
}
