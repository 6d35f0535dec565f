/*
 * Builds deferred suppliers for a view-model lookup: the store owner, its view-model store, the
 * creation extras and the factory. The store, extras and factory suppliers read the Lazy owner
 * only when invoked, so the owner is first resolved when one of them runs.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The fragment itself serves as the store owner.
 */
internal fun viewModelOwnerFragment(fragment: Fragment) = { fragment }

/**
 * Calls the producer on every invocation and keeps no cached owner.
 */
internal fun viewModelOwnerFromProducer(ownerProducer: () -> ViewModelStoreOwner) = { ownerProducer() }

internal fun viewModelStoreOf(ownerDelegate: Lazy<ViewModelStoreOwner>) = { ownerDelegate.value.viewModelStore }

// Falls back to the owner's default extras, then to empty extras
internal fun viewModelCreationExtras(
    extrasProducer: (() -> CreationExtras)?,
    ownerDelegate: Lazy<ViewModelStoreOwner>,
) = {
    extrasProducer?.invoke() ?: ownerDelegate.value.let {
            if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras
            else CreationExtras.Empty
        }
}

// Falls back to the owner's default factory, then to the fragment's
internal fun viewModelFactoryOf(
    fragment: Fragment,
    ownerDelegate: Lazy<ViewModelStoreOwner>,
) = {
    ownerDelegate.value.let {
        // A ViewModelStoreOwner need not offer a default factory, so the interface is checked
        // before its factory is read.
        if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory
        else null
    } ?: fragment.defaultViewModelProviderFactory
}
