package su.galrivex.cargoes.hansolofranchise.core.extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** Creates a [FragmentViewBindingDelegate] view binding instance.
 *
 * Useful when view binding is needed in Fragment.
 *
 * @param viewBindingFactory a function to create an instance of view binding class
 * @return delegate to be used with by keyword in Fragment's ViewBinding property
 *
 * @param destroyTask optional task passed to [FragmentViewBindingDelegate]
 *
 * @see [FragmentViewBindingDelegate]
 *
 * Usage:
 *
 * ```
 * class FooFragment: Fragment(R.layout.fragment_foo) {
 *
 *      private val viewBinding by viewBinding(FragmentFooBinding::bind)
 *
 * }
 * ```
 */

inline fun <reified ViewBindingType : ViewBinding> Fragment.viewBinding(
    noinline viewBindingFactory: (View) -> ViewBindingType,
    noinline destroyTask: ((ViewBindingType) -> Unit)? = null,
) =
    FragmentViewBindingDelegate(this, viewBindingFactory, destroyTask)
