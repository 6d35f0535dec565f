/*
 * Binds the telegram_subscription_item layout, whose root is a MaterialCardView holding a
 * ProgressingButton and two text views for a title and a subtitle. inflate builds the tree and
 * passes its root to bind. bind finds connect_telegram_button, subtitle_telegram_text and
 * title_telegram_text in that order, and throws a NullPointerException naming the first one
 * absent. A binding is created only once all three are found.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton;

public final class TelegramSubscriptionItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as ProgressingButton from the utils.view package. The view declared under this id must
   * be that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressingButton connectTelegramButton;

  @NonNull
  public final MaterialTextView subtitleTelegramText;

  @NonNull
  public final MaterialTextView titleTelegramText;

  private TelegramSubscriptionItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ProgressingButton connectTelegramButton,
      @NonNull MaterialTextView subtitleTelegramText,
      @NonNull MaterialTextView titleTelegramText) {
    this.rootView = rootView;
    this.connectTelegramButton = connectTelegramButton;
    this.subtitleTelegramText = subtitleTelegramText;
    this.titleTelegramText = titleTelegramText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TelegramSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelegramSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation hands bind the card itself. If attachToParent is true, the parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.telegram_subscription_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelegramSubscriptionItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.connect_telegram_button;
      // Checked first, so it is the id reported when every child is absent.
      ProgressingButton connectTelegramButton = ViewBindings.findChildViewById(rootView, id);
      if (connectTelegramButton == null) {
        break missingId;
      }

      id = R.id.subtitle_telegram_text;
      MaterialTextView subtitleTelegramText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTelegramText == null) {
        break missingId;
      }

      id = R.id.title_telegram_text;
      // Example: if only title_telegram_text is absent, the two earlier lookups succeed, id ends
      // as R.id.title_telegram_text, and the error names it.
      MaterialTextView titleTelegramText = ViewBindings.findChildViewById(rootView, id);
      if (titleTelegramText == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; the cast runs only after the three lookups succeed.
      return new TelegramSubscriptionItemBinding((MaterialCardView) rootView, connectTelegramButton,
          subtitleTelegramText, titleTelegramText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
