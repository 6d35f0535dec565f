/*
 * Wraps the route_view layout so callers reach its views through typed final fields instead of
 * repeated id lookups. Either inflate overload inflates the layout and passes the root to bind,
 * which finds sixteen children by id, takes the root itself as the ConstraintLayout routeView, and
 * builds the binding through the private constructor. bind is the only way to get an instance, so
 * every field is non-null once one exists. A missing child stops bind with a NullPointerException
 * that names that id.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import su.galrivex.cargoes.hansolofranchise.R;
import su.galrivex.cargoes.hansolofranchise.ui.views.RoundedVerticalDashView;

public final class RouteViewBinding implements ViewBinding {
  /**
   * Same object as routeView; getRoot returns it to meet the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.dash_view; bind checks it first, so if it is absent it is reported before any
   * other missing id.
   */
  @NonNull
  public final RoundedVerticalDashView dashView;

  @NonNull
  public final ShapeableImageView end;

  @NonNull
  public final AppCompatImageButton favoriteButton;

  @NonNull
  public final LinearLayoutCompat loadingCity;

  @NonNull
  public final AppCompatTextView loadingCityText;

  @NonNull
  public final AppCompatTextView loadingDateText;

  @NonNull
  public final AppCompatTextView operationsCountText;

  @NonNull
  public final AppCompatTextView regionFactorDisplayName;

  @NonNull
  public final AppCompatTextView regionFactorValue;

  /**
   * Not looked up by id: it holds the same instance as rootView, because bind passes the cast root
   * for both constructor arguments.
   */
  @NonNull
  public final ConstraintLayout routeView;

  @NonNull
  public final ShapeableImageView start;

  @NonNull
  public final AppCompatTextView unloadingCityText;

  @NonNull
  public final AppCompatTextView unloadingDateText;

  /**
   * unloadingSingleContainer and unloadingWithRegionFactor are separate containers, each paired
   * with its own city and date text views, and bind requires both to be present in the layout.
   */
  @NonNull
  public final LinearLayoutCompat unloadingSingleContainer;

  @NonNull
  public final LinearLayoutCompat unloadingWithRegionFactor;

  @NonNull
  public final AppCompatTextView unloadingWithRegionFactorCityText;

  @NonNull
  public final AppCompatTextView unloadingWithRegionFactorDateText;

  /**
   * Private, so only bind calls it, after every lookup has returned non-null; each argument is
   * stored unchanged in the matching final field.
   */
  private RouteViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedVerticalDashView dashView, @NonNull ShapeableImageView end,
      @NonNull AppCompatImageButton favoriteButton, @NonNull LinearLayoutCompat loadingCity,
      @NonNull AppCompatTextView loadingCityText, @NonNull AppCompatTextView loadingDateText,
      @NonNull AppCompatTextView operationsCountText,
      @NonNull AppCompatTextView regionFactorDisplayName,
      @NonNull AppCompatTextView regionFactorValue, @NonNull ConstraintLayout routeView,
      @NonNull ShapeableImageView start, @NonNull AppCompatTextView unloadingCityText,
      @NonNull AppCompatTextView unloadingDateText,
      @NonNull LinearLayoutCompat unloadingSingleContainer,
      @NonNull LinearLayoutCompat unloadingWithRegionFactor,
      @NonNull AppCompatTextView unloadingWithRegionFactorCityText,
      @NonNull AppCompatTextView unloadingWithRegionFactorDateText) {
    this.rootView = rootView;
    this.dashView = dashView;
    this.end = end;
    this.favoriteButton = favoriteButton;
    this.loadingCity = loadingCity;
    this.loadingCityText = loadingCityText;
    this.loadingDateText = loadingDateText;
    this.operationsCountText = operationsCountText;
    this.regionFactorDisplayName = regionFactorDisplayName;
    this.regionFactorValue = regionFactorValue;
    this.routeView = routeView;
    this.start = start;
    this.unloadingCityText = unloadingCityText;
    this.unloadingDateText = unloadingDateText;
    this.unloadingSingleContainer = unloadingSingleContainer;
    this.unloadingWithRegionFactor = unloadingWithRegionFactor;
    this.unloadingWithRegionFactorCityText = unloadingWithRegionFactorCityText;
    this.unloadingWithRegionFactorDateText = unloadingWithRegionFactorDateText;
  }

  /**
   * Returns the ConstraintLayout at the top of the inflated tree, the same view as routeView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived LayoutParams and is attached to
   * nothing; the caller must add getRoot() itself.
   */
  @NonNull
  public static RouteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called on it
   * directly and would throw a NullPointerException otherwise.
   */
  @NonNull
  public static RouteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to
    // parent's type without adding the view, and it keeps the return value as the layout root
    // rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.route_view, parent, false);
    // The view is added before bind runs, so if bind throws, root is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first null, so only the earliest missing id is
   * reported; the labeled block lets every failure share the single throw after it.
   */
  @NonNull
  public static RouteViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.dash_view;
      // findChildViewById skips rootView itself and searches its children, returning null when no
      // child has the id.
      RoundedVerticalDashView dashView = ViewBindings.findChildViewById(rootView, id);
      if (dashView == null) {
        break missingId;
      }

      id = R.id.end;
      ShapeableImageView end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.favorite_button;
      AppCompatImageButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.loading_city;
      LinearLayoutCompat loadingCity = ViewBindings.findChildViewById(rootView, id);
      if (loadingCity == null) {
        break missingId;
      }

      id = R.id.loading_city_text;
      AppCompatTextView loadingCityText = ViewBindings.findChildViewById(rootView, id);
      if (loadingCityText == null) {
        break missingId;
      }

      id = R.id.loading_date_text;
      AppCompatTextView loadingDateText = ViewBindings.findChildViewById(rootView, id);
      if (loadingDateText == null) {
        break missingId;
      }

      id = R.id.operations_count_text;
      AppCompatTextView operationsCountText = ViewBindings.findChildViewById(rootView, id);
      if (operationsCountText == null) {
        break missingId;
      }

      id = R.id.region_factor_display_name;
      AppCompatTextView regionFactorDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (regionFactorDisplayName == null) {
        break missingId;
      }

      id = R.id.region_factor_value;
      AppCompatTextView regionFactorValue = ViewBindings.findChildViewById(rootView, id);
      if (regionFactorValue == null) {
        break missingId;
      }

      // The route view is the root itself.
      ConstraintLayout routeView = (ConstraintLayout) rootView;

      id = R.id.start;
      ShapeableImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.unloading_city_text;
      AppCompatTextView unloadingCityText = ViewBindings.findChildViewById(rootView, id);
      if (unloadingCityText == null) {
        break missingId;
      }

      id = R.id.unloading_date_text;
      AppCompatTextView unloadingDateText = ViewBindings.findChildViewById(rootView, id);
      if (unloadingDateText == null) {
        break missingId;
      }

      id = R.id.unloading_single_container;
      LinearLayoutCompat unloadingSingleContainer = ViewBindings.findChildViewById(rootView, id);
      if (unloadingSingleContainer == null) {
        break missingId;
      }

      id = R.id.unloading_with_region_factor;
      LinearLayoutCompat unloadingWithRegionFactor = ViewBindings.findChildViewById(rootView, id);
      if (unloadingWithRegionFactor == null) {
        break missingId;
      }

      id = R.id.unloading_with_region_factor_city_text;
      AppCompatTextView unloadingWithRegionFactorCityText = ViewBindings.findChildViewById(rootView, id);
      if (unloadingWithRegionFactorCityText == null) {
        break missingId;
      }

      id = R.id.unloading_with_region_factor_date_text;
      AppCompatTextView unloadingWithRegionFactorDateText = ViewBindings.findChildViewById(rootView, id);
      if (unloadingWithRegionFactorDateText == null) {
        break missingId;
      }

      // routeView fills two parameters, the root and its own field. The cast above throws
      // ClassCastException if the root is not a ConstraintLayout, and that check runs only after
      // the first nine lookups succeed.
      return new RouteViewBinding(routeView, dashView, end, favoriteButton,
          loadingCity, loadingCityText, loadingDateText, operationsCountText,
          regionFactorDisplayName, regionFactorValue, routeView, start,
          unloadingCityText, unloadingDateText, unloadingSingleContainer, unloadingWithRegionFactor,
          unloadingWithRegionFactorCityText, unloadingWithRegionFactorDateText);
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName turns
    // it into a package:type/name string, so a missing end view gives "Missing required view with
    // ID: <package>:id/end".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
