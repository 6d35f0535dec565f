/*
 * Holds one list entry's key, content type and untyped data.
 */
package su.galrivex.cargoes.hansolofranchise.core.data.lazy

data class LazyListItem(
    val key: String,
    val contentType: LazyContentType,
    val data: Any?
) {
    /**
     * Same fields, in type-first order.
     */
    constructor(type: LazyContentType, id: String, content: Any?) : this(id, type, content)
}
