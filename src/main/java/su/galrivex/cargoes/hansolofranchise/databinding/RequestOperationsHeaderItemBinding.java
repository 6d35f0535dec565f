/*
 * Binds the request_operations_header_item layout, a LinearLayoutCompat root with an expand image,
 * a route length text and a title. inflate builds the tree and bind checks the three children in
 * order, so any instance it returns has all fields set. A missing child ends in a
 * NullPointerException naming it.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

/**
 * Представление заголовка операций по заявке
 */
public final class RequestOperationsHeaderItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Declared as a ShapeableImageView, so the layout's expand_button must be that class or a
     * subclass for bind to succeed.
     */
    @NonNull
    public final ShapeableImageView expandButton;

    @NonNull
    public final MaterialTextView routeLengthText;

    @NonNull
    public final MaterialTextView titleText;

    private RequestOperationsHeaderItemBinding(
        @NonNull LinearLayoutCompat rootView,
        @NonNull ShapeableImageView expandButton,
        @NonNull MaterialTextView routeLengthText,
        @NonNull MaterialTextView titleText
    ) {
        this.rootView = rootView;
        this.expandButton = expandButton;
        this.routeLengthText = routeLengthText;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the result has no container layout parameters
     * until it is added somewhere.
     */
    @NonNull
    public static RequestOperationsHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RequestOperationsHeaderItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Always inflates detached; when attachToParent is true the view is added to parent
        // afterwards, which throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.request_operations_header_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static RequestOperationsHeaderItemBinding bind(@NonNull View rootView) {
        int id;
        // Reaching the break means one of expand_button, route_length_text or title_text was not
        // found, and id holds the first such ID because it was assigned just before that lookup.
        missingId: {
            id = R.id.expand_button;
            ShapeableImageView expandButton = ViewBindings.findChildViewById(rootView, id);
            if (expandButton != null) {
                id = R.id.route_length_text;
                MaterialTextView routeLengthText = ViewBindings.findChildViewById(rootView, id);
                if (routeLengthText != null) {
                    id = R.id.title_text;
                    MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        return new RequestOperationsHeaderItemBinding(
                            (LinearLayoutCompat) rootView,
                            expandButton,
                            routeLengthText,
                            titleText
                        );
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
