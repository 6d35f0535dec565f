/*
 * Holds typed references to the views of the cargo_subscription_creating_fragment layout. Plain
 * widgets such as switches, a progress bar, buttons and a compose host sit beside eight nested
 * bindings for included layouts. Both inflate overloads end in bind, and bind also accepts a root
 * that is already inflated. bind resolves each child by id in one fixed order. Each included
 * layout is wrapped in its own binding, whose bind runs its own lookups. The instance is built
 * only when every lookup succeeds; the first missing id aborts with a NullPointerException naming
 * that resource.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton;

public final class CargoSubscriptionCreatingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat buttonsContainer;

  /**
   * Nested binding over the included volume layout; its inner views are reached through this
   * object.
   */
  @NonNull
  public final CargoVolumeViewBinding cargoVolumeView;

  /**
   * Nested binding over the included weight layout, built right after the volume binding.
   */
  @NonNull
  public final CargoWeightViewBinding cargoWeightView;

  @NonNull
  public final ErrorViewBinding errorView;

  /**
   * Nested binding over an included switch-with-description layout, found under
   * express_payment_switch_view.
   */
  @NonNull
  public final SwitchWithDescriptionViewBinding expressPaymentSwitchView;

  /**
   * One of two FromToFilterItemBinding instances; it is bound from filter_from_container, so its
   * child references are separate from those of filterToContainer.
   */
  @NonNull
  public final FromToFilterItemBinding filterFromContainer;

  /**
   * Card found under filter_swap_btn; this binding only holds the reference and attaches no
   * listener.
   */
  @NonNull
  public final MaterialCardView filterSwapBtn;

  /**
   * Same binding type as filterFromContainer but bound from filter_to_container, so each field
   * points into its own included layout.
   */
  @NonNull
  public final FromToFilterItemBinding filterToContainer;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * Nested binding over the included name input layout.
   */
  @NonNull
  public final CargoSubscriptionNameInputViewBinding nameInputView;

  @NonNull
  public final SwitchMaterial notificationsSwitch;

  @NonNull
  public final SwitchMaterial onlyDirectRunSwitch;

  /**
   * Nested binding over the included period layout.
   */
  @NonNull
  public final PeriodViewBinding periodView;

  /**
   * Held as a plain ComposeView; this binding sets no composable content on it.
   */
  @NonNull
  public final ComposeView placementTypeSelection;

  @NonNull
  public final ProgressingButton saveButton;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final MaterialTextView trailerTypesText;

  @NonNull
  public final LinearLayout trailerTypesView;

  /**
   * Called only from bind, after all 19 children and nested bindings have been resolved.
   */
  private CargoSubscriptionCreatingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat buttonsContainer, @NonNull CargoVolumeViewBinding cargoVolumeView,
      @NonNull CargoWeightViewBinding cargoWeightView, @NonNull ErrorViewBinding errorView,
      @NonNull SwitchWithDescriptionViewBinding expressPaymentSwitchView,
      @NonNull FromToFilterItemBinding filterFromContainer,
      @NonNull MaterialCardView filterSwapBtn, @NonNull FromToFilterItemBinding filterToContainer,
      @NonNull ProgressBar loadingView, @NonNull CargoSubscriptionNameInputViewBinding nameInputView,
      @NonNull SwitchMaterial notificationsSwitch, @NonNull SwitchMaterial onlyDirectRunSwitch,
      @NonNull PeriodViewBinding periodView, @NonNull ComposeView placementTypeSelection,
      @NonNull ProgressingButton saveButton, @NonNull NestedScrollView scrollContent,
      @NonNull MaterialTextView trailerTypesText, @NonNull LinearLayout trailerTypesView) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.cargoVolumeView = cargoVolumeView;
    this.cargoWeightView = cargoWeightView;
    this.errorView = errorView;
    this.expressPaymentSwitchView = expressPaymentSwitchView;
    this.filterFromContainer = filterFromContainer;
    this.filterSwapBtn = filterSwapBtn;
    this.filterToContainer = filterToContainer;
    this.loadingView = loadingView;
    this.nameInputView = nameInputView;
    this.notificationsSwitch = notificationsSwitch;
    this.onlyDirectRunSwitch = onlyDirectRunSwitch;
    this.periodView = periodView;
    this.placementTypeSelection = placementTypeSelection;
    this.saveButton = saveButton;
    this.scrollContent = scrollContent;
    this.trailerTypesText = trailerTypesText;
    this.trailerTypesView = trailerTypesView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CargoSubscriptionCreatingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoSubscriptionCreatingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflated root, not the parent, is what bind
    // receives; attaching, if requested, happens through addView.
    View root = inflater.inflate(R.layout.cargo_subscription_creating_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoSubscriptionCreatingFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are missing only the first one in
      // this sequence is reported.
      id = R.id.buttons_container;
      LinearLayoutCompat buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.cargo_volume_view;
      View cargoVolumeView = ViewBindings.findChildViewById(rootView, id);
      if (cargoVolumeView == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside the included layout and can throw before the
      // remaining views here are checked.
      CargoVolumeViewBinding binding_cargoVolumeView = CargoVolumeViewBinding.bind(cargoVolumeView);

      id = R.id.cargo_weight_view;
      View cargoWeightView = ViewBindings.findChildViewById(rootView, id);
      if (cargoWeightView == null) {
        break missingId;
      }
      CargoWeightViewBinding binding_cargoWeightView = CargoWeightViewBinding.bind(cargoWeightView);

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);

      id = R.id.express_payment_switch_view;
      View expressPaymentSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (expressPaymentSwitchView == null) {
        break missingId;
      }
      // Like the other nested bindings, this is created as soon as its include is found, so a
      // failure inside it surfaces before any later id is checked.
      SwitchWithDescriptionViewBinding binding_expressPaymentSwitchView = SwitchWithDescriptionViewBinding.bind(expressPaymentSwitchView);

      id = R.id.filter_from_container;
      View filterFromContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterFromContainer == null) {
        break missingId;
      }
      // The from and to containers share a binding class but are bound separately, each from the
      // view found under its own id.
      FromToFilterItemBinding binding_filterFromContainer = FromToFilterItemBinding.bind(filterFromContainer);

      id = R.id.filter_swap_btn;
      MaterialCardView filterSwapBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterSwapBtn == null) {
        break missingId;
      }

      id = R.id.filter_to_container;
      View filterToContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterToContainer == null) {
        break missingId;
      }
      // A failure here leaves id naming filter_to_container even though filter_from_container,
      // with the same binding type, passed earlier.
      FromToFilterItemBinding binding_filterToContainer = FromToFilterItemBinding.bind(filterToContainer);

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.name_input_view;
      View nameInputView = ViewBindings.findChildViewById(rootView, id);
      if (nameInputView == null) {
        break missingId;
      }
      // Binds the included name input layout; any child missing inside it makes this call throw.
      CargoSubscriptionNameInputViewBinding binding_nameInputView = CargoSubscriptionNameInputViewBinding.bind(nameInputView);

      id = R.id.notifications_switch;
      SwitchMaterial notificationsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSwitch == null) {
        break missingId;
      }

      id = R.id.only_direct_run_switch;
      SwitchMaterial onlyDirectRunSwitch = ViewBindings.findChildViewById(rootView, id);
      if (onlyDirectRunSwitch == null) {
        break missingId;
      }

      id = R.id.period_view;
      View periodView = ViewBindings.findChildViewById(rootView, id);
      if (periodView == null) {
        break missingId;
      }
      // Binds the included period layout, the last nested binding in the sequence.
      PeriodViewBinding binding_periodView = PeriodViewBinding.bind(periodView);

      id = R.id.placement_type_selection;
      // The assignment throws a ClassCastException if the view with this id is not a ComposeView,
      // instead of breaking out with the missing-id message.
      ComposeView placementTypeSelection = ViewBindings.findChildViewById(rootView, id);
      if (placementTypeSelection == null) {
        break missingId;
      }

      id = R.id.save_button;
      ProgressingButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.trailer_types_text;
      MaterialTextView trailerTypesText = ViewBindings.findChildViewById(rootView, id);
      if (trailerTypesText == null) {
        break missingId;
      }

      id = R.id.trailer_types_view;
      // Last lookup; reaching the constructor below means every id above matched a view.
      LinearLayout trailerTypesView = ViewBindings.findChildViewById(rootView, id);
      if (trailerTypesView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root view fails this cast with a
      // ClassCastException.
      return new CargoSubscriptionCreatingFragmentBinding((ConstraintLayout) rootView,
          buttonsContainer, binding_cargoVolumeView, binding_cargoWeightView, binding_errorView,
          binding_expressPaymentSwitchView, binding_filterFromContainer, filterSwapBtn,
          binding_filterToContainer, loadingView, binding_nameInputView, notificationsSwitch,
          onlyDirectRunSwitch, binding_periodView, placementTypeSelection, saveButton, scrollContent,
          trailerTypesText, trailerTypesView);
    }
    // For example, if period_view is missing, id holds R.id.period_view and the message ends with
    // its full package:id/period_view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
