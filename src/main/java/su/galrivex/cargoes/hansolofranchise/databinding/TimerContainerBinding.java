/*
 * Binds the timer_container layout, a ConstraintLayout root holding a card, two text views and a
 * timer_view subtree. bind looks up span, status, timer_view and title in order. The timer_view
 * child is not kept as a plain view but passed to TimerViewBinding.bind, so the result exposes
 * that child's icon and text through the timerView field. A missing child at either level ends
 * binding with a NullPointerException naming it.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class TimerContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView span;

  @NonNull
  public final MaterialTextView status;

  /**
   * Holds a nested binding rather than a view; its root is the timer_view child found in this
   * layout.
   */
  @NonNull
  public final TimerViewBinding timerView;

  @NonNull
  public final MaterialTextView title;

  private TimerContainerBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView span,
      @NonNull MaterialTextView status, @NonNull TimerViewBinding timerView,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.span = span;
    this.status = status;
    this.timerView = timerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.timer_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimerContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.span;
      MaterialCardView span = ViewBindings.findChildViewById(rootView, id);
      if (span == null) {
        break missingId;
      }

      id = R.id.status;
      MaterialTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.timer_view;
      // Looked up as a plain View because its own children are resolved by the nested bind below.
      View timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }
      // The nested bind runs before title is checked, so a timer_view missing timer_icon or
      // timer_text throws from TimerViewBinding with that inner ID, even when title is also
      // absent. It also requires this child to be a LinearLayoutCompat.
      TimerViewBinding binding_timerView = TimerViewBinding.bind(timerView);

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TimerContainerBinding((ConstraintLayout) rootView, span, status,
          binding_timerView, title);
    }
    // Reached only for the four IDs of this layout; failures inside the nested binding throw from
    // TimerViewBinding.bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
