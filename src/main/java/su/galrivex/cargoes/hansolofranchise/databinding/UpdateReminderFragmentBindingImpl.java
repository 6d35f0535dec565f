/*
 * Concrete binding for the update reminder screen. It maps the inflated views into an array, keeps
 * the root LinearLayout and a ProgressingButton privately, and wires two click listeners that
 * forward to the view model. Pending work lives in mDirtyFlags, guarded by synchronizing on the
 * binding: invalidateAll and setViewModel set bits and request a rebind, and executeBindings
 * consumes and clears them. Clicks are routed by source id through _internalCallbackOnClick, which
 * reads the current view model at click time and ignores the click when none is set.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import su.galrivex.cargoes.hansolofranchise.R;
import su.galrivex.cargoes.hansolofranchise.generated.callback.OnClickListener;

public class UpdateReminderFragmentBindingImpl extends UpdateReminderFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only title is located by id, landing at index 3 of the bindings array; the views at
        // indexes 0 to 2 are matched by their tags, which the constructor then clears with
        // setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public UpdateReminderFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 4 slots, which the private constructor
        // reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UpdateReminderFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.cross.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending 0x1 bit, which has no effect
                // because executeBindings tests only 0x2.
                mDirtyFlags = 0x2L;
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
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((su.galrivex.cargoes.hansolofranchise.ui.update_reminder.UpdateReminderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable su.galrivex.cargoes.hansolofranchise.ui.update_reminder.UpdateReminderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone does not reattach listeners in executeBindings, yet a new model still
            // takes effect because each click reads mViewModel when it happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during the pass
            // sets fresh bits and requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        su.galrivex.cargoes.hansolofranchise.ui.update_reminder.UpdateReminderViewModel viewModel = mViewModel;
        // Right after construction mDirtyFlags is 0x2, so the first pass sets both listeners and
        // leaves the flags at 0; a later setViewModel yields 0x1, and this test is false.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cross.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An unknown sourceId matches no case and the click is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel
                su.galrivex.cargoes.hansolofranchise.ui.update_reminder.UpdateReminderViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.closeDialog();
                }
                break;
            }
            case 2: {
                // viewModel
                su.galrivex.cargoes.hansolofranchise.ui.update_reminder.UpdateReminderViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onUpdateClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
