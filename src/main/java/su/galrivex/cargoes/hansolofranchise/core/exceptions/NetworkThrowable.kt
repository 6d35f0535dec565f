/*
 * Sealed hierarchy of network failure categories under ApplicationThrowable, each wrapping the
 * original cause. Because the set is closed, a when over NetworkThrowable can be exhaustive
 * without an else branch. Unknown carries failures that fit no other category.
 */
package su.galrivex.cargoes.hansolofranchise.core.exceptions

sealed class NetworkThrowable(cause: Throwable) : ApplicationThrowable(cause) {

    /**
     * Ошибки ввода-вывода
     */
    class IO(cause: Throwable) : NetworkThrowable(cause)

    /**
     * Ошибки времени ожидания
     */
    class Timeout(cause: Throwable) : NetworkThrowable(cause)

    /**
     * Ошибки преобразования данных
     */
    class Parsing(cause: Throwable) : NetworkThrowable(cause)

    /**
     * Ошибки сервера
     */
    class ServerError(cause: Throwable) : NetworkThrowable(cause)

    class Unknown(cause: Throwable) : NetworkThrowable(cause)
}
