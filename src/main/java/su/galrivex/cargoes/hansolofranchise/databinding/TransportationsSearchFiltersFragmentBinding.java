/*
 * Binds the search filters layout, whose LinearLayoutCompat root holds a RecyclerView and a
 * ProgressingButton. inflate builds the layout and delegates to bind, which resolves both children
 * once or throws naming the first missing ID. getRoot returns the root for display.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.galrivex.cargoes.hansolofranchise.R;
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton;

public final class TransportationsSearchFiltersFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Only the reference is held; this binding sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressingButton searchButton;

  private TransportationsSearchFiltersFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView list, @NonNull ProgressingButton searchButton) {
    this.rootView = rootView;
    this.list = list;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TransportationsSearchFiltersFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransportationsSearchFiltersFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params; it is added to separately so bind
    // receives the layout root. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.transportations_search_filters_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransportationsSearchFiltersFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // The list is checked first, so if both IDs are absent the error names list.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.search_button;
      ProgressingButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      return new TransportationsSearchFiltersFragmentBinding((LinearLayoutCompat) rootView, list,
          searchButton);
    }
    // The resource name of the ID that failed is appended, for example the search_button name when
    // only the button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
