/*
 * Implements the force update binding by mapping the inflated views into an array, keeping the
 * root and two ProgressingButtons privately, and routing three click listeners to the view model.
 * The constructor maps the views, clears their tags and creates the listeners, then marks
 * everything dirty. executeBindings later attaches the listeners. Each click reads mViewModel when
 * it happens, so swapping the view model needs no listener rewiring. Dirty flags are shared
 * between setters and executeBindings and guarded by synchronizing on this.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import su.galrivex.cargoes.hansolofranchise.R;
import su.galrivex.cargoes.hansolofranchise.generated.callback.OnClickListener;
import su.galrivex.cargoes.hansolofranchise.ui.force_update.ForceUpdateViewModel;
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton;

public class ForceUpdateFragmentBindingImpl extends ForceUpdateFragmentBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has nothing nested to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the title is looked up by id, at slot 4. The other views are placed in slots 0 to 3
        // by mapBindings through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ProgressingButton mboundView2;
    @NonNull
    private final ProgressingButton mboundView3;
    /**
     * Created with source id 3 and attached to mboundView3, so it reaches onUpdateClick.
     */
    @Nullable
    private final View.OnClickListener mCallback5;
    /**
     * Created with source id 1 and attached to the cross, so it reaches closeDialog.
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Created with source id 2 and attached to mboundView2, so it reaches onCallUsClick.
     */
    @Nullable
    private final View.OnClickListener mCallback4;

    public ForceUpdateFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root, the cross, both buttons and the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ForceUpdateFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            );
        // Tags are cleared after mapping, so the views can hold their own tags.
        this.cross.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ProgressingButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ProgressingButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 3);
        mCallback3 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 2);
        // Sets flag 1 so the first executeBindings attaches the click listeners.
        invalidateAll();
    }

    /**
     * Overwrites, not ORs, the flags with 0x2. That replaces the all-ones initial value, and the
     * next pass rebinds the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True whenever any flag bit is set, including only the view model bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 is accepted; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((ForceUpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 0x1, but executeBindings acts only on 0x2, so a new view model takes effect
     * through the callbacks reading mViewModel at click time.
     */
    @Override
    public void setViewModel(@Nullable ForceUpdateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked (the local field count is 0), so no field change ever
     * triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and clears them under the lock, so flags set during this pass survive
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ForceUpdateViewModel viewModel = mViewModel;
        // Listeners are attached only when flag 0x2 is set, that is after invalidateAll, and not
        // on every view model change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cross.setOnClickListener(mCallback3);
            this.mboundView2.setOnClickListener(mCallback4);
            this.mboundView3.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel
                ForceUpdateViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onUpdateClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                ForceUpdateViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.closeDialog();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                ForceUpdateViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCallUsClick();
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
