/*
 * Binds proposed_cost_sent_dialog_fragment: a ScrollView root holding a close ProgressingButton
 * and two text views for the title and the price. bind looks up close_button, price_text and
 * proposal_cost_title in that order and throws a NullPointerException naming the first missing id.
 * Once all three exist, it builds the instance. The inflate overloads create the layout and then
 * call bind, and getRoot returns the ScrollView.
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

import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton;

public final class ProposedCostSentDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * If the view at close_button is not a ProgressingButton, assigning the lookup result in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ProgressingButton closeButton;

  @NonNull
  public final MaterialTextView priceText;

  @NonNull
  public final MaterialTextView proposalCostTitle;

  private ProposedCostSentDialogFragmentBinding(@NonNull ScrollView rootView,
      @NonNull ProgressingButton closeButton, @NonNull MaterialTextView priceText,
      @NonNull MaterialTextView proposalCostTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.priceText = priceText;
    this.proposalCostTitle = proposalCostTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProposedCostSentDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProposedCostSentDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.proposed_cost_sent_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProposedCostSentDialogFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // id tracks the current lookup, so the break carries the failing id to the message; ids after
    // it are not checked.
    missingId: {
      id = R.id.close_button;
      ProgressingButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.price_text;
      MaterialTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.proposal_cost_title;
      MaterialTextView proposalCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (proposalCostTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ScrollView.
      return new ProposedCostSentDialogFragmentBinding((ScrollView) rootView, closeButton,
          priceText, proposalCostTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
