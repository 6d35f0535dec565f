/*
 * Holds final references to the views of the fragment_transportation_operation_data_input layout
 * and a slot for its view model. The views cover date and time inputs, document and trailer
 * temperature inputs, two toggle groups with their button pairs, and a progress button. The static
 * inflate and bind factories pass the layout id to ViewDataBinding and receive an instance of a
 * concrete subclass, which calls the protected constructor to store each view. The view model
 * lives in mViewModel, read by getViewModel and set through the abstract setViewModel.
 */
package su.galrivex.cargoes.hansolofranchise.depart_arrival.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import su.galrivex.cargoes.hansolofranchise.depart_arrival.R;
import su.galrivex.cargoes.hansolofranchise.depart_arrival.TransportationOperationDataInputViewModel;
import su.galrivex.cargoes.hansolofranchise.utils.view.Alert;
import su.galrivex.cargoes.hansolofranchise.utils.view.ButtonToggleGroup;
import su.galrivex.cargoes.hansolofranchise.utils.view.MaterialButtonCorner;
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton;

public abstract class FragmentTransportationOperationDataInputBinding extends ViewDataBinding {
  /**
   * Every public view field is final and assigned once in the constructor, so a binding's view
   * references never change after construction.
   */
  @NonNull
  public final TextView additionalEquipmentTitle;

  @NonNull
  public final View dateTimeMarginView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Barrier lockingArmBarrier;

  /**
   * lockingArmInstalled, lockingArmNotInstalled and lockingArmToggle repeat the shape of
   * spaceBarsInstalled, spaceBarsNotInstalled and spaceBarsToggle: two MaterialButtonCorner fields
   * and one ButtonToggleGroup.
   */
  @NonNull
  public final MaterialButtonCorner lockingArmInstalled;

  @NonNull
  public final TextView lockingArmLabel;

  @NonNull
  public final MaterialButtonCorner lockingArmNotInstalled;

  @NonNull
  public final ButtonToggleGroup lockingArmToggle;

  @NonNull
  public final ProgressingButton notifyAboutButton;

  @NonNull
  public final TextView operationDateInfoText;

  @NonNull
  public final TextView operationDateLabel;

  /**
   * Five of the six TextInputLayout fields pair by name with a TextInputEditText, such as
   * operationDateLayout with operationDateText; errors and hints belong on the layout, typed input
   * is read from the text field, and spaceBarsCountLayout instead pairs with spaceBarsCountText.
   */
  @NonNull
  public final TextInputLayout operationDateLayout;

  @NonNull
  public final TextInputEditText operationDateText;

  /**
   * One of three Alert fields, one each for the date-time, document temperature and trailer
   * temperature groups.
   */
  @NonNull
  public final Alert operationDateTimeAlert;

  @NonNull
  public final View operationDateTimeInputDivider;

  @NonNull
  public final TextView operationDateTimeTitle;

  @NonNull
  public final TextView operationTimeLabel;

  @NonNull
  public final TextInputLayout operationTimeLayout;

  @NonNull
  public final TextInputEditText operationTimeText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Barrier spaceBarsBarrier;

  @NonNull
  public final Barrier spaceBarsCountBarrier;

  @NonNull
  public final TextView spaceBarsCountLabel;

  @NonNull
  public final TextInputLayout spaceBarsCountLayout;

  /**
   * The only text input typed as AutoCompleteTextView rather than TextInputEditText, so code
   * reading it gets the AutoCompleteTextView API, including its adapter.
   */
  @NonNull
  public final AutoCompleteTextView spaceBarsCountText;

  @NonNull
  public final MaterialButtonCorner spaceBarsInstalled;

  @NonNull
  public final TextView spaceBarsLabel;

  @NonNull
  public final MaterialButtonCorner spaceBarsNotInstalled;

  @NonNull
  public final ButtonToggleGroup spaceBarsToggle;

  @NonNull
  public final Alert temperatureByDocumentAlert;

  /**
   * Document temperature has a From and a To pair of layout and text fields, whereas trailer
   * temperature has a single layout and text field.
   */
  @NonNull
  public final TextInputLayout temperatureByDocumentFromLayout;

  @NonNull
  public final TextInputEditText temperatureByDocumentFromText;

  @NonNull
  public final TextView temperatureByDocumentLabel;

  /**
   * The document group has three RadioButton fields, this one plus WithMode and WithoutMode, while
   * the trailer group has only WithMode and WithoutMode.
   */
  @NonNull
  public final RadioButton temperatureByDocumentNoRequirements;

  @NonNull
  public final RadioGroup temperatureByDocumentRadioGroup;

  @NonNull
  public final TextView temperatureByDocumentTitle;

  @NonNull
  public final TextInputLayout temperatureByDocumentToLayout;

  @NonNull
  public final TextInputEditText temperatureByDocumentToText;

  @NonNull
  public final RadioButton temperatureByDocumentWithMode;

  @NonNull
  public final RadioButton temperatureByDocumentWithoutMode;

  @NonNull
  public final Alert temperatureByTrailerAlert;

  @NonNull
  public final TextView temperatureByTrailerLabel;

  @NonNull
  public final TextInputLayout temperatureByTrailerLayout;

  @NonNull
  public final RadioGroup temperatureByTrailerRadioGroup;

  @NonNull
  public final TextInputEditText temperatureByTrailerText;

  @NonNull
  public final TextView temperatureByTrailerTitle;

  @NonNull
  public final RadioButton temperatureByTrailerWithMode;

  @NonNull
  public final RadioButton temperatureByTrailerWithoutMode;

  @NonNull
  public final View temperatureInputDivider;

  @NonNull
  public final ConstraintLayout transportationOperationDataInputFragment;

  @Bindable
  protected TransportationOperationDataInputViewModel mViewModel;

  /**
   * Parameters arrive positionally from the concrete subclass; many share a type (TextView,
   * Barrier, RadioButton, TextInputEditText), so swapping two arguments still compiles but binds a
   * field to the wrong view. _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected FragmentTransportationOperationDataInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView additionalEquipmentTitle, View dateTimeMarginView,
      Guideline guideline, Barrier lockingArmBarrier, MaterialButtonCorner lockingArmInstalled,
      TextView lockingArmLabel, MaterialButtonCorner lockingArmNotInstalled,
      ButtonToggleGroup lockingArmToggle, ProgressingButton notifyAboutButton,
      TextView operationDateInfoText, TextView operationDateLabel,
      TextInputLayout operationDateLayout, TextInputEditText operationDateText,
      Alert operationDateTimeAlert, View operationDateTimeInputDivider,
      TextView operationDateTimeTitle, TextView operationTimeLabel,
      TextInputLayout operationTimeLayout, TextInputEditText operationTimeText,
      NestedScrollView scrollView, Barrier spaceBarsBarrier, Barrier spaceBarsCountBarrier,
      TextView spaceBarsCountLabel, TextInputLayout spaceBarsCountLayout,
      AutoCompleteTextView spaceBarsCountText, MaterialButtonCorner spaceBarsInstalled,
      TextView spaceBarsLabel, MaterialButtonCorner spaceBarsNotInstalled,
      ButtonToggleGroup spaceBarsToggle, Alert temperatureByDocumentAlert,
      TextInputLayout temperatureByDocumentFromLayout,
      TextInputEditText temperatureByDocumentFromText, TextView temperatureByDocumentLabel,
      RadioButton temperatureByDocumentNoRequirements,
      RadioGroup temperatureByDocumentRadioGroup, TextView temperatureByDocumentTitle,
      TextInputLayout temperatureByDocumentToLayout,
      TextInputEditText temperatureByDocumentToText,
      RadioButton temperatureByDocumentWithMode, RadioButton temperatureByDocumentWithoutMode,
      Alert temperatureByTrailerAlert, TextView temperatureByTrailerLabel,
      TextInputLayout temperatureByTrailerLayout, RadioGroup temperatureByTrailerRadioGroup,
      TextInputEditText temperatureByTrailerText, TextView temperatureByTrailerTitle,
      RadioButton temperatureByTrailerWithMode, RadioButton temperatureByTrailerWithoutMode,
      View temperatureInputDivider, ConstraintLayout transportationOperationDataInputFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalEquipmentTitle = additionalEquipmentTitle;
    this.dateTimeMarginView = dateTimeMarginView;
    this.guideline = guideline;
    this.lockingArmBarrier = lockingArmBarrier;
    this.lockingArmInstalled = lockingArmInstalled;
    this.lockingArmLabel = lockingArmLabel;
    this.lockingArmNotInstalled = lockingArmNotInstalled;
    this.lockingArmToggle = lockingArmToggle;
    this.notifyAboutButton = notifyAboutButton;
    this.operationDateInfoText = operationDateInfoText;
    this.operationDateLabel = operationDateLabel;
    this.operationDateLayout = operationDateLayout;
    this.operationDateText = operationDateText;
    this.operationDateTimeAlert = operationDateTimeAlert;
    this.operationDateTimeInputDivider = operationDateTimeInputDivider;
    this.operationDateTimeTitle = operationDateTimeTitle;
    this.operationTimeLabel = operationTimeLabel;
    this.operationTimeLayout = operationTimeLayout;
    this.operationTimeText = operationTimeText;
    this.scrollView = scrollView;
    this.spaceBarsBarrier = spaceBarsBarrier;
    this.spaceBarsCountBarrier = spaceBarsCountBarrier;
    this.spaceBarsCountLabel = spaceBarsCountLabel;
    this.spaceBarsCountLayout = spaceBarsCountLayout;
    this.spaceBarsCountText = spaceBarsCountText;
    this.spaceBarsInstalled = spaceBarsInstalled;
    this.spaceBarsLabel = spaceBarsLabel;
    this.spaceBarsNotInstalled = spaceBarsNotInstalled;
    this.spaceBarsToggle = spaceBarsToggle;
    this.temperatureByDocumentAlert = temperatureByDocumentAlert;
    this.temperatureByDocumentFromLayout = temperatureByDocumentFromLayout;
    this.temperatureByDocumentFromText = temperatureByDocumentFromText;
    this.temperatureByDocumentLabel = temperatureByDocumentLabel;
    this.temperatureByDocumentNoRequirements = temperatureByDocumentNoRequirements;
    this.temperatureByDocumentRadioGroup = temperatureByDocumentRadioGroup;
    this.temperatureByDocumentTitle = temperatureByDocumentTitle;
    this.temperatureByDocumentToLayout = temperatureByDocumentToLayout;
    this.temperatureByDocumentToText = temperatureByDocumentToText;
    this.temperatureByDocumentWithMode = temperatureByDocumentWithMode;
    this.temperatureByDocumentWithoutMode = temperatureByDocumentWithoutMode;
    this.temperatureByTrailerAlert = temperatureByTrailerAlert;
    this.temperatureByTrailerLabel = temperatureByTrailerLabel;
    this.temperatureByTrailerLayout = temperatureByTrailerLayout;
    this.temperatureByTrailerRadioGroup = temperatureByTrailerRadioGroup;
    this.temperatureByTrailerText = temperatureByTrailerText;
    this.temperatureByTrailerTitle = temperatureByTrailerTitle;
    this.temperatureByTrailerWithMode = temperatureByTrailerWithMode;
    this.temperatureByTrailerWithoutMode = temperatureByTrailerWithoutMode;
    this.temperatureInputDivider = temperatureInputDivider;
    this.transportationOperationDataInputFragment = transportationOperationDataInputFragment;
  }

  public abstract void setViewModel(@Nullable TransportationOperationDataInputViewModel viewModel);

  /**
   * Returns the field as stored, which is null before anything assigns it.
   */
  @Nullable
  public TransportationOperationDataInputViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component and delegates to the four-argument overload; with a
   * null root, LayoutInflater ignores attachToRoot.
   */
  @NonNull
  public static FragmentTransportationOperationDataInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever DataBindingUtil.setDefaultComponent last set, or null
    // if nothing was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransportationOperationDataInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and asks the registered mappers for its binding; the
    // cast holds because DataBinderMapperImpl returns
    // FragmentTransportationOperationDataInputBindingImpl for a root tagged
    // layout/fragment_transportation_operation_data_input_0.
    return ViewDataBinding.<FragmentTransportationOperationDataInputBinding>inflateInternal(inflater, R.layout.fragment_transportation_operation_data_input, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static FragmentTransportationOperationDataInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransportationOperationDataInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means LayoutInflater creates no layout params from the root element's layout_
    // attributes.
    return ViewDataBinding.<FragmentTransportationOperationDataInputBinding>inflateInternal(inflater, R.layout.fragment_transportation_operation_data_input, null, false, component);
  }

  /**
   * Wraps an already inflated view rather than inflating; the view must carry the tag
   * DataBinderMapperImpl checks, or that mapper throws: RuntimeException when the tag is null,
   * IllegalArgumentException when it differs.
   */
  @NonNull
  public static FragmentTransportationOperationDataInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransportationOperationDataInputBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here is what DataBinderMapperImpl translates through
    // INTERNAL_LAYOUT_ID_LOOKUP; a different id would miss the one registered layout and yield no
    // binding.
    return (FragmentTransportationOperationDataInputBinding)bind(component, view, R.layout.fragment_transportation_operation_data_input);
  }
}
