/*
 * Wraps the request_details_tabs_fragment layout in a typed holder for its root ConstraintLayout,
 * an included error view, a progress bar, a tab strip and a ViewPager2. Callers either inflate the
 * layout through one of the two inflate overloads or pass an already inflated view to bind. Both
 * paths end in bind, which looks up each child by ID and only then calls the private constructor,
 * so every public field is non-null once an instance exists.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import su.galrivex.cargoes.hansolofranchise.R;

/**
 * Представление вкладок связанных с заявкой
 */
public final class RequestDetailsTabsFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the binding of the included error layout rather than a raw view, so callers reach that
     * layout's children through it.
     */
    @NonNull
    public final ErrorViewBinding errorView;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    private RequestDetailsTabsFragmentBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ErrorViewBinding errorView,
        @NonNull ProgressBar loadingView,
        @NonNull TabLayout tabLayout,
        @NonNull ViewPager2 viewPager
    ) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.loadingView = loadingView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RequestDetailsTabsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so the parent only supplies layout parameters, then adds the
     * view itself when attachToParent is true; parent must then be non-null or addView throws a
     * NullPointerException.
     */
    @NonNull
    public static RequestDetailsTabsFragmentBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.request_details_tabs_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static RequestDetailsTabsFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id, so a missing child drops out of this labelled
        // block with id naming that child; for example, a missing tab_layout after error_view and
        // loading_view were found leaves id at R.id.tab_layout.
        missingId: {
            id = R.id.error_view;
            View errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView != null) {
                ErrorViewBinding bindingErrorView = ErrorViewBinding.bind(errorView);
                id = R.id.loading_view;
                ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
                if (loadingView != null) {
                    id = R.id.tab_layout;
                    TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
                    if (tabLayout != null) {
                        id = R.id.view_pager;
                        ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                        if (viewPager != null) {
                            // The cast assumes the layout's root is a ConstraintLayout; a
                            // different root type throws ClassCastException here.
                            return new RequestDetailsTabsFragmentBinding(
                                (ConstraintLayout) rootView,
                                bindingErrorView,
                                loadingView,
                                tabLayout,
                                viewPager
                            );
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
