/*
 * Finds the icon and text views of the filter item by id and wraps them in a holder, either from a
 * fresh inflate or from an existing root. If a view is missing, bind throws with the resource name
 * of its id.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.galrivex.cargoes.hansolofranchise.R;

/**
 * Holds the views of the from_to_filter_item layout.
 */
public final class FromToFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final TextView valueText;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FromToFilterItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView endIcon,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.endIcon = endIcon;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FromToFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FromToFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent to get layout params but does not attach there. Attaching is
    // done below, so bind sees the root either way.
    View root = inflater.inflate(R.layout.from_to_filter_item, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FromToFilterItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to the shared error path, with id still
    // holding the view that was not found.
    missingId: {
      id = R.id.end_icon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FromToFilterItemBinding((LinearLayout) rootView, endIcon, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
