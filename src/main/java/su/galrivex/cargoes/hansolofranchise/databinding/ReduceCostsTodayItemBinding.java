/*
 * Gives typed access to the eleven views of the reduce_costs_today_item layout: a title, an image,
 * and three groups (expenses, limits, register) that each have a title, a number and a description
 * text. Both inflate methods inflate the layout detached, optionally add it to a parent, and then
 * call bind. bind looks up every ID in turn, and it constructs the binding through the private
 * constructor only when all of them resolve. Otherwise it throws a NullPointerException naming the
 * first ID that is absent. The root is a ConstraintLayout and getRoot returns that same object.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class ReduceCostsTodayItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView expensesDescriptionText;

  @NonNull
  public final MaterialTextView expensesNumberText;

  @NonNull
  public final MaterialTextView expensesTitleText;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialTextView limitsDescriptionText;

  @NonNull
  public final MaterialTextView limitsNumberText;

  @NonNull
  public final MaterialTextView limitsTitleText;

  @NonNull
  public final MaterialTextView registerDescriptionText;

  @NonNull
  public final MaterialTextView registerNumberText;

  @NonNull
  public final MaterialTextView registerTitleText;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * The private constructor only stores the arguments. The guarantee that all eleven fields are
   * non-null comes from the lookups in bind, the only caller.
   */
  private ReduceCostsTodayItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView expensesDescriptionText,
      @NonNull MaterialTextView expensesNumberText, @NonNull MaterialTextView expensesTitleText,
      @NonNull AppCompatImageView image, @NonNull MaterialTextView limitsDescriptionText,
      @NonNull MaterialTextView limitsNumberText, @NonNull MaterialTextView limitsTitleText,
      @NonNull MaterialTextView registerDescriptionText,
      @NonNull MaterialTextView registerNumberText, @NonNull MaterialTextView registerTitleText,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.expensesDescriptionText = expensesDescriptionText;
    this.expensesNumberText = expensesNumberText;
    this.expensesTitleText = expensesTitleText;
    this.image = image;
    this.limitsDescriptionText = limitsDescriptionText;
    this.limitsNumberText = limitsNumberText;
    this.limitsTitleText = limitsTitleText;
    this.registerDescriptionText = registerDescriptionText;
    this.registerNumberText = registerNumberText;
    this.registerTitleText = registerTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReduceCostsTodayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent and no attachment. The caller must add getRoot to a container itself, and
    // layout parameters come from whatever container that is.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReduceCostsTodayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is never forwarded to the inflater. The tree is inflated detached, so the
    // next step can add it explicitly, and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.reduce_costs_today_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReduceCostsTodayItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The lookup order settles which ID the message names when several are absent. For example, if
    // both image and title_text are missing, the first three text lookups succeed, image fails,
    // and the message names image.
    missingId: {
      id = R.id.expenses_description_text;
      MaterialTextView expensesDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (expensesDescriptionText == null) {
        break missingId;
      }

      id = R.id.expenses_number_text;
      MaterialTextView expensesNumberText = ViewBindings.findChildViewById(rootView, id);
      if (expensesNumberText == null) {
        break missingId;
      }

      id = R.id.expenses_title_text;
      MaterialTextView expensesTitleText = ViewBindings.findChildViewById(rootView, id);
      if (expensesTitleText == null) {
        break missingId;
      }

      // This is the only non-text child, so a layout change that swaps this view for a different
      // widget type must keep it an AppCompatImageView for the assignment to hold.
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.limits_description_text;
      MaterialTextView limitsDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (limitsDescriptionText == null) {
        break missingId;
      }

      id = R.id.limits_number_text;
      MaterialTextView limitsNumberText = ViewBindings.findChildViewById(rootView, id);
      if (limitsNumberText == null) {
        break missingId;
      }

      id = R.id.limits_title_text;
      MaterialTextView limitsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (limitsTitleText == null) {
        break missingId;
      }

      id = R.id.register_description_text;
      MaterialTextView registerDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (registerDescriptionText == null) {
        break missingId;
      }

      id = R.id.register_number_text;
      MaterialTextView registerNumberText = ViewBindings.findChildViewById(rootView, id);
      if (registerNumberText == null) {
        break missingId;
      }

      id = R.id.register_title_text;
      MaterialTextView registerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (registerTitleText == null) {
        break missingId;
      }

      // title_text is checked last, so it is reported only when all ten earlier lookups succeeded.
      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException only after every child has been found.
      return new ReduceCostsTodayItemBinding((ConstraintLayout) rootView, expensesDescriptionText,
          expensesNumberText, expensesTitleText, image, limitsDescriptionText, limitsNumberText,
          limitsTitleText, registerDescriptionText, registerNumberText, registerTitleText,
          titleText);
    }
    // id still holds the ID whose lookup failed; getResourceName turns it into a readable
    // package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
