package su.galrivex.cargoes.hansolofranchise.core.network.executors

import kotlinx.coroutines.delay

/**
 * Класс, позволяющий выполнить метод Retrofit-сервиса повторно n раз.
 * Ожидает ответ от сервиса и проверяет его с помощью переданного условия (lambda), при его выполнении
 * кинет ответ, если нет - повторно выполнит запрос (не больше [repeatCount] раз).
 */
object RequestRepeater {

    private const val DELAY_BETWEEN_TRIES_IN_MS = 500L

    /**
     * @param repeatCount  максимальной кол-во повторений метода
     * @param request      метод Retrofit-сервиса
     * @param predicateForBreak условие для проверки ответа на дальнейшее выполнение метода
     */
    suspend operator fun <Result> invoke(
        repeatCount: Int,
        request: suspend () -> Result,
        predicateForBreak: ((Result) -> Boolean)? = null
    ): Result {
        var result: Result? = null

        for (tryNumber in 1..repeatCount) {
            val response = request()
            // Without a predicate nothing breaks the loop early, so all repeatCount requests run
            // and the last response is returned.
            if (predicateForBreak?.invoke(response) == true) {
                return response
            }
            delay(DELAY_BETWEEN_TRIES_IN_MS)
            result = response
        }

        // A repeatCount of zero or less skips the loop and leaves result null, so this throws
        // NullPointerException.
        return result!!
    }
}
