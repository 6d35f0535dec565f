/*
 * Gives typed access to the search-by-number layout: a text input wrapper, its edit field and a
 * ProgressingButton. inflate creates the layout and passes its root to bind. bind looks up the
 * three children once and builds the holder, or throws naming the first absent ID. getRoot returns
 * the LinearLayout root for display.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import su.galrivex.cargoes.hansolofranchise.R;
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton;

public final class TransportationsSearchByNumberFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText numberEditText;

  @NonNull
  public final TextInputLayout numberTextInput;

  /**
   * The lookup below is typed to this app class, so the view carrying this ID must be a
   * ProgressingButton or the assignment fails with ClassCastException.
   */
  @NonNull
  public final ProgressingButton searchButton;

  private TransportationsSearchByNumberFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText numberEditText, @NonNull TextInputLayout numberTextInput,
      @NonNull ProgressingButton searchButton) {
    this.rootView = rootView;
    this.numberEditText = numberEditText;
    this.numberTextInput = numberTextInput;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransportationsSearchByNumberFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransportationsSearchByNumberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off so the returned view is the layout root; a given parent only supplies
    // layout params until it is added below. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.transportations_search_by_number_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransportationsSearchByNumberFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // The edit text is looked up before its wrapping input layout; this order only decides which
      // ID is reported when several are missing.
      id = R.id.number_edit_text;
      TextInputEditText numberEditText = ViewBindings.findChildViewById(rootView, id);
      if (numberEditText == null) {
        break missingId;
      }

      id = R.id.number_text_input;
      TextInputLayout numberTextInput = ViewBindings.findChildViewById(rootView, id);
      if (numberTextInput == null) {
        break missingId;
      }

      id = R.id.search_button;
      ProgressingButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      return new TransportationsSearchByNumberFragmentBinding((LinearLayout) rootView,
          numberEditText, numberTextInput, searchButton);
    }
    // If only the button is absent, id is R.id.search_button at this point and the message names
    // search_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
