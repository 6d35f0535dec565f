/*
 * Keeps the views of a transport operation input form in step with a
 * TransportationOperationDataInputViewModel. The form covers operation date and time, trailer and
 * document temperatures with their modes, locking arm and space bar toggles, a space bar count,
 * alerts and a notify button. executeBindings copies LiveData values into the views, and the
 * inverse listeners write user edits back into the matching MutableLiveData. All paths share one
 * bit mask, mDirtyFlags: observers set one bit per changed field, setViewModel sets bit 26 and
 * invalidateAll sets bit 27. Only a pass with bit 27 set attaches listeners.
 */
package su.galrivex.cargoes.hansolofranchise.depart_arrival.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import su.galrivex.cargoes.hansolofranchise.depart_arrival.BR;
import su.galrivex.cargoes.hansolofranchise.depart_arrival.R;
import su.galrivex.cargoes.hansolofranchise.depart_arrival.TransportationOperationDataInputViewModel;
import su.galrivex.cargoes.hansolofranchise.depart_arrival.data.OperationDataInputScreenData;
import su.galrivex.cargoes.hansolofranchise.depart_arrival.generated.callback.OnClickListener;
import su.galrivex.cargoes.hansolofranchise.utils.BindingAdaptersKt;
import su.galrivex.cargoes.hansolofranchise.utils.TemperatureMode;
import su.galrivex.cargoes.hansolofranchise.utils.view.Alert;
import su.galrivex.cargoes.hansolofranchise.utils.view.ButtonToggleGroup;
import su.galrivex.cargoes.hansolofranchise.utils.view.MaterialButtonCorner;
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton;

/**
 * Implements the click-callback Listener interface so that mCallback1 can forward the notify
 * button's clicks to _internalCallbackOnClick. The view references passed to super and mViewModel
 * live in the parent binding class, which is why this class only assigns them through the
 * constructor and setViewModel.
 */
public class FragmentTransportationOperationDataInputBindingImpl extends FragmentTransportationOperationDataInputBinding  implements su.galrivex.cargoes.hansolofranchise.depart_arrival.generated.callback.OnClickListener.Listener {

    /**
     * Null tells mapBindings there are no included sub-layouts to resolve for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lets mapBindings find views that carry an id but no binding tag, such as the guideline,
     * barriers, titles and the individual toggle buttons, and place them at fixed slots of the
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 39 to 50 hold these id-only views, while slots 0 to 38 are filled from the views'
        // binding tags; together they make up the 51 slots requested in the public constructor.
        sViewsWithIds.put(R.id.transportationOperationDataInputFragment, 39);
        sViewsWithIds.put(R.id.guideline, 40);
        sViewsWithIds.put(R.id.operation_date_info_text, 41);
        sViewsWithIds.put(R.id.temperatureByTrailerTitle, 42);
        sViewsWithIds.put(R.id.temperatureByDocumentTitle, 43);
        sViewsWithIds.put(R.id.lockingArmInstalled, 44);
        sViewsWithIds.put(R.id.lockingArmNotInstalled, 45);
        sViewsWithIds.put(R.id.lockingArmBarrier, 46);
        sViewsWithIds.put(R.id.spaceBarsInstalled, 47);
        sViewsWithIds.put(R.id.spaceBarsNotInstalled, 48);
        sViewsWithIds.put(R.id.spaceBarsBarrier, 49);
        sViewsWithIds.put(R.id.spaceBarsCountBarrier, 50);
    }
    // views
    private final androidx.constraintlayout.helper.widget.Layer mboundView11;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener lockingArmTogglecheckedButtonAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the checked button of lockingArmToggle changes, once
        // BindingAdaptersKt.setListeners has attached it on a pass with bit 27 set. It reads the
        // checked id, converts it with toggleIdToLockingArmInstalled and stores the Boolean in
        // lockingArmInstalled. When no view model is set, or its LiveData getter returns null, the
        // user's choice is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of the checked button of lockingArmToggle
            //         is toggleIdToLockingArmInstalled(checked button id)
            int callbackArg_0 = BindingAdaptersKt.getCheckedButton(lockingArmToggle);
            // localize variables for thread safety
            // lockingArmInstalled
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> lockingArmInstalled = null;
            // viewModel
            su.galrivex.cargoes.hansolofranchise.depart_arrival.TransportationOperationDataInputViewModel viewModel = mViewModel;
            // viewModelLockingArmInstalledToggleIdBooleanToggleId
            java.lang.Boolean viewModelLockingArmInstalledToggleIdBooleanToggleId = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // Tests the local copy, so the view model used for the getter and the write below is
            // the same object even if setViewModel runs meanwhile.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                lockingArmInstalled = viewModel.getLockingArmInstalled();

                // The getter may return null; the conversion is then skipped as well, so
                // toggleIdToLockingArmInstalled runs only when there is somewhere to store its
                // result.
                if ((lockingArmInstalled) != (null)) {




                    viewModelLockingArmInstalledToggleIdBooleanToggleId = BindingAdaptersKt.toggleIdToLockingArmInstalled(callbackArg_0);

                    // Writing here makes the observer in slot 24 set bit 0x1000000, so the
                    // following pass reads the value back, turns it into a toggle id with
                    // lockingArmInstalledToToggleId and calls setCheckedButton on the same toggle.
                    lockingArmInstalled.setValue(viewModelLockingArmInstalledToggleIdBooleanToggleId);
                }
            }
        }
    };
    /**
     * Copies each text change of spaceBarsCountText into viewModel.spaceBarsCount as a plain
     * String with no parsing; it is hooked in as the after-change part of the text watcher
     * installed on a pass with bit 27 set.
     */
    private androidx.databinding.InverseBindingListener spaceBarsCountTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of com.google.android.material.textfield.TextInputEditText.getText()
            //         is viewModel.spaceBarsCount.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(spaceBarsCountText);
            // localize variables for thread safety
            // viewModel
            su.galrivex.cargoes.hansolofranchise.depart_arrival.TransportationOperationDataInputViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.spaceBarsCount
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSpaceBarsCount = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model the typed count stays only in the EditText; nothing is written
            // back.
            if (viewModelJavaLangObjectNull) {



                viewModelSpaceBarsCount = viewModel.getSpaceBarsCount();
                if (viewModelSpaceBarsCount != null) {

                    // The write lands in slot 11, which sets bit 0x800 and makes the next pass
                    // call setText with the same string. TextViewBindingAdapter.setText leaves the
                    // view alone when its text already matches, so the cursor stays put and the
                    // edit does not loop back into this listener.
                    viewModelSpaceBarsCount.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same shape as the locking arm listener but for spaceBarsToggle: the checked id goes through
     * toggleIdToSpaceBarsInstalled into spaceBarsInstalled. Its observer in slot 2 then sets bit
     * 0x4, and the next pass maps the value back with spaceBarsInstalledToToggleId.
     */
    private androidx.databinding.InverseBindingListener spaceBarsTogglecheckedButtonAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of the checked button of spaceBarsToggle
            //         is toggleIdToSpaceBarsInstalled(checked button id)
            int callbackArg_0 = BindingAdaptersKt.getCheckedButton(spaceBarsToggle);
            // localize variables for thread safety
            // viewModel
            su.galrivex.cargoes.hansolofranchise.depart_arrival.TransportationOperationDataInputViewModel viewModel = mViewModel;
            // spaceBarsInstalled
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> spaceBarsInstalled = null;
            // viewModelSpaceBarsInstalledToggleIdBooleanToggleId
            java.lang.Boolean viewModelSpaceBarsInstalledToggleIdBooleanToggleId = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                spaceBarsInstalled = viewModel.getSpaceBarsInstalled();

                // A null LiveData from getSpaceBarsInstalled skips both the conversion and the
                // write.
                if ((spaceBarsInstalled) != (null)) {





                    viewModelSpaceBarsInstalledToggleIdBooleanToggleId = BindingAdaptersKt.toggleIdToSpaceBarsInstalled(callbackArg_0);

                    spaceBarsInstalled.setValue(viewModelSpaceBarsInstalledToggleIdBooleanToggleId);
                }
            }
        }
    };
    /**
     * Copies the text of temperatureByDocumentFromText unchanged into
     * viewModel.temperatureByDocumentFrom. The observer in slot 1 reacts by setting bit 0x2, and
     * the next pass writes the same text back, which setText ignores when nothing differs.
     */
    private androidx.databinding.InverseBindingListener temperatureByDocumentFromTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of com.google.android.material.textfield.TextInputEditText.getText()
            //         is viewModel.temperatureByDocumentFrom.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(temperatureByDocumentFromText);
            // localize variables for thread safety
            // viewModel
            su.galrivex.cargoes.hansolofranchise.depart_arrival.TransportationOperationDataInputViewModel viewModel = mViewModel;
            // viewModel.temperatureByDocumentFrom
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTemperatureByDocumentFrom = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelTemperatureByDocumentFrom = viewModel.getTemperatureByDocumentFrom();
                if (viewModelTemperatureByDocumentFrom != null) {

                    viewModelTemperatureByDocumentFrom.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Turns the checked id of temperatureByDocumentRadioGroup into a TemperatureMode with
     * radioIdToTemperatureByDocumentMode and stores it in temperatureByDocumentMode.
     * RadioGroupBindingAdapter.setListeners routes the group's checked-change events here, and
     * executeBindings applies the reverse mapping, temperatureByDocumentModeToRadioId, when bit
     * 0x8 is set.
     */
    private androidx.databinding.InverseBindingListener temperatureByDocumentRadioGroupandroidCheckedButtonAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of android.widget.RadioGroup.getCheckedRadioButtonId()
            //         is radioIdToTemperatureByDocumentMode(temperatureByDocumentRadioGroup.getCheckedRadioButtonId())
            //         android.widget.RadioGroup.check(int)
            int callbackArg_0 = temperatureByDocumentRadioGroup.getCheckedRadioButtonId();
            // localize variables for thread safety
            // viewModel
            su.galrivex.cargoes.hansolofranchise.depart_arrival.TransportationOperationDataInputViewModel viewModel = mViewModel;
            // viewModelTemperatureByDocumentModeRadioIdToTemperatureByDocumentMode
            su.galrivex.cargoes.hansolofranchise.utils.TemperatureMode viewModelTemperatureByDocumentModeRadioIdToTemperatureByDocumentMode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.temperatureByDocumentMode
            androidx.lifecycle.MutableLiveData<su.galrivex.cargoes.hansolofranchise.utils.TemperatureMode> viewModelTemperatureByDocumentMode = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelTemperatureByDocumentMode = viewModel.getTemperatureByDocumentMode();

                if ((viewModelTemperatureByDocumentMode) != (null)) {






                    viewModelTemperatureByDocumentModeRadioIdToTemperatureByDocumentMode = BindingAdaptersKt.radioIdToTemperatureByDocumentMode(callbackArg_0);

                    // Slot 3 observes this LiveData, so the write sets bit 0x8 and the group is
                    // given the mode's radio id again on the next pass.
                    viewModelTemperatureByDocumentMode.setValue(viewModelTemperatureByDocumentModeRadioIdToTemperatureByDocumentMode);
                }
            }
        }
    };
    /**
     * Same pattern as the From field: the text of temperatureByDocumentToText goes as is into
     * temperatureByDocumentTo, whose observer in slot 9 sets bit 0x200.
     */
    private androidx.databinding.InverseBindingListener temperatureByDocumentToTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of com.google.android.material.textfield.TextInputEditText.getText()
            //         is viewModel.temperatureByDocumentTo.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(temperatureByDocumentToText);
            // localize variables for thread safety
            // viewModel
            su.galrivex.cargoes.hansolofranchise.depart_arrival.TransportationOperationDataInputViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.temperatureByDocumentTo
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTemperatureByDocumentTo = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelTemperatureByDocumentTo = viewModel.getTemperatureByDocumentTo();
                if (viewModelTemperatureByDocumentTo != null) {

                    viewModelTemperatureByDocumentTo.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Counterpart of the document radio group listener for temperatureByTrailerRadioGroup.
     * radioIdToTemperatureByTrailerMode maps the checked id, including -1 when none is checked,
     * and the mode is stored in temperatureByTrailerMode, which is slot 17 and bit 0x20000.
     */
    private androidx.databinding.InverseBindingListener temperatureByTrailerRadioGroupandroidCheckedButtonAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of android.widget.RadioGroup.getCheckedRadioButtonId()
            //         is radioIdToTemperatureByTrailerMode(temperatureByTrailerRadioGroup.getCheckedRadioButtonId())
            //         android.widget.RadioGroup.check(int)
            int callbackArg_0 = temperatureByTrailerRadioGroup.getCheckedRadioButtonId();
            // localize variables for thread safety
            // viewModelTemperatureByTrailerMode
            androidx.lifecycle.MutableLiveData<su.galrivex.cargoes.hansolofranchise.utils.TemperatureMode> viewModelTemperatureByTrailerMode = null;
            // viewModelTemperatureByTrailerModeRadioIdToTemperatureByTrailerMode
            su.galrivex.cargoes.hansolofranchise.utils.TemperatureMode viewModelTemperatureByTrailerModeRadioIdToTemperatureByTrailerMode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            su.galrivex.cargoes.hansolofranchise.depart_arrival.TransportationOperationDataInputViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelTemperatureByTrailerMode = viewModel.getTemperatureByTrailerMode();

                if ((viewModelTemperatureByTrailerMode) != (null)) {






                    viewModelTemperatureByTrailerModeRadioIdToTemperatureByTrailerMode = BindingAdaptersKt.radioIdToTemperatureByTrailerMode(callbackArg_0);

                    viewModelTemperatureByTrailerMode.setValue(viewModelTemperatureByTrailerModeRadioIdToTemperatureByTrailerMode);
                }
            }
        }
    };
    /**
     * Sends the text of temperatureByTrailerText into temperatureByTrailer, slot 25. Its bit
     * 0x2000000 is tested together with bits 26 and 27 through the mask 0xe000000 in
     * executeBindings.
     */
    private androidx.databinding.InverseBindingListener temperatureByTrailerTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of com.google.android.material.textfield.TextInputEditText.getText()
            //         is viewModel.temperatureByTrailer.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(temperatureByTrailerText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            su.galrivex.cargoes.hansolofranchise.depart_arrival.TransportationOperationDataInputViewModel viewModel = mViewModel;
            // viewModel.temperatureByTrailer
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTemperatureByTrailer = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTemperatureByTrailer = viewModel.getTemperatureByTrailer();
                if (viewModelTemperatureByTrailer != null) {

                    viewModelTemperatureByTrailer.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // General
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and fills a 51-element array with views found by
     * binding tag or through sViewsWithIds; the private constructor then takes the views out of
     * that array.
     */
    public FragmentTransportationOperationDataInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the mapped views to the parent in the parent's field order, keeps the Layer from slot
     * 11 locally, clears the tags mapBindings used, creates the click callback and requests the
     * first full pass.
     */
    private FragmentTransportationOperationDataInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 26 is the number of observable slots, matching localFieldId 0 to 25 in onFieldChange and
        // the indexes given to updateLiveDataRegistration. Each cast below must match the view
        // type at that slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 26
            , (TextView) bindings[30]
            , (View) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[40]
            , (androidx.constraintlayout.widget.Barrier) bindings[46]
            , (MaterialButtonCorner) bindings[44]
            , (TextView) bindings[31]
            , (MaterialButtonCorner) bindings[45]
            , (ButtonToggleGroup) bindings[32]
            , (ProgressingButton) bindings[38]
            , (TextView) bindings[41]
            , (TextView) bindings[2]
            , (TextInputLayout) bindings[3]
            , (TextInputEditText) bindings[4]
            , (Alert) bindings[8]
            , (View) bindings[10]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextInputLayout) bindings[6]
            , (TextInputEditText) bindings[7]
            , (NestedScrollView) bindings[0]
            , (androidx.constraintlayout.widget.Barrier) bindings[49]
            , (androidx.constraintlayout.widget.Barrier) bindings[50]
            , (TextView) bindings[35]
            , (TextInputLayout) bindings[36]
            , (AutoCompleteTextView) bindings[37]
            , (MaterialButtonCorner) bindings[47]
            , (TextView) bindings[33]
            , (MaterialButtonCorner) bindings[48]
            , (ButtonToggleGroup) bindings[34]
            , (Alert) bindings[28]
            , (TextInputLayout) bindings[24]
            , (TextInputEditText) bindings[25]
            , (TextView) bindings[23]
            , (RadioButton) bindings[20]
            , (RadioGroup) bindings[19]
            , (TextView) bindings[43]
            , (TextInputLayout) bindings[26]
            , (TextInputEditText) bindings[27]
            , (RadioButton) bindings[22]
            , (RadioButton) bindings[21]
            , (Alert) bindings[15]
            , (TextView) bindings[16]
            , (TextInputLayout) bindings[17]
            , (RadioGroup) bindings[12]
            , (TextInputEditText) bindings[18]
            , (TextView) bindings[42]
            , (RadioButton) bindings[14]
            , (RadioButton) bindings[13]
            , (View) bindings[29]
            , (ConstraintLayout) bindings[39]
            );
        // mapBindings has already used the binding tags to locate these views, so clearing them
        // frees the tag property of each view.
        this.additionalEquipmentTitle.setTag(null);
        this.dateTimeMarginView.setTag(null);
        this.lockingArmLabel.setTag(null);
        this.lockingArmToggle.setTag(null);
        // The Layer is the only bound view without a field in the parent. Its visibility follows
        // hasTemperatureControl from the screen data.
        this.mboundView11 = (androidx.constraintlayout.helper.widget.Layer) bindings[11];
        this.mboundView11.setTag(null);
        this.notifyAboutButton.setTag(null);
        this.operationDateLabel.setTag(null);
        this.operationDateLayout.setTag(null);
        this.operationDateText.setTag(null);
        this.operationDateTimeAlert.setTag(null);
        this.operationDateTimeInputDivider.setTag(null);
        this.operationDateTimeTitle.setTag(null);
        this.operationTimeLabel.setTag(null);
        this.operationTimeLayout.setTag(null);
        this.operationTimeText.setTag(null);
        this.scrollView.setTag(null);
        this.spaceBarsCountLabel.setTag(null);
        this.spaceBarsCountLayout.setTag(null);
        this.spaceBarsCountText.setTag(null);
        this.spaceBarsLabel.setTag(null);
        this.spaceBarsToggle.setTag(null);
        this.temperatureByDocumentAlert.setTag(null);
        this.temperatureByDocumentFromLayout.setTag(null);
        this.temperatureByDocumentFromText.setTag(null);
        this.temperatureByDocumentLabel.setTag(null);
        this.temperatureByDocumentNoRequirements.setTag(null);
        this.temperatureByDocumentRadioGroup.setTag(null);
        this.temperatureByDocumentToLayout.setTag(null);
        this.temperatureByDocumentToText.setTag(null);
        this.temperatureByDocumentWithMode.setTag(null);
        this.temperatureByDocumentWithoutMode.setTag(null);
        this.temperatureByTrailerAlert.setTag(null);
        this.temperatureByTrailerLabel.setTag(null);
        this.temperatureByTrailerLayout.setTag(null);
        this.temperatureByTrailerRadioGroup.setTag(null);
        this.temperatureByTrailerText.setTag(null);
        this.temperatureByTrailerWithMode.setTag(null);
        this.temperatureByTrailerWithoutMode.setTag(null);
        this.temperatureInputDivider.setTag(null);
        // Stores this binding on the root view so it can be looked up again from the root.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets only bit 27. The first pass therefore attaches every listener, and bit 26 and the
        // field bits join the mask as setViewModel is called and LiveData report changes.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with bit 27 and asks for a pass. Bit 27 is in every field mask,
     * which all contain 0xc000000, so it alone re-reads every value; it is also the only bit that
     * reinstalls the listeners and clears the error icons.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment rather than an OR, since bit 27 already covers any field bits
                // that were pending.
                mDirtyFlags = 0x8000000L;
        }
        // Schedules executeBindings instead of running it here, so several invalidations in a row
        // lead to a single pass.
        requestRebind();
    }

    /**
     * Any set bit means executeBindings still has work to do. The check takes the same lock that
     * every write to mDirtyFlags uses.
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
     * Accepts only BR.viewModel and returns false for any other id without changing state. A value
     * of another type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((su.galrivex.cargoes.hansolofranchise.depart_arrival.TransportationOperationDataInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model before setting bit 26, so the pass that follows reads the new object.
     * Bit 26 is in every field mask, so that pass re-reads and re-registers all 26 LiveData and
     * the plain getters. With a null view model, each registration is removed and the views
     * receive null, false or 0.
     */
    @Override
    public void setViewModel(@Nullable su.galrivex.cargoes.hansolofranchise.depart_arrival.TransportationOperationDataInputViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        // Lets callbacks registered on this binding learn that the viewModel variable changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes; localFieldId is the slot given to
     * updateLiveDataRegistration. Slot n maps to bit 1 << n, so slot 11 gives 0x800. Returning
     * true tells the caller to request a rebind, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrorDateField((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTemperatureByDocumentFrom((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSpaceBarsInstalled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTemperatureByDocumentMode((androidx.lifecycle.MutableLiveData<su.galrivex.cargoes.hansolofranchise.utils.TemperatureMode>) object, fieldId);
            case 4 :
                return onChangeViewModelOperationDateTimeErrorText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTemperatureByDocumentAlertText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelLockingArmErrorState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelTemperatureByTrailerLayoutVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelOperationDate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelTemperatureByDocumentTo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelTemperatureByDocumentToErrorText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelSpaceBarsCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelNotifyAboutProgressBarVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelTemperatureByDocumentModeErrorState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelTemperatureByDocumentFromErrorText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelTemperatureByDocumentLayoutVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelSpaceBarsCountVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeViewModelTemperatureByTrailerMode((androidx.lifecycle.MutableLiveData<su.galrivex.cargoes.hansolofranchise.utils.TemperatureMode>) object, fieldId);
            case 18 :
                return onChangeViewModelSpaceBarsCountErrorText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModelTemperatureByTrailerModeErrorState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeViewModelSpaceBarsErrorState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onChangeViewModelErrorTimeField((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeViewModelOperationTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 23 :
                return onChangeViewModelTemperatureByTrailerErrorText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeViewModelLockingArmInstalled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 25 :
                return onChangeViewModelTemperatureByTrailer((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Slots above 25 are never registered, so reaching this line means the change is ignored.
        return false;
    }
    /**
     * All 26 handlers have this shape. Only BR._all, the field id with which LiveData changes
     * arrive, sets the slot's bit and returns true; any other fieldId changes nothing. The
     * parameter itself is not used because executeBindings fetches the LiveData again from the
     * view model.
     */
    private boolean onChangeViewModelErrorDateField(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorDateField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTemperatureByDocumentFrom(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTemperatureByDocumentFrom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpaceBarsInstalled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSpaceBarsInstalled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTemperatureByDocumentMode(androidx.lifecycle.MutableLiveData<su.galrivex.cargoes.hansolofranchise.utils.TemperatureMode> ViewModelTemperatureByDocumentMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 feeds three views: the margin view, the date-time alert's visibility and its title.
     */
    private boolean onChangeViewModelOperationDateTimeErrorText(androidx.lifecycle.LiveData<java.lang.String> ViewModelOperationDateTimeErrorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTemperatureByDocumentAlertText(androidx.lifecycle.LiveData<java.lang.String> ViewModelTemperatureByDocumentAlertText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLockingArmErrorState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLockingArmErrorState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTemperatureByTrailerLayoutVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelTemperatureByTrailerLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOperationDate(androidx.lifecycle.LiveData<java.lang.String> ViewModelOperationDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTemperatureByDocumentTo(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTemperatureByDocumentTo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTemperatureByDocumentToErrorText(androidx.lifecycle.LiveData<java.lang.String> ViewModelTemperatureByDocumentToErrorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpaceBarsCount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSpaceBarsCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 drives only the loading state of notifyAboutButton.
     */
    private boolean onChangeViewModelNotifyAboutProgressBarVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelNotifyAboutProgressBarVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTemperatureByDocumentModeErrorState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelTemperatureByDocumentModeErrorState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTemperatureByDocumentFromErrorText(androidx.lifecycle.LiveData<java.lang.String> ViewModelTemperatureByDocumentFromErrorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTemperatureByDocumentLayoutVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelTemperatureByDocumentLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpaceBarsCountVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSpaceBarsCountVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 leads to RadioGroupBindingAdapter.setCheckedButton on the trailer group after
     * temperatureByTrailerModeToRadioId runs.
     */
    private boolean onChangeViewModelTemperatureByTrailerMode(androidx.lifecycle.MutableLiveData<su.galrivex.cargoes.hansolofranchise.utils.TemperatureMode> ViewModelTemperatureByTrailerMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpaceBarsCountErrorText(androidx.lifecycle.LiveData<java.lang.String> ViewModelSpaceBarsCountErrorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTemperatureByTrailerModeErrorState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelTemperatureByTrailerModeErrorState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpaceBarsErrorState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSpaceBarsErrorState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorTimeField(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorTimeField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOperationTime(androidx.lifecycle.LiveData<java.lang.String> ViewModelOperationTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTemperatureByTrailerErrorText(androidx.lifecycle.LiveData<java.lang.String> ViewModelTemperatureByTrailerErrorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000000 is tested through the mask 0xd000000, which also holds bits 26 and 27.
     */
    private boolean onChangeViewModelLockingArmInstalled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLockingArmInstalled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2000000 is the highest field bit. 0x4000000 and 0x8000000 above it belong to setViewModel
     * and invalidateAll.
     */
    private boolean onChangeViewModelTemperatureByTrailer(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTemperatureByTrailer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass in two phases. The first phase, for each group whose bits are set,
     * fetches a LiveData from the view model, re-registers the observer on its slot and reads the
     * current value. The second phase writes those values into the views under the same masks. A
     * mask such as 0xc000001 means the field's own bit or bit 26 or bit 27, so a change to one
     * LiveData touches only its own views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock. A LiveData change that arrives while the
        // views are being updated sets a new bit for a later pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once. Every read below goes through this local and leaves its result
        // null, false or 0 when it is null.
        TransportationOperationDataInputViewModel viewModel = mViewModel;
        MutableLiveData<String> viewModelErrorDateField = null;
        String viewModelErrorDateFieldGetValue = null;
        MutableLiveData<String> viewModelTemperatureByDocumentFrom = null;
        String viewModelTemperatureByDocumentFromGetValue = null;
        MutableLiveData<Boolean> viewModelSpaceBarsInstalled = null;
        Boolean viewModelSpaceBarsInstalledGetValue = null;
        int viewModelSpaceBarsInstalledToggleId = 0;
        MutableLiveData<TemperatureMode> viewModelTemperatureByDocumentMode = null;
        TemperatureMode viewModelTemperatureByDocumentModeGetValue = null;
        int viewModelTemperatureByDocumentModeRadioId = 0;
        OperationDataInputScreenData viewModelGetScreenData = null;
        String viewModelGetTemperatureByTrailerAlertDescription = null;
        boolean viewModelGetHasSpaceBars = false;
        String viewModelGetOperationDateLabel = null;
        String viewModelGetOperationDateTimeTitle = null;
        String viewModelGetOperationTimeLabel = null;
        boolean viewModelGetScreenDataHasLockingArm = false;
        boolean viewModelGetScreenDataHasTemperatureControl = false;
        LiveData<String> viewModelOperationDateTimeErrorText = null;
        String viewModelOperationDateTimeErrorTextGetValue = null;
        boolean viewModelOperationDateTimeErrorTextGetValueJavaLangObjectNull = false;
        boolean viewModelOperationDateTimeErrorTextGetValueNotNull = false;
        LiveData<String> viewModelTemperatureByDocumentAlertText = null;
        String viewModelTemperatureByDocumentAlertTextGetValue = null;
        boolean viewModelTemperatureByDocumentAlertTextGetValueNotNull = false;
        LiveData<Boolean> viewModelLockingArmErrorState = null;
        Boolean viewModelLockingArmErrorStateGetValue = null;
        LiveData<Boolean> viewModelTemperatureByTrailerLayoutVisibility = null;
        boolean viewModelTemperatureByTrailerLayoutVisibilitySafeUnbox = false;
        LiveData<String> viewModelOperationDate = null;
        String viewModelOperationDateGetValue = null;
        MutableLiveData<String> viewModelTemperatureByDocumentTo = null;
        String viewModelTemperatureByDocumentToGetValue = null;
        LiveData<String> viewModelTemperatureByDocumentToErrorText = null;
        String viewModelTemperatureByDocumentToErrorTextGetValue = null;
        MutableLiveData<String> viewModelSpaceBarsCount = null;
        String viewModelSpaceBarsCountGetValue = null;
        LiveData<Boolean> viewModelNotifyAboutProgressBarVisibility = null;
        Boolean viewModelNotifyAboutProgressBarVisibilityGetValue = null;
        LiveData<Boolean> viewModelTemperatureByDocumentModeErrorState = null;
        Boolean viewModelTemperatureByDocumentModeErrorStateGetValue = null;
        LiveData<String> viewModelTemperatureByDocumentFromErrorText = null;
        String viewModelTemperatureByDocumentFromErrorTextGetValue = null;
        LiveData<Boolean> viewModelTemperatureByDocumentLayoutVisibility = null;
        boolean viewModelTemperatureByDocumentLayoutVisibilitySafeUnbox = false;
        LiveData<Boolean> viewModelSpaceBarsCountVisibility = null;
        boolean viewModelSpaceBarsCountVisibilitySafeUnbox = false;
        MutableLiveData<TemperatureMode> viewModelTemperatureByTrailerMode = null;
        TemperatureMode viewModelTemperatureByTrailerModeGetValue = null;
        int viewModelTemperatureByTrailerModeRadioId = 0;
        LiveData<String> viewModelSpaceBarsCountErrorText = null;
        String viewModelSpaceBarsCountErrorTextGetValue = null;
        LiveData<Boolean> viewModelTemperatureByTrailerModeErrorState = null;
        Boolean viewModelTemperatureByTrailerModeErrorStateGetValue = null;
        LiveData<Boolean> viewModelSpaceBarsErrorState = null;
        Boolean viewModelSpaceBarsErrorStateGetValue = null;
        MutableLiveData<String> viewModelErrorTimeField = null;
        String viewModelErrorTimeFieldGetValue = null;
        LiveData<String> viewModelOperationTime = null;
        String viewModelOperationTimeGetValue = null;
        LiveData<String> viewModelTemperatureByTrailerErrorText = null;
        String viewModelTemperatureByTrailerErrorTextGetValue = null;
        MutableLiveData<Boolean> viewModelLockingArmInstalled = null;
        Boolean viewModelLockingArmInstalledGetValue = null;
        int viewModelLockingArmInstalledToggleId = 0;
        MutableLiveData<String> viewModelTemperatureByTrailer = null;
        String viewModelTemperatureByTrailerGetValue = null;

        // 0xfffffff covers bits 0 to 27, so the read phase is skipped only when no field, view
        // model or invalidate bit is set.
        if ((dirtyFlags & 0xfffffffL) != 0) {


            // Example: if only errorDateField changed, the snapshot is 0x1; 0x1 & 0xc000001 is
            // nonzero, so this block runs, while 0x1 & 0xc000002 is zero and the next block is
            // skipped.
            if ((dirtyFlags & 0xc000001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.errorDateField
                        viewModelErrorDateField = viewModel.getErrorDateField();
                    }
                    // Re-registering on each pass moves the slot 0 observer to whatever LiveData
                    // the current view model returns, and a null argument removes the observer
                    // from the slot.
                    updateLiveDataRegistration(0, viewModelErrorDateField);


                    if (viewModelErrorDateField != null) {
                        // read viewModel.errorDateField.getValue()
                        viewModelErrorDateFieldGetValue = viewModelErrorDateField.getValue();
                    }
            }
            if ((dirtyFlags & 0xc000002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getTemperatureByDocumentFrom()
                        viewModelTemperatureByDocumentFrom = viewModel.getTemperatureByDocumentFrom();
                    }
                    updateLiveDataRegistration(1, viewModelTemperatureByDocumentFrom);


                    if (viewModelTemperatureByDocumentFrom != null) {
                        // read viewModel.getTemperatureByDocumentFrom().getValue()
                        viewModelTemperatureByDocumentFromGetValue = viewModelTemperatureByDocumentFrom.getValue();
                    }
            }
            // spaceBarsInstalledToToggleId is called even when the view model or the value is
            // null, so it receives null in those cases.
            if ((dirtyFlags & 0xc000004L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.spaceBarsInstalled
                            viewModelSpaceBarsInstalled = viewModel.getSpaceBarsInstalled();
                        }
                        updateLiveDataRegistration(2, viewModelSpaceBarsInstalled);


                        if (viewModelSpaceBarsInstalled != null) {
                            // read viewModel.spaceBarsInstalled.getValue()
                            viewModelSpaceBarsInstalledGetValue = viewModelSpaceBarsInstalled.getValue();
                        }


                        // read BindingAdaptersKt.spaceBarsInstalledToToggleId(viewModel.spaceBarsInstalled.getValue())
                        viewModelSpaceBarsInstalledToggleId = BindingAdaptersKt.spaceBarsInstalledToToggleId(viewModelSpaceBarsInstalledGetValue);
            }
            // Same flow as the space bars block. A null mode still reaches
            // temperatureByDocumentModeToRadioId, and its result goes to setCheckedButton on the
            // document radio group.
            if ((dirtyFlags & 0xc000008L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.temperatureByDocumentMode
                            viewModelTemperatureByDocumentMode = viewModel.getTemperatureByDocumentMode();
                        }
                        updateLiveDataRegistration(3, viewModelTemperatureByDocumentMode);


                        if (viewModelTemperatureByDocumentMode != null) {
                            // read viewModel.temperatureByDocumentMode.getValue()
                            viewModelTemperatureByDocumentModeGetValue = viewModelTemperatureByDocumentMode.getValue();
                        }


                        // read BindingAdaptersKt.temperatureByDocumentModeToRadioId(viewModel.temperatureByDocumentMode.getValue())
                        viewModelTemperatureByDocumentModeRadioId = BindingAdaptersKt.temperatureByDocumentModeToRadioId(viewModelTemperatureByDocumentModeGetValue);
            }
            // These are plain getters, not LiveData. They are read only when bit 26 or 27 is set,
            // so a change in them reaches the views only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0xc000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTemperatureByTrailerAlertDescription()
                        viewModelGetTemperatureByTrailerAlertDescription = viewModel.getTemperatureByTrailerAlertDescription();
                        // read viewModel.getHasSpaceBars()
                        viewModelGetHasSpaceBars = viewModel.getHasSpaceBars();
                        // read viewModel.getOperationDateLabel()
                        viewModelGetOperationDateLabel = viewModel.getOperationDateLabel();
                        // read viewModel.getOperationDateTimeTitle()
                        viewModelGetOperationDateTimeTitle = viewModel.getOperationDateTimeTitle();
                        // read viewModel.getScreenData()
                        viewModelGetScreenData = viewModel.getScreenData();
                        // read viewModel.getOperationTimeLabel()
                        viewModelGetOperationTimeLabel = viewModel.getOperationTimeLabel();
                    }
                    if ((dirtyFlags & 0xc000000L) != 0) {
                        if (viewModelGetHasSpaceBars) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }


                    // With no screen data both flags stay false, which hides the locking arm label
                    // and toggle, the temperature Layer and operationDateTimeInputDivider.
                    if (viewModelGetScreenData != null) {
                        // read viewModel.getScreenData().getHasLockingArm()
                        viewModelGetScreenDataHasLockingArm = viewModelGetScreenData.getHasLockingArm();
                        // read viewModel.getScreenData().getHasTemperatureControl()
                        viewModelGetScreenDataHasTemperatureControl = viewModelGetScreenData.getHasTemperatureControl();
                    }
            }
            // Both a null test and a not-null test are kept because the apply phase gives one
            // result to the margin view and the opposite to the alert.
            if ((dirtyFlags & 0xc000010L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getOperationDateTimeErrorText()
                        viewModelOperationDateTimeErrorText = viewModel.getOperationDateTimeErrorText();
                    }
                    updateLiveDataRegistration(4, viewModelOperationDateTimeErrorText);


                    if (viewModelOperationDateTimeErrorText != null) {
                        // read viewModel.getOperationDateTimeErrorText().getValue()
                        viewModelOperationDateTimeErrorTextGetValue = viewModelOperationDateTimeErrorText.getValue();
                    }


                    // read viewModel.getOperationDateTimeErrorText().getValue() == null
                    viewModelOperationDateTimeErrorTextGetValueJavaLangObjectNull = (viewModelOperationDateTimeErrorTextGetValue) == (null);
                    // read viewModel.getOperationDateTimeErrorText().getValue() != null
                    viewModelOperationDateTimeErrorTextGetValueNotNull = (viewModelOperationDateTimeErrorTextGetValue) != (null);
            }
            // The not-null test decides whether temperatureByDocumentAlert is shown at all. The
            // value itself becomes the alert's title.
            if ((dirtyFlags & 0xc000020L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getTemperatureByDocumentAlertText()
                        viewModelTemperatureByDocumentAlertText = viewModel.getTemperatureByDocumentAlertText();
                    }
                    updateLiveDataRegistration(5, viewModelTemperatureByDocumentAlertText);


                    if (viewModelTemperatureByDocumentAlertText != null) {
                        // read viewModel.getTemperatureByDocumentAlertText().getValue()
                        viewModelTemperatureByDocumentAlertTextGetValue = viewModelTemperatureByDocumentAlertText.getValue();
                    }


                    // read viewModel.getTemperatureByDocumentAlertText().getValue() != null
                    viewModelTemperatureByDocumentAlertTextGetValueNotNull = (viewModelTemperatureByDocumentAlertTextGetValue) != (null);
            }
            // The Boolean is passed to setShowError exactly as read, including null when the view
            // model or the value is missing.
            if ((dirtyFlags & 0xc000040L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getLockingArmErrorState()
                            viewModelLockingArmErrorState = viewModel.getLockingArmErrorState();
                        }
                        updateLiveDataRegistration(6, viewModelLockingArmErrorState);


                        if (viewModelLockingArmErrorState != null) {
                            // read viewModel.getLockingArmErrorState().getValue()
                            viewModelLockingArmErrorStateGetValue = viewModelLockingArmErrorState.getValue();
                        }
            }
            if ((dirtyFlags & 0xc000080L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTemperatureByTrailerLayoutVisibility()
                            viewModelTemperatureByTrailerLayoutVisibility = viewModel.getTemperatureByTrailerLayoutVisibility();
                        }
                        // safeUnbox turns a null Boolean, or the null passed for a missing
                        // LiveData, into false. The trailer temperature alert, label and layout
                        // therefore stay hidden until the view model reports true.
                        updateLiveDataRegistration(7, viewModelTemperatureByTrailerLayoutVisibility);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getTemperatureByTrailerLayoutVisibility().getValue())
                        viewModelTemperatureByTrailerLayoutVisibilitySafeUnbox = ViewDataBinding.safeUnbox(viewModelTemperatureByTrailerLayoutVisibility != null ? viewModelTemperatureByTrailerLayoutVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0xc000100L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getOperationDate()
                        viewModelOperationDate = viewModel.getOperationDate();
                    }
                    updateLiveDataRegistration(8, viewModelOperationDate);


                    if (viewModelOperationDate != null) {
                        // read viewModel.getOperationDate().getValue()
                        viewModelOperationDateGetValue = viewModelOperationDate.getValue();
                    }
            }
            if ((dirtyFlags & 0xc000200L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getTemperatureByDocumentTo()
                        viewModelTemperatureByDocumentTo = viewModel.getTemperatureByDocumentTo();
                    }
                    updateLiveDataRegistration(9, viewModelTemperatureByDocumentTo);


                    if (viewModelTemperatureByDocumentTo != null) {
                        // read viewModel.getTemperatureByDocumentTo().getValue()
                        viewModelTemperatureByDocumentToGetValue = viewModelTemperatureByDocumentTo.getValue();
                    }
            }
            if ((dirtyFlags & 0xc000400L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getTemperatureByDocumentToErrorText()
                        viewModelTemperatureByDocumentToErrorText = viewModel.getTemperatureByDocumentToErrorText();
                    }
                    updateLiveDataRegistration(10, viewModelTemperatureByDocumentToErrorText);


                    if (viewModelTemperatureByDocumentToErrorText != null) {
                        // read viewModel.getTemperatureByDocumentToErrorText().getValue()
                        viewModelTemperatureByDocumentToErrorTextGetValue = viewModelTemperatureByDocumentToErrorText.getValue();
                    }
            }
            // Slot 11 observes the same LiveData the spaceBarsCount inverse listener writes into,
            // so user edits come back through this block.
            if ((dirtyFlags & 0xc000800L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.spaceBarsCount
                            viewModelSpaceBarsCount = viewModel.getSpaceBarsCount();
                        }
                        updateLiveDataRegistration(11, viewModelSpaceBarsCount);


                        if (viewModelSpaceBarsCount != null) {
                            // read viewModel.spaceBarsCount.getValue()
                            viewModelSpaceBarsCountGetValue = viewModelSpaceBarsCount.getValue();
                        }
            }
            if ((dirtyFlags & 0xc001000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getNotifyAboutProgressBarVisibility()
                            viewModelNotifyAboutProgressBarVisibility = viewModel.getNotifyAboutProgressBarVisibility();
                        }
                        updateLiveDataRegistration(12, viewModelNotifyAboutProgressBarVisibility);


                        if (viewModelNotifyAboutProgressBarVisibility != null) {
                            // read viewModel.getNotifyAboutProgressBarVisibility().getValue()
                            viewModelNotifyAboutProgressBarVisibilityGetValue = viewModelNotifyAboutProgressBarVisibility.getValue();
                        }
            }
            if ((dirtyFlags & 0xc002000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTemperatureByDocumentModeErrorState()
                            viewModelTemperatureByDocumentModeErrorState = viewModel.getTemperatureByDocumentModeErrorState();
                        }
                        updateLiveDataRegistration(13, viewModelTemperatureByDocumentModeErrorState);


                        if (viewModelTemperatureByDocumentModeErrorState != null) {
                            // read viewModel.getTemperatureByDocumentModeErrorState().getValue()
                            viewModelTemperatureByDocumentModeErrorStateGetValue = viewModelTemperatureByDocumentModeErrorState.getValue();
                        }
            }
            if ((dirtyFlags & 0xc004000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getTemperatureByDocumentFromErrorText()
                        viewModelTemperatureByDocumentFromErrorText = viewModel.getTemperatureByDocumentFromErrorText();
                    }
                    updateLiveDataRegistration(14, viewModelTemperatureByDocumentFromErrorText);


                    if (viewModelTemperatureByDocumentFromErrorText != null) {
                        // read viewModel.getTemperatureByDocumentFromErrorText().getValue()
                        viewModelTemperatureByDocumentFromErrorTextGetValue = viewModelTemperatureByDocumentFromErrorText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc008000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTemperatureByDocumentLayoutVisibility()
                            viewModelTemperatureByDocumentLayoutVisibility = viewModel.getTemperatureByDocumentLayoutVisibility();
                        }
                        // As with the trailer block, a missing LiveData or value unboxes to false
                        // and hides the document From and To layouts and their label.
                        updateLiveDataRegistration(15, viewModelTemperatureByDocumentLayoutVisibility);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getTemperatureByDocumentLayoutVisibility().getValue())
                        viewModelTemperatureByDocumentLayoutVisibilitySafeUnbox = ViewDataBinding.safeUnbox(viewModelTemperatureByDocumentLayoutVisibility != null ? viewModelTemperatureByDocumentLayoutVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0xc010000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getSpaceBarsCountVisibility()
                            viewModelSpaceBarsCountVisibility = viewModel.getSpaceBarsCountVisibility();
                        }
                        updateLiveDataRegistration(16, viewModelSpaceBarsCountVisibility);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getSpaceBarsCountVisibility().getValue())
                        viewModelSpaceBarsCountVisibilitySafeUnbox = ViewDataBinding.safeUnbox(viewModelSpaceBarsCountVisibility != null ? viewModelSpaceBarsCountVisibility.getValue() : null);
            }
            // temperatureByTrailerModeToRadioId receives null when no mode is set, and its result
            // is passed to RadioGroupBindingAdapter.setCheckedButton in the apply phase.
            if ((dirtyFlags & 0xc020000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.temperatureByTrailerMode
                            viewModelTemperatureByTrailerMode = viewModel.getTemperatureByTrailerMode();
                        }
                        updateLiveDataRegistration(17, viewModelTemperatureByTrailerMode);


                        if (viewModelTemperatureByTrailerMode != null) {
                            // read viewModel.temperatureByTrailerMode.getValue()
                            viewModelTemperatureByTrailerModeGetValue = viewModelTemperatureByTrailerMode.getValue();
                        }


                        // read BindingAdaptersKt.temperatureByTrailerModeToRadioId(viewModel.temperatureByTrailerMode.getValue())
                        viewModelTemperatureByTrailerModeRadioId = BindingAdaptersKt.temperatureByTrailerModeToRadioId(viewModelTemperatureByTrailerModeGetValue);
            }
            if ((dirtyFlags & 0xc040000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getSpaceBarsCountErrorText()
                            viewModelSpaceBarsCountErrorText = viewModel.getSpaceBarsCountErrorText();
                        }
                        updateLiveDataRegistration(18, viewModelSpaceBarsCountErrorText);


                        if (viewModelSpaceBarsCountErrorText != null) {
                            // read viewModel.getSpaceBarsCountErrorText().getValue()
                            viewModelSpaceBarsCountErrorTextGetValue = viewModelSpaceBarsCountErrorText.getValue();
                        }
            }
            if ((dirtyFlags & 0xc080000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTemperatureByTrailerModeErrorState()
                            viewModelTemperatureByTrailerModeErrorState = viewModel.getTemperatureByTrailerModeErrorState();
                        }
                        updateLiveDataRegistration(19, viewModelTemperatureByTrailerModeErrorState);


                        if (viewModelTemperatureByTrailerModeErrorState != null) {
                            // read viewModel.getTemperatureByTrailerModeErrorState().getValue()
                            viewModelTemperatureByTrailerModeErrorStateGetValue = viewModelTemperatureByTrailerModeErrorState.getValue();
                        }
            }
            if ((dirtyFlags & 0xc100000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getSpaceBarsErrorState()
                            viewModelSpaceBarsErrorState = viewModel.getSpaceBarsErrorState();
                        }
                        updateLiveDataRegistration(20, viewModelSpaceBarsErrorState);


                        if (viewModelSpaceBarsErrorState != null) {
                            // read viewModel.getSpaceBarsErrorState().getValue()
                            viewModelSpaceBarsErrorStateGetValue = viewModelSpaceBarsErrorState.getValue();
                        }
            }
            // errorTimeField, like errorDateField, is read as a MutableLiveData, but this class
            // only reads it and hands the value to setError on operationTimeLayout.
            if ((dirtyFlags & 0xc200000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.errorTimeField
                        viewModelErrorTimeField = viewModel.getErrorTimeField();
                    }
                    updateLiveDataRegistration(21, viewModelErrorTimeField);


                    if (viewModelErrorTimeField != null) {
                        // read viewModel.errorTimeField.getValue()
                        viewModelErrorTimeFieldGetValue = viewModelErrorTimeField.getValue();
                    }
            }
            if ((dirtyFlags & 0xc400000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getOperationTime()
                        viewModelOperationTime = viewModel.getOperationTime();
                    }
                    updateLiveDataRegistration(22, viewModelOperationTime);


                    if (viewModelOperationTime != null) {
                        // read viewModel.getOperationTime().getValue()
                        viewModelOperationTimeGetValue = viewModelOperationTime.getValue();
                    }
            }
            if ((dirtyFlags & 0xc800000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getTemperatureByTrailerErrorText()
                        viewModelTemperatureByTrailerErrorText = viewModel.getTemperatureByTrailerErrorText();
                    }
                    updateLiveDataRegistration(23, viewModelTemperatureByTrailerErrorText);


                    if (viewModelTemperatureByTrailerErrorText != null) {
                        // read viewModel.getTemperatureByTrailerErrorText().getValue()
                        viewModelTemperatureByTrailerErrorTextGetValue = viewModelTemperatureByTrailerErrorText.getValue();
                    }
            }
            // The mask is 0xd000000, bits 24, 26 and 27, the same rule as the others for slot 24.
            // A null value goes straight into lockingArmInstalledToToggleId.
            if ((dirtyFlags & 0xd000000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.lockingArmInstalled
                            viewModelLockingArmInstalled = viewModel.getLockingArmInstalled();
                        }
                        updateLiveDataRegistration(24, viewModelLockingArmInstalled);


                        if (viewModelLockingArmInstalled != null) {
                            // read viewModel.lockingArmInstalled.getValue()
                            viewModelLockingArmInstalledGetValue = viewModelLockingArmInstalled.getValue();
                        }


                        // read BindingAdaptersKt.lockingArmInstalledToToggleId(viewModel.lockingArmInstalled.getValue())
                        viewModelLockingArmInstalledToggleId = BindingAdaptersKt.lockingArmInstalledToToggleId(viewModelLockingArmInstalledGetValue);
            }
            // 0xe000000 is bits 25, 26 and 27 for the trailer temperature text.
            if ((dirtyFlags & 0xe000000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getTemperatureByTrailer()
                        viewModelTemperatureByTrailer = viewModel.getTemperatureByTrailer();
                    }
                    updateLiveDataRegistration(25, viewModelTemperatureByTrailer);


                    if (viewModelTemperatureByTrailer != null) {
                        // read viewModel.getTemperatureByTrailer().getValue()
                        viewModelTemperatureByTrailerGetValue = viewModelTemperatureByTrailer.getValue();
                    }
            }
        }
        // batch finished
        boolean viewModelGetHasSpaceBarsOrHasLockingArm = false;
        // Example: hasSpaceBars false and hasLockingArm true gives true, so the additional
        // equipment title and temperatureInputDivider show; both false hides them. It is an OR
        // written as a conditional.
        if ((dirtyFlags & 0xc000000L) != 0) {
                // read viewModel.getHasSpaceBars() ? true : viewModel.getScreenData().getHasLockingArm()
                viewModelGetHasSpaceBarsOrHasLockingArm = ((viewModelGetHasSpaceBars) ? (true) : (viewModelGetScreenDataHasLockingArm));
        }
        // These views depend only on the plain getters and the screen data, so they are refreshed
        // only on passes where bit 26 or 27 is set.
        if ((dirtyFlags & 0xc000000L) != 0) {
            BindingAdaptersKt.setVisibility(this.additionalEquipmentTitle, viewModelGetHasSpaceBarsOrHasLockingArm);
            BindingAdaptersKt.setVisibility(this.lockingArmLabel, viewModelGetScreenDataHasLockingArm);
            BindingAdaptersKt.setVisibility(this.lockingArmToggle, viewModelGetScreenDataHasLockingArm);
            BindingAdaptersKt.setVisibility(this.mboundView11, viewModelGetScreenDataHasTemperatureControl);
            TextViewBindingAdapter.setText(this.operationDateLabel, viewModelGetOperationDateLabel);
            BindingAdaptersKt.setVisibility(this.operationDateTimeInputDivider, viewModelGetScreenDataHasTemperatureControl);
            TextViewBindingAdapter.setText(this.operationDateTimeTitle, viewModelGetOperationDateTimeTitle);
            TextViewBindingAdapter.setText(this.operationTimeLabel, viewModelGetOperationTimeLabel);
            BindingAdaptersKt.setVisibility(this.spaceBarsLabel, viewModelGetHasSpaceBars);
            BindingAdaptersKt.setVisibility(this.spaceBarsToggle, viewModelGetHasSpaceBars);
            // The description comes from a plain getter, so it changes only after setViewModel or
            // invalidateAll. Its visibility is set separately from slot 7.
            this.temperatureByTrailerAlert.setAlertDescription(viewModelGetTemperatureByTrailerAlertDescription);
            BindingAdaptersKt.setVisibility(this.temperatureInputDivider, viewModelGetHasSpaceBarsOrHasLockingArm);
        }
        // The two views always get opposite visibility. With null error text only
        // dateTimeMarginView is shown; with text only operationDateTimeAlert is shown, titled with
        // that text.
        if ((dirtyFlags & 0xc000010L) != 0) {
            // read BindingAdaptersKt.setVisibility(dateTimeMarginView, viewModel.getOperationDateTimeErrorText().getValue() == null)
            BindingAdaptersKt.setVisibility(this.dateTimeMarginView, viewModelOperationDateTimeErrorTextGetValueJavaLangObjectNull);
            // read BindingAdaptersKt.setVisibility(operationDateTimeAlert, viewModel.getOperationDateTimeErrorText().getValue() != null)
            BindingAdaptersKt.setVisibility(this.operationDateTimeAlert, viewModelOperationDateTimeErrorTextGetValueNotNull);
            this.operationDateTimeAlert.setAlertTitle(viewModelOperationDateTimeErrorTextGetValue);
        }
        // On the first pass this runs before the listener block below, so the locking arm toggle
        // gets its initial button before lockingArmTogglecheckedButtonAttrChanged is attached to
        // it.
        if ((dirtyFlags & 0xd000000L) != 0) {
            // read BindingAdaptersKt.setCheckedButton(lockingArmToggle, BindingAdaptersKt.lockingArmInstalledToToggleId(viewModel.lockingArmInstalled.getValue()))
            BindingAdaptersKt.setCheckedButton(this.lockingArmToggle, viewModelLockingArmInstalledToggleId);
        }
        // Bit 27 alone: listeners, the click callback and the cleared error icons are applied once
        // per invalidateAll. They do not depend on any view model value, so a view model change
        // does not repeat them.
        if ((dirtyFlags & 0x8000000L) != 0) {
            BindingAdaptersKt.setListeners(this.lockingArmToggle, lockingArmTogglecheckedButtonAttrChanged);
            this.notifyAboutButton.setOnClickListener(mCallback1);
            // Clears the layout's error icon. A later setError then shows only the message text on
            // these fields.
            this.operationDateLayout.setErrorIconDrawable(null);
            this.operationTimeLayout.setErrorIconDrawable(null);
            // Only the after-change slot is filled, so the watcher calls the inverse listener once
            // per completed text change, which copies the text into spaceBarsCount.
            TextViewBindingAdapter.setTextWatcher(this.spaceBarsCountText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, spaceBarsCountTextandroidTextAttrChanged);
            BindingAdaptersKt.setListeners(this.spaceBarsToggle, spaceBarsTogglecheckedButtonAttrChanged);
            this.temperatureByDocumentFromLayout.setErrorIconDrawable(null);
            TextViewBindingAdapter.setTextWatcher(this.temperatureByDocumentFromText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, temperatureByDocumentFromTextandroidTextAttrChanged);
            // The null OnCheckedChangeListener means checked-change events of this group go only
            // to the inverse listener that writes temperatureByDocumentMode.
            RadioGroupBindingAdapter.setListeners(this.temperatureByDocumentRadioGroup, (RadioGroup.OnCheckedChangeListener)null, temperatureByDocumentRadioGroupandroidCheckedButtonAttrChanged);
            this.temperatureByDocumentToLayout.setErrorIconDrawable(null);
            TextViewBindingAdapter.setTextWatcher(this.temperatureByDocumentToText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, temperatureByDocumentToTextandroidTextAttrChanged);
            this.temperatureByTrailerLayout.setErrorIconDrawable(null);
            // Same wiring for the trailer group, whose events reach
            // temperatureByTrailerRadioGroupandroidCheckedButtonAttrChanged.
            RadioGroupBindingAdapter.setListeners(this.temperatureByTrailerRadioGroup, (RadioGroup.OnCheckedChangeListener)null, temperatureByTrailerRadioGroupandroidCheckedButtonAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.temperatureByTrailerText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, temperatureByTrailerTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc000040L) != 0) {
            this.lockingArmToggle.setShowError(viewModelLockingArmErrorStateGetValue);
        }
        if ((dirtyFlags & 0xc001000L) != 0) {
            // The loading state follows slot 12. A null value is passed as is when the view model
            // or the LiveData value is missing.
            this.notifyAboutButton.setLoading(viewModelNotifyAboutProgressBarVisibilityGetValue);
        }
        if ((dirtyFlags & 0xc000001L) != 0) {
            // A null error text is passed through, and TextInputLayout.setError(null) removes any
            // error shown before.
            this.operationDateLayout.setError(viewModelErrorDateFieldGetValue);
        }
        if ((dirtyFlags & 0xc000100L) != 0) {
            // Date and time text are only displayed here; this class installs no watcher on
            // operationDateText or operationTimeText, so edits to them are not sent back.
            TextViewBindingAdapter.setText(this.operationDateText, viewModelOperationDateGetValue);
        }
        if ((dirtyFlags & 0xc200000L) != 0) {
            this.operationTimeLayout.setError(viewModelErrorTimeFieldGetValue);
        }
        if ((dirtyFlags & 0xc400000L) != 0) {
            TextViewBindingAdapter.setText(this.operationTimeText, viewModelOperationTimeGetValue);
        }
        // The label and the input layout of the space bar count always share the same visibility,
        // taken from slot 16 and false when unset.
        if ((dirtyFlags & 0xc010000L) != 0) {
            BindingAdaptersKt.setVisibility(this.spaceBarsCountLabel, viewModelSpaceBarsCountVisibilitySafeUnbox);
            BindingAdaptersKt.setVisibility(this.spaceBarsCountLayout, viewModelSpaceBarsCountVisibilitySafeUnbox);
        }
        if ((dirtyFlags & 0xc040000L) != 0) {
            this.spaceBarsCountLayout.setError(viewModelSpaceBarsCountErrorTextGetValue);
        }
        if ((dirtyFlags & 0xc000800L) != 0) {
            TextViewBindingAdapter.setText(this.spaceBarsCountText, viewModelSpaceBarsCountGetValue);
        }
        // Applies the toggle id computed from spaceBarsInstalled. It also runs after the user
        // picks a button, because the inverse listener's write sets bit 0x4.
        if ((dirtyFlags & 0xc000004L) != 0) {
            BindingAdaptersKt.setCheckedButton(this.spaceBarsToggle, viewModelSpaceBarsInstalledToggleId);
        }
        if ((dirtyFlags & 0xc100000L) != 0) {
            this.spaceBarsToggle.setShowError(viewModelSpaceBarsErrorStateGetValue);
        }
        // The alert is visible only while its text is non-null, and the same text is used as its
        // title.
        if ((dirtyFlags & 0xc000020L) != 0) {
            BindingAdaptersKt.setVisibility(this.temperatureByDocumentAlert, viewModelTemperatureByDocumentAlertTextGetValueNotNull);
            this.temperatureByDocumentAlert.setAlertTitle(viewModelTemperatureByDocumentAlertTextGetValue);
        }
        if ((dirtyFlags & 0xc008000L) != 0) {
            // From layout, label and To layout share one visibility from slot 15.
            BindingAdaptersKt.setVisibility(this.temperatureByDocumentFromLayout, viewModelTemperatureByDocumentLayoutVisibilitySafeUnbox);
            BindingAdaptersKt.setVisibility(this.temperatureByDocumentLabel, viewModelTemperatureByDocumentLayoutVisibilitySafeUnbox);
            BindingAdaptersKt.setVisibility(this.temperatureByDocumentToLayout, viewModelTemperatureByDocumentLayoutVisibilitySafeUnbox);
        }
        if ((dirtyFlags & 0xc004000L) != 0) {
            this.temperatureByDocumentFromLayout.setError(viewModelTemperatureByDocumentFromErrorTextGetValue);
        }
        if ((dirtyFlags & 0xc000002L) != 0) {
            TextViewBindingAdapter.setText(this.temperatureByDocumentFromText, viewModelTemperatureByDocumentFromGetValue);
        }
        // All three document mode buttons show the same error state from slot 13.
        if ((dirtyFlags & 0xc002000L) != 0) {
            BindingAdaptersKt.setButtonErrorState(this.temperatureByDocumentNoRequirements, viewModelTemperatureByDocumentModeErrorStateGetValue);
            BindingAdaptersKt.setButtonErrorState(this.temperatureByDocumentWithMode, viewModelTemperatureByDocumentModeErrorStateGetValue);
            BindingAdaptersKt.setButtonErrorState(this.temperatureByDocumentWithoutMode, viewModelTemperatureByDocumentModeErrorStateGetValue);
        }
        if ((dirtyFlags & 0xc000008L) != 0) {
            // RadioGroupBindingAdapter.setCheckedButton calls check only when the id differs from
            // the one already checked, so writing back the mode the user just picked does not
            // re-check the group.
            RadioGroupBindingAdapter.setCheckedButton(this.temperatureByDocumentRadioGroup, viewModelTemperatureByDocumentModeRadioId);
        }
        if ((dirtyFlags & 0xc000400L) != 0) {
            this.temperatureByDocumentToLayout.setError(viewModelTemperatureByDocumentToErrorTextGetValue);
        }
        if ((dirtyFlags & 0xc000200L) != 0) {
            TextViewBindingAdapter.setText(this.temperatureByDocumentToText, viewModelTemperatureByDocumentToGetValue);
        }
        // Alert, label and layout of the trailer temperature share one visibility from slot 7.
        if ((dirtyFlags & 0xc000080L) != 0) {
            BindingAdaptersKt.setVisibility(this.temperatureByTrailerAlert, viewModelTemperatureByTrailerLayoutVisibilitySafeUnbox);
            BindingAdaptersKt.setVisibility(this.temperatureByTrailerLabel, viewModelTemperatureByTrailerLayoutVisibilitySafeUnbox);
            BindingAdaptersKt.setVisibility(this.temperatureByTrailerLayout, viewModelTemperatureByTrailerLayoutVisibilitySafeUnbox);
        }
        if ((dirtyFlags & 0xc800000L) != 0) {
            this.temperatureByTrailerLayout.setError(viewModelTemperatureByTrailerErrorTextGetValue);
        }
        if ((dirtyFlags & 0xc020000L) != 0) {
            RadioGroupBindingAdapter.setCheckedButton(this.temperatureByTrailerRadioGroup, viewModelTemperatureByTrailerModeRadioId);
        }
        // Runs on bit 25 or on bits 26 and 27. After the user types, the same text comes back here
        // and setText leaves the field unchanged.
        if ((dirtyFlags & 0xe000000L) != 0) {
            TextViewBindingAdapter.setText(this.temperatureByTrailerText, viewModelTemperatureByTrailerGetValue);
        }
        // The trailer group has only two mode buttons, and both follow the error state from slot
        // 19.
        if ((dirtyFlags & 0xc080000L) != 0) {
            BindingAdaptersKt.setButtonErrorState(this.temperatureByTrailerWithMode, viewModelTemperatureByTrailerModeErrorStateGetValue);
            BindingAdaptersKt.setButtonErrorState(this.temperatureByTrailerWithoutMode, viewModelTemperatureByTrailerModeErrorStateGetValue);
        }
    }
    /**
     * Receives clicks from mCallback1. sourceId is not checked because the only callback this
     * class creates uses id 1. A click while no view model is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        su.galrivex.cargoes.hansolofranchise.depart_arrival.TransportationOperationDataInputViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // The click is passed straight to the view model with no arguments. Any progress
            // display comes back through slot 12 and setLoading on notifyAboutButton.
            viewModel.notifyAbout();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.errorDateField
        flag 1 (0x2L): viewModel.getTemperatureByDocumentFrom()
        flag 2 (0x4L): viewModel.spaceBarsInstalled
        flag 3 (0x8L): viewModel.temperatureByDocumentMode
        flag 4 (0x10L): viewModel.getOperationDateTimeErrorText()
        flag 5 (0x20L): viewModel.getTemperatureByDocumentAlertText()
        flag 6 (0x40L): viewModel.getLockingArmErrorState()
        flag 7 (0x80L): viewModel.getTemperatureByTrailerLayoutVisibility()
        flag 8 (0x100L): viewModel.getOperationDate()
        flag 9 (0x200L): viewModel.getTemperatureByDocumentTo()
        flag 10 (0x400L): viewModel.getTemperatureByDocumentToErrorText()
        flag 11 (0x800L): viewModel.spaceBarsCount
        flag 12 (0x1000L): viewModel.getNotifyAboutProgressBarVisibility()
        flag 13 (0x2000L): viewModel.getTemperatureByDocumentModeErrorState()
        flag 14 (0x4000L): viewModel.getTemperatureByDocumentFromErrorText()
        flag 15 (0x8000L): viewModel.getTemperatureByDocumentLayoutVisibility()
        flag 16 (0x10000L): viewModel.getSpaceBarsCountVisibility()
        flag 17 (0x20000L): viewModel.temperatureByTrailerMode
        flag 18 (0x40000L): viewModel.getSpaceBarsCountErrorText()
        flag 19 (0x80000L): viewModel.getTemperatureByTrailerModeErrorState()
        flag 20 (0x100000L): viewModel.getSpaceBarsErrorState()
        flag 21 (0x200000L): viewModel.errorTimeField
        flag 22 (0x400000L): viewModel.getOperationTime()
        flag 23 (0x800000L): viewModel.getTemperatureByTrailerErrorText()
        flag 24 (0x1000000L): viewModel.lockingArmInstalled
        flag 25 (0x2000000L): viewModel.temperatureByTrailer
        flag 26 (0x4000000L): viewModel
        flag 27 (0x8000000L): null
    flag mapping end*/
}
