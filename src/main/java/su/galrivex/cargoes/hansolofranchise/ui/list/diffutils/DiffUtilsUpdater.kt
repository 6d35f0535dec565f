package su.galrivex.cargoes.hansolofranchise.ui.list.diffutils

/**
 * An adapter that updates its rows through a diff with the rows it holds.
 */
interface DiffUtilsUpdater<T> {

    fun updateWithDiffUtils(items: List<T>)
}
