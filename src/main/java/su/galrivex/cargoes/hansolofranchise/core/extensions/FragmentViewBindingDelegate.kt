package su.galrivex.cargoes.hansolofranchise.core.extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment view on first access and keeps the binding until the view is destroyed;
 * [destroyTask] then runs with the binding that is released.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    private val fragment: Fragment,
    private val viewBindingFactory: (View) -> T,
    private val destroyTask: ((T) -> Unit)? = null,
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                    viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            binding?.let { destroyTask?.invoke(it) }
                            binding = null
                        }
                    })
                }
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }

        val newBinding = viewBindingFactory(thisRef.requireView())
        // After the view lifecycle ends the binding is not kept, so it cannot outlive the view.
        if (thisRef.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            binding = newBinding
        }
        return newBinding
    }
}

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

/**
 * The same with the factory alone, so it can be passed as a trailing lambda:
 * `by viewBinding { FragmentFooBinding.bind(it) }`.
 */
inline fun <reified ViewBindingType : ViewBinding> Fragment.viewBinding(
    noinline viewBindingFactory: (View) -> ViewBindingType,
) =
    FragmentViewBindingDelegate(this, viewBindingFactory, null)
