/*
 * Wraps a LinkAnnotation callback as a Compose LinkInteractionListener and forwards each click
 * straight to the wrapped function.
 */
package su.galrivex.cargoes.hansolofranchise.ui.wb_drive

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class LinkListenerAdapter(
    private val function: (LinkAnnotation) -> Unit
) : LinkInteractionListener, FunctionAdapter {
    /**
     * Two adapters count as equal when their wrapped function delegates are equal. hashCode uses
     * the same delegate, so equal adapters always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return other is LinkInteractionListener &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onClick(annotation: LinkAnnotation) {
        function.invoke(annotation)
    }
}
