/*
 * Binds the initialization_fragment layout, a FrameLayout root with one required ProgressBar.
 * inflate creates the tree and hands it to bind. bind returns a binding only if the loading_view
 * child is found, and otherwise throws naming that id.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.galrivex.cargoes.hansolofranchise.R;

/**
 * {@link ViewBinding} implementation for the initialization_fragment.xml layout resource.
 */
public final class InitializationFragmentBinding implements ViewBinding {
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar loadingView;

    /**
     * Private, so a binding is only made by bind once loading_view has been found.
     */
    private InitializationFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull ProgressBar loadingView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InitializationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InitializationFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; parent, if given, only shapes layout params, and attaching is
        // done by addView below.
        View root = inflater.inflate(R.layout.initialization_fragment, parent, false);
        // Needs a non-null parent when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InitializationFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.loading_view;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new InitializationFragmentBinding((FrameLayout) rootView, loadingView);
        }
        // Only loading_view can be missing here, so when this line runs id is always
        // R.id.loading_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
