/*
 * Wraps a delete callback in a function object that forwards each call to it.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen

internal class SelectedFileItemDeleteClick(private val onDeleteClicked: () -> Unit) :
    () -> Unit by { onDeleteClicked.invoke() }
