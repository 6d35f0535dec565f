package su.galrivex.cargoes.hansolofranchise.utils.errors

import androidx.annotation.StringRes
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.ErrorData
import su.galrivex.cargoes.hansolofranchise.core.exceptions.ApplicationThrowable
import su.galrivex.cargoes.hansolofranchise.core.exceptions.NetworkThrowable
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

/**
 * Утилиты для работы с ошибками выполнения использования сценариев
 *
 * @see ExecutionError
 */
object ExecutionErrorUtils {
    /**
     * Получить сообщение по данным об ошибке
     *
     * @param error данные об ошибке
     *
     * @return сообщение по данным об ошибке
     */
    fun getMessageByExecutionError(error: ExecutionError): String {
        // With no else branch, this when compiles only while it covers every ExecutionError
        // subtype, so a new subtype must get a branch here.
        return when (error) {
            is ExecutionError.Failure -> getMessageByThrowable(error.throwable)
            is ExecutionError.Expected -> getMessageByErrorData(error.data)
            is ExecutionError.EmptyError -> getUnknownErrorMessage()
        }
    }

    /**
     * Получить сообщение об ошибке по возрашаемой ошибке в ответ
     *
     * @param errorData возвращаемая ошибка в ответ
     *
     * @return сообщение об ошибке по возрашаемой ошибке в ответ
     */
    private fun getMessageByErrorData(errorData: ErrorData): String {
        // A null message gives an empty string, not the unknown-error text, so callers can receive
        // "" for an expected error.
        return errorData.message ?: ""
    }

    /**
     * Получить сообщение со значением об ошибке по данным
     *
     * @param throwable данные об ошибке
     *
     * @return сообщение со значением об ошибке по данным
     */
    private fun getMessageByThrowable(throwable: ApplicationThrowable): String {
        // A failure always shows a fixed string chosen by throwable type; the throwable's own
        // message is never shown.
        val textRes: Int = getTextResourceIdForThrowable(throwable)
        return ResourcesUtils.getString(textRes)
    }

    /**
     * Получить сообщение с ошибкой, которая не известна
     *
     * @return сообщение с ошибкой, которая не известна
     */
    private fun getUnknownErrorMessage(): String {
        return ResourcesUtils.getString(R.string.unknown_error)
    }

    /**
     * Получить сообщение ресурса о последней ошибке
     *
     * @param throwable последняя ошибка
     *
     * @return идентификатор ресурса сообщения об ошибке
     */
    @StringRes
    private fun getTextResourceIdForThrowable(throwable: ApplicationThrowable): Int {
        // Any ApplicationThrowable besides these five NetworkThrowable cases falls to the generic
        // unknown_error text, while NetworkThrowable.Unknown keeps its own network string.
        return when (throwable) {
            is NetworkThrowable.IO,
            -> R.string.network_io_error

            is NetworkThrowable.Parsing,
            -> R.string.network_parsing_error

            is NetworkThrowable.Timeout,
            -> R.string.network_timeout_error

            is NetworkThrowable.ServerError,
            -> R.string.network_server_error

            is NetworkThrowable.Unknown,
            -> R.string.network_unknown_error

            else -> R.string.unknown_error
        }
    }
}
