/*
 * Binds a date picker row rooted in a LinearLayoutCompat, exposing a clear button, a date button
 * and the text showing the date. Both inflate overloads load the layout and end in bind, which
 * checks the three ids in a fixed order and builds the instance only if all are found. A missing
 * view makes bind throw with that view's resource name.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class DateViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView clearButton;

  @NonNull
  public final ShapeableImageView dateButton;

  @NonNull
  public final MaterialTextView dateText;

  private DateViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView clearButton, @NonNull ShapeableImageView dateButton,
      @NonNull MaterialTextView dateText) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.dateButton = dateButton;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching returns the row root for bind; attaching afterwards needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.date_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateViewBinding bind(@NonNull View rootView) {
    // id records the current lookup so that breaking out of the block reports exactly the id that
    // failed.
    int id;
    missingId: {
      id = R.id.clear_button;
      ShapeableImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.date_button;
      ShapeableImageView dateButton = ViewBindings.findChildViewById(rootView, id);
      if (dateButton == null) {
        break missingId;
      }

      id = R.id.date_text;
      MaterialTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // All three views exist; the root must be a LinearLayoutCompat for the cast to succeed.
      return new DateViewBinding((LinearLayoutCompat) rootView, clearButton, dateButton, dateText);
    }
    // getResourceName returns the full package:type/entry form, so a missing date_button is
    // reported as "<package>:id/date_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
