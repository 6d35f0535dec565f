/*
 * Inflates the service_contract_item layout, whose root is a MaterialCardView, and exposes nine of
 * its children as typed final fields. inflate creates the tree and passes the root to bind. bind
 * resolves each child by id in a fixed order and throws on the first one that is absent, so
 * construction only happens when all nine are present. No child is wrapped in a nested binding;
 * each field is the view itself, and the holder does nothing beyond getRoot.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class ServiceContractItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Inner container of the card; it is a separate child, not the root, and must carry the
   * content_view id.
   */
  @NonNull
  public final ConstraintLayout contentView;

  /**
   * Typed as plain View, so any view class under divider_view is accepted without a cast failure.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final MaterialTextView fileNameText;

  @NonNull
  public final MaterialTextView fileUrlLabelText;

  /**
   * A ConstraintLayout Group is a helper, not a drawn view. Changing its visibility applies to the
   * views it references, so this field is the handle for showing or hiding those views together.
   */
  @NonNull
  public final Group fileUrlView;

  @NonNull
  public final MaterialTextView numberText;

  @NonNull
  public final MaterialTextView organisationNameText;

  @NonNull
  public final MaterialTextView signingDateText;

  @NonNull
  public final MaterialTextView typeText;

  private ServiceContractItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout contentView, @NonNull View dividerView,
      @NonNull MaterialTextView fileNameText, @NonNull MaterialTextView fileUrlLabelText,
      @NonNull Group fileUrlView, @NonNull MaterialTextView numberText,
      @NonNull MaterialTextView organisationNameText, @NonNull MaterialTextView signingDateText,
      @NonNull MaterialTextView typeText) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.dividerView = dividerView;
    this.fileNameText = fileNameText;
    this.fileUrlLabelText = fileUrlLabelText;
    this.fileUrlView = fileUrlView;
    this.numberText = numberText;
    this.organisationNameText = organisationNameText;
    this.signingDateText = signingDateText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceContractItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate: null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceContractItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the inflater from attaching; attaching happens below only when requested and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.service_contract_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceContractItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Lookups run in field order, and a break leaves id naming the first absent view. With
    // file_url_label_text missing, content_view, divider_view and file_name_text were found, and
    // the message names file_url_label_text.
    missingId: {
      id = R.id.content_view;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.file_name_text;
      MaterialTextView fileNameText = ViewBindings.findChildViewById(rootView, id);
      if (fileNameText == null) {
        break missingId;
      }

      id = R.id.file_url_label_text;
      MaterialTextView fileUrlLabelText = ViewBindings.findChildViewById(rootView, id);
      if (fileUrlLabelText == null) {
        break missingId;
      }

      id = R.id.file_url_view;
      // The Group is looked up like any other child, so it must sit under the card with this id.
      Group fileUrlView = ViewBindings.findChildViewById(rootView, id);
      if (fileUrlView == null) {
        break missingId;
      }

      id = R.id.number_text;
      MaterialTextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.organisation_name_text;
      MaterialTextView organisationNameText = ViewBindings.findChildViewById(rootView, id);
      if (organisationNameText == null) {
        break missingId;
      }

      id = R.id.signing_date_text;
      MaterialTextView signingDateText = ViewBindings.findChildViewById(rootView, id);
      if (signingDateText == null) {
        break missingId;
      }

      id = R.id.type_text;
      MaterialTextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only after all nine children are found.
      return new ServiceContractItemBinding((MaterialCardView) rootView, contentView, dividerView,
          fileNameText, fileUrlLabelText, fileUrlView, numberText, organisationNameText,
          signingDateText, typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name of the failing id is appended to the message, so a missing type_text
    // yields a message ending in that entry's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
