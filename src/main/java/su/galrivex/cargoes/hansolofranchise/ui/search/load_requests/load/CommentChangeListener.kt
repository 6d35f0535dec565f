/*
 * Sends the comment analytics event when invoked with true; a false value sends nothing.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

import su.galrivex.cargoes.hansolofranchise.analytics.screens.load_me.LoadMeAnalytics

internal object CommentChangeListener : (Boolean) -> Unit {
    override fun invoke(comment: Boolean) {
        if (comment) {
            LoadMeAnalytics.sendCommentEvent()
        }
    }
}
