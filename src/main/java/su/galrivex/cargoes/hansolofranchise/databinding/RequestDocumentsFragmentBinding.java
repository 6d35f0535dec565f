/*
 * Binds the request_documents_fragment layout, whose root is a SwipeRefreshLayout wrapping a
 * RecyclerView list. Both inflate overloads funnel into bind, which needs only one child lookup
 * because the swipe-refresh field is the root itself.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.galrivex.cargoes.hansolofranchise.R;

/**
 * Представление документов заявки
 */
public final class RequestDocumentsFragmentBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final RecyclerView list;

    /**
     * Refers to the same object as rootView; bind passes the root in both slots.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshView;

    private RequestDocumentsFragmentBinding(
        @NonNull SwipeRefreshLayout rootView,
        @NonNull RecyclerView list,
        @NonNull SwipeRefreshLayout swipeRefreshView
    ) {
        this.rootView = rootView;
        this.list = list;
        this.swipeRefreshView = swipeRefreshView;
    }

    @NonNull
    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RequestDocumentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RequestDocumentsFragmentBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing false to the inflater lets parent supply layout parameters without attaching;
        // attaching happens below only when asked, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.request_documents_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static RequestDocumentsFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Only list is looked up by ID; if it is absent, id still holds R.id.list and the message
        // names it.
        missingId: {
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list != null) {
                // The root must be a SwipeRefreshLayout or this cast throws ClassCastException
                // before the binding is built.
                SwipeRefreshLayout swipeRefreshView = (SwipeRefreshLayout) rootView;

                return new RequestDocumentsFragmentBinding(
                    (SwipeRefreshLayout) rootView,
                    list,
                    swipeRefreshView
                );
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
