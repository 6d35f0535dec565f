/*
 * Binds the timer_view layout, a LinearLayoutCompat root with an icon and a text. inflate builds
 * the tree and calls bind. TimerContainerBinding also calls bind on a timer_view child of its own
 * layout, so the same checks apply there. bind finds timer_icon, then timer_text, and throws with
 * the first missing ID.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class TimerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView timerIcon;

  @NonNull
  public final MaterialTextView timerText;

  private TimerViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView timerIcon, @NonNull MaterialTextView timerText) {
    this.rootView = rootView;
    this.timerIcon = timerIcon;
    this.timerText = timerText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TimerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only contributes layout params here, and the call returns this layout's root.
    // Attaching on request needs a non-null parent.
    View root = inflater.inflate(R.layout.timer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimerViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.timer_icon;
      // If timer_icon is missing, timer_text is never checked, so the message names only
      // timer_icon.
      AppCompatImageView timerIcon = ViewBindings.findChildViewById(rootView, id);
      if (timerIcon == null) {
        break missingId;
      }

      id = R.id.timer_text;
      MaterialTextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat. The view passed in by TimerContainerBinding is cast
      // here too, so that child's class must match.
      return new TimerViewBinding((LinearLayoutCompat) rootView, timerIcon, timerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
