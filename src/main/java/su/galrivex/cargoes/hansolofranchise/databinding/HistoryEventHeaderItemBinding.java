/*
 * Binds the history_event_header_item layout to three typed text views under a LinearLayoutCompat
 * root. inflate builds the tree and hands it to bind. bind fetches the children by id in a fixed
 * order and returns a binding only when all three exist; otherwise it throws naming the first
 * missing id.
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

import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

/**
 * {@link ViewBinding} implementation for the history_event_header_item.xml layout resource.
 */
public final class HistoryEventHeaderItemBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    @NonNull
    public final MaterialTextView authorText;

    @NonNull
    public final MaterialTextView dateText;

    @NonNull
    public final MaterialTextView statusText;

    /**
     * Private, so every instance comes from bind with all three views already found.
     */
    private HistoryEventHeaderItemBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull MaterialTextView authorText, @NonNull MaterialTextView dateText,
            @NonNull MaterialTextView statusText) {
        this.rootView = rootView;
        this.authorText = authorText;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static HistoryEventHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent: the root stays detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistoryEventHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with false and attaches separately with addView, so parent is used for layout
        // params whether or not the view is attached.
        View root = inflater.inflate(R.layout.history_event_header_item, parent, false);
        // parent must be non-null here, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoryEventHeaderItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The order author_text, date_text, status_text decides which id is reported when more
            // than one view is missing.
            id = R.id.author_text;
            MaterialTextView authorText = ViewBindings.findChildViewById(rootView, id);
            if (authorText == null) {
                break missingId;
            }

            id = R.id.date_text;
            MaterialTextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.status_text;
            MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // The root is cast to LinearLayoutCompat; any other root type throws
            // ClassCastException here.
            return new HistoryEventHeaderItemBinding((LinearLayoutCompat) rootView, authorText,
                    dateText, statusText);
        }
        // Example: if author_text exists but date_text does not, the loop breaks with id set to
        // R.id.date_text, and that full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
