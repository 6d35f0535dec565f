/*
 * Forwards every search text change to the wrapped callback unchanged, as a function object.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen

class SearchTextChangedAction(private val onTextChanged: (String) -> Unit) : (String) -> Unit {

    override fun invoke(text: String) {
        onTextChanged.invoke(text)
    }
}
