/*
 * Binds the request_header_item layout: a LinearLayoutCompat root with text views for contract,
 * date, number and status, a card around the status, a plain TextView for the obligatory flag and
 * a ComposeView for the rating. Inflation goes through inflate into bind. bind resolves the seven
 * children one after another and only calls the private constructor once all of them are found;
 * otherwise it throws with the name of the first one missing. The class keeps no state beyond
 * these final references.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

/**
 * Представление заголовка заявки
 */
public final class RequestHeaderItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final MaterialTextView contractText;

    @NonNull
    public final MaterialTextView dateText;

    /**
     * Declared as a plain TextView, unlike its MaterialTextView siblings; the lookup in bind is
     * typed to match, so the layout must hold at least a TextView under that ID.
     */
    @NonNull
    public final TextView isObligatory;

    @NonNull
    public final MaterialTextView numberText;

    /**
     * A ComposeView, so this slot of the header shows Jetpack Compose content set on it rather
     * than classic views.
     */
    @NonNull
    public final ComposeView ratingBar;

    @NonNull
    public final MaterialTextView statusText;

    /**
     * The card around the status; statusText is found by its own ID and is not reached through
     * this field.
     */
    @NonNull
    public final MaterialCardView statusView;

    private RequestHeaderItemBinding(
        @NonNull LinearLayoutCompat rootView,
        @NonNull MaterialTextView contractText,
        @NonNull MaterialTextView dateText,
        @NonNull TextView isObligatory,
        @NonNull MaterialTextView numberText,
        @NonNull ComposeView ratingBar,
        @NonNull MaterialTextView statusText,
        @NonNull MaterialCardView statusView
    ) {
        this.rootView = rootView;
        this.contractText = contractText;
        this.dateText = dateText;
        this.isObligatory = isObligatory;
        this.numberText = numberText;
        this.ratingBar = ratingBar;
        this.statusText = statusText;
        this.statusView = statusView;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static RequestHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RequestHeaderItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.request_header_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static RequestHeaderItemBinding bind(@NonNull View rootView) {
        int id;
        // The nested ifs walk contract_text, date_text, is_obligatory, number_text, rating_bar,
        // status_text and status_view in that order. id is overwritten before each lookup, so if
        // the first four are found and rating_bar is not, id ends as R.id.rating_bar and that name
        // goes into the exception.
        missingId: {
            id = R.id.contract_text;
            MaterialTextView contractText = ViewBindings.findChildViewById(rootView, id);
            if (contractText != null) {
                id = R.id.date_text;
                MaterialTextView dateText = ViewBindings.findChildViewById(rootView, id);
                if (dateText != null) {
                    id = R.id.is_obligatory;
                    TextView isObligatory = ViewBindings.findChildViewById(rootView, id);
                    if (isObligatory != null) {
                        id = R.id.number_text;
                        MaterialTextView numberText = ViewBindings.findChildViewById(rootView, id);
                        if (numberText != null) {
                            id = R.id.rating_bar;
                            // Each local is typed, so a view with the right ID but an unrelated
                            // class makes the assignment throw ClassCastException rather than
                            // yield null.
                            ComposeView ratingBar = ViewBindings.findChildViewById(rootView, id);
                            if (ratingBar != null) {
                                id = R.id.status_text;
                                MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
                                if (statusText != null) {
                                    id = R.id.status_view;
                                    MaterialCardView statusView = ViewBindings.findChildViewById(rootView, id);
                                    if (statusView != null) {
                                        return new RequestHeaderItemBinding(
                                            (LinearLayoutCompat) rootView,
                                            contractText,
                                            dateText,
                                            isObligatory,
                                            numberText,
                                            ratingBar,
                                            statusText,
                                            statusView
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
