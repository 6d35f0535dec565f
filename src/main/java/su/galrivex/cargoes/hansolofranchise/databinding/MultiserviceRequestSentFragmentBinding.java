/*
 * Turns the request-sent layout into an object that exposes its ScrollView root and the
 * ProgressingButton found under it. inflate builds the view tree from the layout resource and
 * hands its root to bind. bind looks up that one child by id and throws NullPointerException
 * naming the resource when it is absent.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.galrivex.cargoes.hansolofranchise.R;
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton;

public final class MultiserviceRequestSentFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ProgressingButton returnToSearchButton;

  private MultiserviceRequestSentFragmentBinding(@NonNull ScrollView rootView,
      @NonNull ProgressingButton returnToSearchButton) {
    this.rootView = rootView;
    this.returnToSearchButton = returnToSearchButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiserviceRequestSentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiserviceRequestSentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent and
    // leaves attachment to the next step; attachToParent true needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.multiservice_request_sent_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiserviceRequestSentFragmentBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view that was not found.
    int id;
    missingId: {
      id = R.id.return_to_search_button;
      ProgressingButton returnToSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (returnToSearchButton == null) {
        break missingId;
      }

      // The ScrollView cast comes only after the lookup succeeds, so a missing button is reported
      // by name before a root of the wrong type could fail the cast.
      return new MultiserviceRequestSentFragmentBinding((ScrollView) rootView,
          returnToSearchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
