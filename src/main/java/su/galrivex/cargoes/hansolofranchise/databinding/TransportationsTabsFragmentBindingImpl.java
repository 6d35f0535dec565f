/*
 * Concrete data binding for the transportations tabs layout, with no variables and no observed
 * fields. A static table tells mapBindings which view IDs to capture and at which array slot, and
 * the constructor hands those slots to the parent's typed fields. A dirty-flag long, guarded by
 * the instance lock, drives rebinding: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import su.galrivex.cargoes.hansolofranchise.R;

public class TransportationsTabsFragmentBindingImpl extends TransportationsTabsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets no include table.
        sIncludes = null;
        // Slot 0 belongs to the root, so the IDs go to slots 1 through 5; the constructor asks for
        // 6 slots to match.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.tabActiveTransportations, 2);
        sViewsWithIds.put(R.id.tabCompletedTransportations, 3);
        sViewsWithIds.put(R.id.tabRejectedTransportations, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }

    public TransportationsTabsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once, filling an array indexed by the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TransportationsTabsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers here must agree with the table; for example, slot 1 becomes tabLayout
        // because R.id.tabLayout was put at 1.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabItem) bindings[2]
            , (com.google.android.material.tabs.TabItem) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (com.google.android.material.tabs.TabItem) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        // Clears the tag on the root once it has been captured. setRootTag then stores this
        // binding on the root view.
        this.transportationsTabsFragment.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending work; 1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no view here is bound to data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
