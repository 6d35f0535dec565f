/*
 * Binds the hint_text_item layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind looks up each required child by id and either returns a filled binding or
 * throws an exception that names the first child it could not find. All fields are final, so one
 * binding stays tied to one view tree for its whole life.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

/**
 * {@link ViewBinding} implementation for the hint_text_item.xml layout resource.
 */
public final class HintTextItemBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayoutCompat hintContainer;

    @NonNull
    public final AppCompatImageView infoImage;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * Private, so every instance comes from bind after all three child lookups have succeeded.
     */
    private HintTextItemBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat hintContainer, @NonNull AppCompatImageView infoImage,
            @NonNull MaterialTextView titleText) {
        this.rootView = rootView;
        this.hintContainer = hintContainer;
        this.infoImage = infoImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static HintTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached anywhere and gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HintTextItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, so the inflater uses parent only to build layout
        // params; attaching is done by addView below, before binding.
        View root = inflater.inflate(R.layout.hint_text_item, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HintTextItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Children are checked in this order, so when several are missing only the first one,
            // starting with hint_container, is reported.
            id = R.id.hint_container;
            LinearLayoutCompat hintContainer = ViewBindings.findChildViewById(rootView, id);
            if (hintContainer == null) {
                break missingId;
            }

            id = R.id.info_image;
            AppCompatImageView infoImage = ViewBindings.findChildViewById(rootView, id);
            if (infoImage == null) {
                break missingId;
            }

            id = R.id.title_text;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root must be a LinearLayoutCompat; a root of another type fails here with
            // ClassCastException instead of the missing-view message.
            return new HintTextItemBinding((LinearLayoutCompat) rootView, hintContainer, infoImage,
                    titleText);
        }
        // Example: if hint_container and info_image are found but title_text is not, id still
        // holds R.id.title_text, and the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
