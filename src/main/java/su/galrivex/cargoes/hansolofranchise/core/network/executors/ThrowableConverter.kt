package su.galrivex.cargoes.hansolofranchise.core.network.executors

import com.squareup.moshi.JsonDataException
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import retrofit2.HttpException
import su.galrivex.cargoes.hansolofranchise.core.exceptions.NetworkThrowable

object ThrowableConverter {

    /**
     * Конвертирует исключение в класс, реализующий общий интерфейс ошибок клиента.
     */
    fun convertThrowableToNetworkThrowable(throwable: Throwable): NetworkThrowable {
        // Отслеживание события CancellationException нужно для того,
        // чтобы стандартный цикл отмены Coroutines не был нарушен.
        if (throwable is CancellationException) {
            // Coroutine cancellation uses this same exception type on the JVM, so it is caught
            // here as well.
            throw throwable
        }

        // SocketTimeoutException is an IOException and so becomes IO; only
        // java.util.concurrent.TimeoutException reaches Timeout.
        return when (throwable) {
            is IOException -> NetworkThrowable.IO(throwable)
            is TimeoutException -> NetworkThrowable.Timeout(throwable)
            is JsonDataException -> NetworkThrowable.Parsing(throwable)
            is HttpException -> NetworkThrowable.ServerError(throwable)
            else -> NetworkThrowable.Unknown(throwable)
        }
    }
}
