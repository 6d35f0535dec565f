/*
 * Wraps an expandable document list item: a FrameLayout holding a card with a title row, a count
 * badge, an expand icon, expandable text and an inner container. inflate builds the tree and hands
 * the root to bind. bind resolves all eight children by id and throws on the first one it cannot
 * find. A returned binding therefore has every field non-null for the caller to fill and toggle.
 * The card and the count badge share the MaterialCardView type and differ only by id.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class ExpandableDocumentItemBinding implements ViewBinding {
  /**
   * Private and typed as FrameLayout; getRoot is the only way out.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView card;

  /**
   * Nested views such as this container and the title row are found anywhere under the root, not
   * only among its direct children.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final MaterialTextView countText;

  @NonNull
  public final MaterialCardView countView;

  @NonNull
  public final ShapeableImageView expandButton;

  @NonNull
  public final MaterialTextView expandableText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final ConstraintLayout titleView;

  private ExpandableDocumentItemBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView card, @NonNull LinearLayoutCompat container,
      @NonNull MaterialTextView countText, @NonNull MaterialCardView countView,
      @NonNull ShapeableImageView expandButton, @NonNull MaterialTextView expandableText,
      @NonNull MaterialTextView titleText, @NonNull ConstraintLayout titleView) {
    this.rootView = rootView;
    this.card = card;
    this.container = container;
    this.countText = countText;
    this.countView = countView;
    this.expandButton = expandButton;
    this.expandableText = expandableText;
    this.titleText = titleText;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the item with no parent, so it is not attached and gets no container layout params.
   */
  @NonNull
  public static ExpandableDocumentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the inflated root is returned and bound, and a list parent can
   * still supply layout params. With attachToParent true the root is added through addView, which
   * needs a non-null parent.
   */
  @NonNull
  public static ExpandableDocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expandable_document_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eight lookups run in field order, from card to title_view, and each stops the block on null.
   * If, for example, both count_text and title_view are absent, count_text is reported because it
   * is checked first. A root that is not a FrameLayout fails at the cast after every lookup
   * succeeds.
   */
  @NonNull
  public static ExpandableDocumentItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.count_text;
      MaterialTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.count_view;
      MaterialCardView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.expand_button;
      ShapeableImageView expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      MaterialTextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_view;
      ConstraintLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new ExpandableDocumentItemBinding((FrameLayout) rootView, card, container, countText,
          countView, expandButton, expandableText, titleText, titleView);
    }
    // id holds the value of the lookup that broke out; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
