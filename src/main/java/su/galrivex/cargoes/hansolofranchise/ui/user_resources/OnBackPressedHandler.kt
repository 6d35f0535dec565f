/*
 * Adapts the fragment's onBackPressed into a plain no-argument callback.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources

class OnBackPressedHandler(private val fragment: UserResourcesFragment): () -> Unit {
    override fun invoke() {
        fragment.onBackPressed()
    }

}
