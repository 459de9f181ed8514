/*
 * Stand-in for the Try type of the shared toolkit library, which no registry here serves:
 * a small working replacement written from this app's calls.
 */
package org.readium.r2.shared.util

/**
 * The result of an operation: a [Success] value or a [Failure] error.
 */
public sealed class Try<out S, out F> {

    public class Success<out S>(public val value: S) : Try<S, Nothing>()

    public class Failure<out F>(public val value: F) : Try<Nothing, F>()

    /** Runs [block] on the value when this is a success; returns this, to chain. */
    public inline fun onSuccess(block: (S) -> Unit): Try<S, F> {
        if (this is Success) block(value)
        return this
    }

    /** Runs [block] on the error when this is a failure; returns this, to chain. */
    public inline fun onFailure(block: (F) -> Unit): Try<S, F> {
        if (this is Failure) block(value)
        return this
    }
}
