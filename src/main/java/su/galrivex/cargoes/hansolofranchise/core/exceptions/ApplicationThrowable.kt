/*
 * Open base throwable for application errors, always wrapping a non-null underlying cause.
 */
package su.galrivex.cargoes.hansolofranchise.core.exceptions

open class ApplicationThrowable(cause: Throwable) : Throwable(cause)
