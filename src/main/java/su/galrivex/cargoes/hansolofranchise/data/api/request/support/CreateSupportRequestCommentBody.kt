package su.galrivex.cargoes.hansolofranchise.data.api.request.support

/**
 * Тело запроса для создания комментария к обращению в поддержку
 * @param comment - комментарий
 */
data class CreateSupportRequestCommentBody(
    val comment: String
)
