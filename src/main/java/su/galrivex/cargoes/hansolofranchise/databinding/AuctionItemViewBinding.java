/*
 * Binds the auction_item_view layout, a LinearLayoutCompat root with an issue button, an
 * is_changed text and an included timer container that gets its own TimerContainerBinding. bind
 * resolves the two plain views first, then finds the timer container's view and hands it to
 * TimerContainerBinding.bind. The result nests one binding inside another.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class AuctionItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button buttonIssue;

  @NonNull
  public final MaterialTextView isChanged;

  /**
   * Nested binding for the included timer layout, whose root view is the view found under
   * timer_container.
   */
  @NonNull
  public final TimerContainerBinding timerContainer;

  private AuctionItemViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button buttonIssue, @NonNull MaterialTextView isChanged,
      @NonNull TimerContainerBinding timerContainer) {
    this.rootView = rootView;
    this.buttonIssue = buttonIssue;
    this.isChanged = isChanged;
    this.timerContainer = timerContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AuctionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuctionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is this layout's root. parent only contributes layout
    // params unless attachToParent adds the view afterwards.
    View root = inflater.inflate(R.layout.auction_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuctionItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_issue;
      Button buttonIssue = ViewBindings.findChildViewById(rootView, id);
      if (buttonIssue == null) {
        break missingId;
      }

      id = R.id.is_changed;
      MaterialTextView isChanged = ViewBindings.findChildViewById(rootView, id);
      if (isChanged == null) {
        break missingId;
      }

      id = R.id.timer_container;
      View timerContainer = ViewBindings.findChildViewById(rootView, id);
      if (timerContainer == null) {
        break missingId;
      }
      // The included view is bound through its own binding class. Any exception thrown there is
      // not caught and propagates out of this bind.
      TimerContainerBinding binding_timerContainer = TimerContainerBinding.bind(timerContainer);

      return new AuctionItemViewBinding((LinearLayoutCompat) rootView, buttonIssue, isChanged,
          binding_timerContainer);
    }
    // The id names the first of button_issue, is_changed and timer_container that was not found,
    // checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
