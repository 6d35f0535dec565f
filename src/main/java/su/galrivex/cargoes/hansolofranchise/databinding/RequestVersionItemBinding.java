/*
 * Binds the request_version_item layout, whose root is a MaterialCardView holding three text views
 * for creation date, status and version. inflate creates the card and passes it to bind. bind
 * finds the texts in order and builds the binding, or reports the first absent ID through a
 * NullPointerException.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

/**
 * Представление элемента списка, представляющего версию заявки
 */
public final class RequestVersionItemBinding implements ViewBinding {
    /**
     * The card itself, typed as MaterialCardView so getRoot returns it without a cast on the
     * caller's side.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialTextView creationDateText;

    /**
     * Looked up as R.id.status_text, the same ID name used in the request header layout; lookups
     * search only below this card's root, so the two do not clash.
     */
    @NonNull
    public final MaterialTextView statusText;

    @NonNull
    public final MaterialTextView versionText;

    private RequestVersionItemBinding(
        @NonNull MaterialCardView rootView,
        @NonNull MaterialTextView creationDateText,
        @NonNull MaterialTextView statusText,
        @NonNull MaterialTextView versionText
    ) {
        this.rootView = rootView;
        this.creationDateText = creationDateText;
        this.statusText = statusText;
        this.versionText = versionText;
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RequestVersionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RequestVersionItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The card is inflated detached; with attachToParent true it is then added to parent, so
        // parent must not be null in that case.
        View root = inflater.inflate(R.layout.request_version_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static RequestVersionItemBinding bind(@NonNull View rootView) {
        int id;
        // Order is creation_date_text, status_text, version_text; if the first two are found but
        // version_text is not, id ends as R.id.version_text and the thrown message names it.
        missingId: {
            id = R.id.creation_date_text;
            MaterialTextView creationDateText = ViewBindings.findChildViewById(rootView, id);
            if (creationDateText != null) {
                id = R.id.status_text;
                MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
                if (statusText != null) {
                    id = R.id.version_text;
                    MaterialTextView versionText = ViewBindings.findChildViewById(rootView, id);
                    if (versionText != null) {
                        return new RequestVersionItemBinding(
                            (MaterialCardView) rootView,
                            creationDateText,
                            statusText,
                            versionText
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
