/*
 * Stand-in for the kotlinx.coroutines internals that the lazy actor copy (yf/LazyActorCoroutine.kt)
 * builds on: the actor coroutine base (internal ChannelCoroutine + private ActorCoroutine there), the
 * cancellable start of a created coroutine and the send clause constructor. The public kotlinx
 * types are used as they are.
 */
@file:OptIn(InternalCoroutinesApi::class, ObsoleteCoroutinesApi::class)

package yf

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.selects.ProcessResultFunction
import kotlinx.coroutines.selects.RegistrationFunction
import kotlinx.coroutines.selects.SelectClause2
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellationException

/**
 * An actor: a coroutine that is also the channel it receives from. Cancelling the coroutine
 * cancels the channel; the body's failure goes to the context's exception handler.
 */
open class ActorCoroutine<E>(
    parentContext: CoroutineContext,
    @Suppress("PropertyName") protected val _channel: Channel<E>,
    active: Boolean
) : AbstractCoroutine<Unit>(parentContext, initParentJob = false, active = active), ActorScope<E>, Channel<E> by _channel {
    init {
        // The parent is joined only now, so that a parent that is already cancelled finds the
        // channel set.
        initParentJob(parentContext[Job])
    }

    override val channel: Channel<E> get() = this

    override fun cancel(cause: CancellationException?) {
        if (isCancelled) return
        cancelInternal(cause ?: CancellationException("$this was cancelled"))
    }

    override fun onCancelling(cause: Throwable?) {
        _channel.cancel(cause?.let { it as? CancellationException ?: CancellationException("Actor was cancelled", it) })
    }

    override fun handleJobException(exception: Throwable): Boolean {
        handleCoroutineException(context, exception)
        return true
    }
}

/** Starts a coroutine created unintercepted on its dispatcher; a failure to dispatch completes [fatalCompletion]. */
fun Continuation<Unit>.startCoroutineCancellable(fatalCompletion: Continuation<*>) {
    try {
        intercepted().resume(Unit)
    } catch (e: Throwable) {
        fatalCompletion.resumeWithException(e)
        throw e
    }
}

/**
 * The send clause of a select: kotlinx seals SelectClause2, so only its own implementation can be
 * made; this builds that one.
 */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "FunctionName")
fun <P, Q> SelectClause2Impl(
    clauseObject: Any,
    regFunc: RegistrationFunction,
    processResFunc: ProcessResultFunction
): SelectClause2<P, Q> = kotlinx.coroutines.selects.SelectClause2Impl(clauseObject, regFunc, processResFunc)
