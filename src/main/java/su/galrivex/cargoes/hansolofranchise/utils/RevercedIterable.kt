/*
 * Gives reverse-order iteration over a list without copying it. Removal is passed through to the
 * list's own iterator.
 */
package su.galrivex.cargoes.hansolofranchise.utils

// Iterates the list from its last element to its first.
internal class RevercedIterable<T>(val collection: List<T>) : Iterable<T> {
    override fun iterator(): Iterator<T> {
        // Starting at size puts the cursor after the last element, so an empty list reports no
        // elements at once.
        val listIterator = collection.listIterator(collection.size)
        return object : MutableIterator<T> {
            override fun hasNext(): Boolean = listIterator.hasPrevious()
            override fun next(): T = listIterator.previous()
            // Removal works only when the list's iterator supports it.
            override fun remove() = (listIterator as MutableListIterator<T>).remove()
        }
    }
}
