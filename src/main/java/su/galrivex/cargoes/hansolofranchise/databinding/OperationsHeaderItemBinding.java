/*
 * Binds the operations_header_item layout, whose root is a LinearLayoutCompat, and exposes its
 * only required child, route_length_text. Both inflate overloads reach bind, which checks that one
 * child and either builds the object through the private constructor or throws
 * NullPointerException naming the missing id.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class OperationsHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView routeLengthText;

  private OperationsHeaderItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView routeLengthText) {
    this.rootView = rootView;
    this.routeLengthText = routeLengthText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OperationsHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperationsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only supplies layout params, and addView below does any
    // attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.operations_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperationsHeaderItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.route_length_text;
      MaterialTextView routeLengthText = ViewBindings.findChildViewById(rootView, id);
      if (routeLengthText == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayoutCompat; any other root type fails
      // with ClassCastException.
      return new OperationsHeaderItemBinding((LinearLayoutCompat) rootView, routeLengthText);
    }
    // id is assigned only once, so a failure here always names route_length_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
