package su.galrivex.cargoes.hansolofranchise.core.network.errors

/**
 * Ошибка http запроса: код ответа и тело ошибки
 */
class HTTPErrorData(val code: Int, val errorBody: String?)
