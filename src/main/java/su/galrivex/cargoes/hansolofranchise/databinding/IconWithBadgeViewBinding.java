/*
 * Binds the icon_with_badge_view layout: a ConstraintLayout root holding a card view and an image
 * view. inflate builds the tree and passes it to bind. bind finds badge_view and then icon_view,
 * and returns a binding only when both exist; otherwise it throws naming the first missing id.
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
import com.google.android.material.imageview.ShapeableImageView;

import su.galrivex.cargoes.hansolofranchise.R;

/**
 * {@link ViewBinding} implementation for the icon_with_badge_view.xml layout resource.
 */
public final class IconWithBadgeViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView badgeView;

    @NonNull
    public final ShapeableImageView iconView;

    /**
     * Private, so instances exist only after bind has found both children.
     */
    private IconWithBadgeViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView badgeView, @NonNull ShapeableImageView iconView) {
        this.rootView = rootView;
        this.badgeView = badgeView;
        this.iconView = iconView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconWithBadgeViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconWithBadgeViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so that attaching is left to addView below; parent still supplies layout
        // params when given.
        View root = inflater.inflate(R.layout.icon_with_badge_view, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconWithBadgeViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // badge_view is checked before icon_view, so it is the one reported if both are
            // missing.
            id = R.id.badge_view;
            MaterialCardView badgeView = ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }

            id = R.id.icon_view;
            ShapeableImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new IconWithBadgeViewBinding((ConstraintLayout) rootView, badgeView, iconView);
        }
        // Example: if badge_view is found but icon_view is not, id is R.id.icon_view, and the
        // message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
