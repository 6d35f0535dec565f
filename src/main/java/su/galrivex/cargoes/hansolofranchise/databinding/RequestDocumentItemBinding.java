/*
 * Gives typed access to the request_document_item layout: a LinearLayoutCompat root holding text
 * views for comment, name and receipt information, plus a FlexboxLayout for statuses. The inflate
 * overloads build the view tree and pass it to bind. bind resolves the four children in a fixed
 * order and throws if any is absent, so a constructed binding never holds a null field.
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

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

/**
 * Представление элемента списка, представляющего документ заявки
 */
public final class RequestDocumentItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final MaterialTextView commentText;

    @NonNull
    public final MaterialTextView nameText;

    @NonNull
    public final MaterialTextView receiptInformationText;

    /**
     * A FlexboxLayout, which wraps its children onto further rows when one row fills.
     */
    @NonNull
    public final FlexboxLayout statusesView;

    private RequestDocumentItemBinding(
        @NonNull LinearLayoutCompat rootView,
        @NonNull MaterialTextView commentText,
        @NonNull MaterialTextView nameText,
        @NonNull MaterialTextView receiptInformationText,
        @NonNull FlexboxLayout statusesView
    ) {
        this.rootView = rootView;
        this.commentText = commentText;
        this.nameText = nameText;
        this.receiptInformationText = receiptInformationText;
        this.statusesView = statusesView;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and stays
     * detached.
     */
    @NonNull
    public static RequestDocumentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RequestDocumentItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is false even when attachToParent is true, so the inflater only uses parent
        // for layout parameters and the explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.request_document_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static RequestDocumentItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run comment_text, name_text, receipt_information_text, statuses_view; the first
        // that returns null leaves its ID in id and the break below reaches the throw, so only
        // that one view is reported even if later ones are also missing.
        missingId: {
            id = R.id.comment_text;
            MaterialTextView commentText = ViewBindings.findChildViewById(rootView, id);
            if (commentText != null) {
                id = R.id.name_text;
                MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
                if (nameText != null) {
                    id = R.id.receipt_information_text;
                    MaterialTextView receiptInformationText = ViewBindings.findChildViewById(rootView, id);
                    if (receiptInformationText != null) {
                        id = R.id.statuses_view;
                        FlexboxLayout statusesView = ViewBindings.findChildViewById(rootView, id);
                        if (statusesView != null) {
                            return new RequestDocumentItemBinding(
                                (LinearLayoutCompat) rootView,
                                commentText,
                                nameText,
                                receiptInformationText,
                                statusesView
                            );
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the int ID back into its package:type/entry name, so a missing
        // comment_text gives a message ending in id/comment_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
