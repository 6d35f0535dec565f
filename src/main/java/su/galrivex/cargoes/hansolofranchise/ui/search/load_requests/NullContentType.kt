package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests

class NullContentType(
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    // every item shares the same (null) content type
    override fun invoke(index: Int): Any? {
        // This still throws for an out-of-range index, though the value is discarded.
        items[index]
        return null
    }
}
