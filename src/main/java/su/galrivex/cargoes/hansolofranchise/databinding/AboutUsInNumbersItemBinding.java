/*
 * Binds the about_us_in_numbers_item layout, giving typed access to its LinearLayoutCompat root
 * and its title_text child. The inflate overloads inflate the layout and pass the result to bind.
 * bind requires the child to be present and otherwise throws a NullPointerException naming its
 * resource.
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

public final class AboutUsInNumbersItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView titleText;

  private AboutUsInNumbersItemBinding(@NonNull final LinearLayoutCompat rootView,
      @NonNull final MaterialTextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsInNumbersItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsInNumbersItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // false keeps the inflater from attaching the view; the parent only supplies layout
    // parameters, and attachToParent true requires a non-null parent for addView.
    final View root = inflater.inflate(R.layout.about_us_in_numbers_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutUsInNumbersItemBinding bind(@NonNull final View rootView) {
    int id;
    // On failure the block is left with id still set to the ID that failed, and the code after it
    // turns that ID into a name for the message.
    missingId: {
      id = R.id.title_text;
      final MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayoutCompat.
      return new AboutUsInNumbersItemBinding((LinearLayoutCompat) rootView, titleText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
