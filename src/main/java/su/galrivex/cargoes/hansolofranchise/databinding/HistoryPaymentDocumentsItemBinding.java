/*
 * Binds the history_payment_documents_item layout to its two text views under a LinearLayoutCompat
 * root. inflate creates the tree and passes it to bind. bind looks up no_vat_description_text and
 * then vat_description_text, and returns a binding only when both are present. Otherwise it throws
 * with the resource name of the first one it could not find.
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
 * {@link ViewBinding} implementation for the history_payment_documents_item.xml layout resource.
 */
public final class HistoryPaymentDocumentsItemBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    @NonNull
    public final MaterialTextView noVatDescriptionText;

    @NonNull
    public final MaterialTextView vatDescriptionText;

    /**
     * Private, so every instance comes from bind after both lookups have succeeded.
     */
    private HistoryPaymentDocumentsItemBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull MaterialTextView noVatDescriptionText,
            @NonNull MaterialTextView vatDescriptionText) {
        this.rootView = rootView;
        this.noVatDescriptionText = noVatDescriptionText;
        this.vatDescriptionText = vatDescriptionText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static HistoryPaymentDocumentsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is left detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistoryPaymentDocumentsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only shapes the layout params; attaching is done by
        // addView below.
        View root = inflater.inflate(R.layout.history_payment_documents_item, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoryPaymentDocumentsItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // no_vat_description_text is checked first, so if both views are missing it is the one
            // named in the message.
            id = R.id.no_vat_description_text;
            MaterialTextView noVatDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (noVatDescriptionText == null) {
                break missingId;
            }

            id = R.id.vat_description_text;
            MaterialTextView vatDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (vatDescriptionText == null) {
                break missingId;
            }

            // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
            return new HistoryPaymentDocumentsItemBinding((LinearLayoutCompat) rootView,
                    noVatDescriptionText, vatDescriptionText);
        }
        // Example: with no_vat_description_text present and vat_description_text absent, id holds
        // R.id.vat_description_text, and its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
