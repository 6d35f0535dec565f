/*
 * Binds a history_documents_item view whose root is also the only bound view. bind checks the root
 * for null, casts it once, and stores that same object both as the root and as the text field.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

/**
 * {@link ViewBinding} implementation for the history_documents_item.xml layout resource.
 */
public final class HistoryDocumentsItemBinding implements ViewBinding {
    private final MaterialTextView rootView;

    @NonNull
    public final MaterialTextView text;

    private HistoryDocumentsItemBinding(@NonNull MaterialTextView rootView,
            @NonNull MaterialTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public MaterialTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static HistoryDocumentsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistoryDocumentsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; it must be non-null when attachToParent is true,
        // because addView is then called on it.
        View root = inflater.inflate(R.layout.history_documents_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoryDocumentsItemBinding bind(@NonNull View rootView) {
        // Checked explicitly because no child lookup follows that would otherwise fail on a null
        // root; the message is just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout's root must be a MaterialTextView, or this cast throws ClassCastException;
        // text and rootView end up as the same object.
        MaterialTextView text = (MaterialTextView) rootView;

        return new HistoryDocumentsItemBinding((MaterialTextView) rootView, text);
    }
}
