/*
 * Binds the search filter screen layout. inflate loads R.layout.fragment_filters and passes its
 * ConstraintLayout root to bind, which finds twenty-two child views by id and stores them in final
 * fields. Seven of those ids are included layouts, and for each one bind wraps the found View in
 * that layout's own binding class, so fields such as periodView and cargoVolumeView are bindings
 * rather than Views. Two binding classes are each used for two ids. This keeps the from and to
 * items, and the two description switches, as separate objects.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public final class FragmentFiltersBinding implements ViewBinding {
  /**
   * Same root passed to bind; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * buttons_container is the first id checked, so a root lacking all the expected views yields an
   * exception naming buttons_container.
   */
  @NonNull
  public final LinearLayoutCompat buttonsContainer;

  @NonNull
  public final CargoVolumeViewBinding cargoVolumeView;

  @NonNull
  public final CargoWeightViewBinding cargoWeightView;

  /**
   * Shares SwitchWithDescriptionViewBinding with fuelAfterLoadingSwitchView; the two are separate
   * instances bound to different included views.
   */
  @NonNull
  public final SwitchWithDescriptionViewBinding expressPaymentSwitchView;

  /**
   * Both this and filterToContainer are FromToFilterItemBinding; only the id each was found by
   * tells them apart.
   */
  @NonNull
  public final FromToFilterItemBinding filterFromContainer;

  @NonNull
  public final MaterialCardView filterSwapBtn;

  @NonNull
  public final FromToFilterItemBinding filterToContainer;

  @NonNull
  public final LinearLayoutCompat fuelAfterLoadingContainer;

  /**
   * This switch binding is separate from fuelAfterLoadingContainer, a plain LinearLayoutCompat
   * found by its own id.
   */
  @NonNull
  public final SwitchWithDescriptionViewBinding fuelAfterLoadingSwitchView;

  @NonNull
  public final LinearLayout notificationContainer;

  @NonNull
  public final SwitchMaterial notificationsSwitch;

  @NonNull
  public final LinearLayout onlyDirectRunContainer;

  @NonNull
  public final SwitchMaterial onlyDirectRunSwitch;

  @NonNull
  public final MaterialTextView otherFilters;

  @NonNull
  public final LinearLayout otherFiltersContainer;

  @NonNull
  public final PeriodViewBinding periodView;

  @NonNull
  public final ComposeView placementTypeSelection;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final ProgressingButton showButton;

  @NonNull
  public final ProgressingButton trackButton;

  @NonNull
  public final MaterialTextView trailerTypesText;

  @NonNull
  public final LinearLayout trailerTypesView;

  /**
   * Takes the twenty-two views and nested bindings in the same alphabetical order in which bind
   * finds them. Several parameters share a type, such as the two FromToFilterItemBinding and two
   * SwitchMaterial arguments, so a swapped argument would still compile. Each argument must match
   * the field it is assigned to.
   */
  private FragmentFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat buttonsContainer,
      @NonNull CargoVolumeViewBinding cargoVolumeView,
      @NonNull CargoWeightViewBinding cargoWeightView,
      @NonNull SwitchWithDescriptionViewBinding expressPaymentSwitchView,
      @NonNull FromToFilterItemBinding filterFromContainer,
      @NonNull MaterialCardView filterSwapBtn,
      @NonNull FromToFilterItemBinding filterToContainer,
      @NonNull LinearLayoutCompat fuelAfterLoadingContainer,
      @NonNull SwitchWithDescriptionViewBinding fuelAfterLoadingSwitchView,
      @NonNull LinearLayout notificationContainer, @NonNull SwitchMaterial notificationsSwitch,
      @NonNull LinearLayout onlyDirectRunContainer,
      @NonNull SwitchMaterial onlyDirectRunSwitch, @NonNull MaterialTextView otherFilters,
      @NonNull LinearLayout otherFiltersContainer, @NonNull PeriodViewBinding periodView,
      @NonNull ComposeView placementTypeSelection, @NonNull NestedScrollView scrollContent,
      @NonNull ProgressingButton showButton, @NonNull ProgressingButton trackButton,
      @NonNull MaterialTextView trailerTypesText, @NonNull LinearLayout trailerTypesView) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.cargoVolumeView = cargoVolumeView;
    this.cargoWeightView = cargoWeightView;
    this.expressPaymentSwitchView = expressPaymentSwitchView;
    this.filterFromContainer = filterFromContainer;
    this.filterSwapBtn = filterSwapBtn;
    this.filterToContainer = filterToContainer;
    this.fuelAfterLoadingContainer = fuelAfterLoadingContainer;
    this.fuelAfterLoadingSwitchView = fuelAfterLoadingSwitchView;
    this.notificationContainer = notificationContainer;
    this.notificationsSwitch = notificationsSwitch;
    this.onlyDirectRunContainer = onlyDirectRunContainer;
    this.onlyDirectRunSwitch = onlyDirectRunSwitch;
    this.otherFilters = otherFilters;
    this.otherFiltersContainer = otherFiltersContainer;
    this.periodView = periodView;
    this.placementTypeSelection = placementTypeSelection;
    this.scrollContent = scrollContent;
    this.showButton = showButton;
    this.trackButton = trackButton;
    this.trailerTypesText = trailerTypesText;
    this.trailerTypesView = trailerTypesView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means layout params from the XML root are dropped and the returned view is
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching happens through the addView
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiltersBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Checks follow alphabetical id order, from buttons_container to trailer_types_view. With
    // show_button and track_button both absent, id is R.id.show_button when the break happens, so
    // only that one is reported.
    missingId: {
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
      // Each included layout is checked for null before its binding's bind is called, so a missing
      // include breaks out with its own id rather than passing null on.
      CargoVolumeViewBinding binding_cargoVolumeView = CargoVolumeViewBinding.bind(cargoVolumeView);

      id = R.id.cargo_weight_view;
      View cargoWeightView = ViewBindings.findChildViewById(rootView, id);
      if (cargoWeightView == null) {
        break missingId;
      }
      CargoWeightViewBinding binding_cargoWeightView = CargoWeightViewBinding.bind(cargoWeightView);

      id = R.id.express_payment_switch_view;
      View expressPaymentSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (expressPaymentSwitchView == null) {
        break missingId;
      }
      SwitchWithDescriptionViewBinding binding_expressPaymentSwitchView = SwitchWithDescriptionViewBinding.bind(expressPaymentSwitchView);

      id = R.id.filter_from_container;
      View filterFromContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterFromContainer == null) {
        break missingId;
      }
      // filter_from_container and filter_to_container are bound by the same class; each call
      // produces its own binding for its own subtree.
      FromToFilterItemBinding binding_filterFromContainer = FromToFilterItemBinding.bind(filterFromContainer);

      id = R.id.filter_swap_btn;
      // The swap control is a MaterialCardView found directly, not an included layout, so it stays
      // a View field.
      MaterialCardView filterSwapBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterSwapBtn == null) {
        break missingId;
      }

      id = R.id.filter_to_container;
      View filterToContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterToContainer == null) {
        break missingId;
      }
      FromToFilterItemBinding binding_filterToContainer = FromToFilterItemBinding.bind(filterToContainer);

      id = R.id.fuel_after_loading_container;
      LinearLayoutCompat fuelAfterLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (fuelAfterLoadingContainer == null) {
        break missingId;
      }

      id = R.id.fuel_after_loading_switch_view;
      View fuelAfterLoadingSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (fuelAfterLoadingSwitchView == null) {
        break missingId;
      }
      // Second use of SwitchWithDescriptionViewBinding, bound to a different view than the express
      // payment one.
      SwitchWithDescriptionViewBinding binding_fuelAfterLoadingSwitchView = SwitchWithDescriptionViewBinding.bind(fuelAfterLoadingSwitchView);

      id = R.id.notification_container;
      LinearLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      id = R.id.notifications_switch;
      // Each SwitchMaterial is found separately from its LinearLayout container, and the
      // container's lookup comes first in the order.
      SwitchMaterial notificationsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSwitch == null) {
        break missingId;
      }

      id = R.id.only_direct_run_container;
      LinearLayout onlyDirectRunContainer = ViewBindings.findChildViewById(rootView, id);
      if (onlyDirectRunContainer == null) {
        break missingId;
      }

      id = R.id.only_direct_run_switch;
      SwitchMaterial onlyDirectRunSwitch = ViewBindings.findChildViewById(rootView, id);
      if (onlyDirectRunSwitch == null) {
        break missingId;
      }

      id = R.id.other_filters;
      MaterialTextView otherFilters = ViewBindings.findChildViewById(rootView, id);
      if (otherFilters == null) {
        break missingId;
      }

      id = R.id.other_filters_container;
      LinearLayout otherFiltersContainer = ViewBindings.findChildViewById(rootView, id);
      if (otherFiltersContainer == null) {
        break missingId;
      }

      id = R.id.period_view;
      View periodView = ViewBindings.findChildViewById(rootView, id);
      if (periodView == null) {
        break missingId;
      }
      // Last of the seven included layouts; the remaining ids are plain widgets stored as found.
      PeriodViewBinding binding_periodView = PeriodViewBinding.bind(periodView);

      id = R.id.placement_type_selection;
      // Found as a ComposeView by id only; its composable content is not set here.
      ComposeView placementTypeSelection = ViewBindings.findChildViewById(rootView, id);
      if (placementTypeSelection == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.show_button;
      ProgressingButton showButton = ViewBindings.findChildViewById(rootView, id);
      if (showButton == null) {
        break missingId;
      }

      id = R.id.track_button;
      ProgressingButton trackButton = ViewBindings.findChildViewById(rootView, id);
      if (trackButton == null) {
        break missingId;
      }

      id = R.id.trailer_types_text;
      MaterialTextView trailerTypesText = ViewBindings.findChildViewById(rootView, id);
      if (trailerTypesText == null) {
        break missingId;
      }

      id = R.id.trailer_types_view;
      LinearLayout trailerTypesView = ViewBindings.findChildViewById(rootView, id);
      if (trailerTypesView == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null. The cast to ConstraintLayout
      // then fixes the root's required type, and a different root type throws ClassCastException.
      return new FragmentFiltersBinding((ConstraintLayout) rootView, buttonsContainer,
          binding_cargoVolumeView, binding_cargoWeightView, binding_expressPaymentSwitchView,
          binding_filterFromContainer, filterSwapBtn, binding_filterToContainer,
          fuelAfterLoadingContainer, binding_fuelAfterLoadingSwitchView, notificationContainer,
          notificationsSwitch, onlyDirectRunContainer, onlyDirectRunSwitch, otherFilters,
          otherFiltersContainer, binding_periodView, placementTypeSelection, scrollContent,
          showButton, trackButton, trailerTypesText, trailerTypesView);
    }
    // id is the lookup that returned null, e.g. "Missing required view with ID:
    // su.galrivex.cargoes.hansolofranchise:id/show_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
