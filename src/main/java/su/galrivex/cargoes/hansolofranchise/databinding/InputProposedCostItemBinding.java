/*
 * Binds the input_proposed_cost_item layout. Some ids map to plain views, and others map to
 * sub-layouts that are wrapped in their own binding types. inflate builds the tree and passes it
 * to bind. bind visits the seven ids in a fixed order. For a sub-layout it hands the found view to
 * that sub-layout's bind and keeps the result. It returns a binding only when every id is found;
 * otherwise it throws naming the first missing one.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton;

/**
 * {@link ViewBinding} implementation for the input_proposed_cost_item.xml layout resource.
 */
public final class InputProposedCostItemBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    /**
     * Nested binding, not a view: afterLoadingPriceView, expressPriceView and standardPriceView
     * share the CargoSummaryPriceViewBinding type and differ only by the id each was found under.
     */
    @NonNull
    public final CargoSummaryPriceViewBinding afterLoadingPriceView;

    @NonNull
    public final MaterialButton closeButton;

    @NonNull
    public final CargoSummaryPriceViewBinding expressPriceView;

    @NonNull
    public final MaterialTextView hintVatRate;

    /**
     * Nested binding for the proposed_cost_input sub-layout, built by
     * ProposedCostInputViewBinding.bind inside this class's bind.
     */
    @NonNull
    public final ProposedCostInputViewBinding proposedCostInput;

    @NonNull
    public final ProgressingButton sendOfferButton;

    @NonNull
    public final CargoSummaryPriceViewBinding standardPriceView;

    /**
     * Private, so instances come only from bind after all seven lookups and the four nested binds
     * have succeeded.
     */
    private InputProposedCostItemBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull CargoSummaryPriceViewBinding afterLoadingPriceView,
            @NonNull MaterialButton closeButton,
            @NonNull CargoSummaryPriceViewBinding expressPriceView,
            @NonNull MaterialTextView hintVatRate,
            @NonNull ProposedCostInputViewBinding proposedCostInput,
            @NonNull ProgressingButton sendOfferButton,
            @NonNull CargoSummaryPriceViewBinding standardPriceView) {
        this.rootView = rootView;
        this.afterLoadingPriceView = afterLoadingPriceView;
        this.closeButton = closeButton;
        this.expressPriceView = expressPriceView;
        this.hintVatRate = hintVatRate;
        this.proposedCostInput = proposedCostInput;
        this.sendOfferButton = sendOfferButton;
        this.standardPriceView = standardPriceView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static InputProposedCostItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputProposedCostItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params; attaching is done by
        // addView below.
        View root = inflater.inflate(R.layout.input_proposed_cost_item, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputProposedCostItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in field order, so the first missing id in that order is the one
            // reported, however many are missing.
            id = R.id.after_loading_price_view;
            // Found as a plain View because only its nested binding is kept; the raw view is
            // reached through that binding.
            View afterLoadingPriceView = ViewBindings.findChildViewById(rootView, id);
            CargoSummaryPriceViewBinding binding_afterLoadingPriceView;
            if (afterLoadingPriceView != null) {
                // Any exception thrown by the nested bind leaves this method directly rather than
                // through the missing-id path below.
                binding_afterLoadingPriceView = CargoSummaryPriceViewBinding.bind(afterLoadingPriceView);
            } else {
                // Only a missing view reaches this break; a view that is present but fails inside
                // the nested bind does not.
                break missingId;
            }

            id = R.id.close_button;
            MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.express_price_view;
            // Same pattern as after_loading_price_view: the view is found here and wrapped in its
            // own CargoSummaryPriceViewBinding.
            View expressPriceView = ViewBindings.findChildViewById(rootView, id);
            CargoSummaryPriceViewBinding binding_expressPriceView;
            if (expressPriceView != null) {
                binding_expressPriceView = CargoSummaryPriceViewBinding.bind(expressPriceView);
            } else {
                break missingId;
            }

            id = R.id.hint_vat_rate;
            MaterialTextView hintVatRate = ViewBindings.findChildViewById(rootView, id);
            if (hintVatRate == null) {
                break missingId;
            }

            id = R.id.proposed_cost_input;
            // Wrapped with ProposedCostInputViewBinding rather than the price binding used for the
            // three price views.
            View proposedCostInput = ViewBindings.findChildViewById(rootView, id);
            ProposedCostInputViewBinding binding_proposedCostInput;
            if (proposedCostInput != null) {
                binding_proposedCostInput = ProposedCostInputViewBinding.bind(proposedCostInput);
            } else {
                break missingId;
            }

            id = R.id.send_offer_button;
            // Looked up as the app's own ProgressingButton type, not a material button like
            // close_button.
            ProgressingButton sendOfferButton = ViewBindings.findChildViewById(rootView, id);
            if (sendOfferButton == null) {
                break missingId;
            }

            id = R.id.standard_price_view;
            // The last of the three price sub-layouts, bound the same way as the other two.
            View standardPriceView = ViewBindings.findChildViewById(rootView, id);
            CargoSummaryPriceViewBinding binding_standardPriceView;
            if (standardPriceView != null) {
                binding_standardPriceView = CargoSummaryPriceViewBinding.bind(standardPriceView);
            } else {
                break missingId;
            }

            // The root must be a LinearLayoutCompat, or this cast throws ClassCastException. The
            // nested bindings are passed in place of their raw views.
            return new InputProposedCostItemBinding((LinearLayoutCompat) rootView,
                    binding_afterLoadingPriceView, closeButton, binding_expressPriceView,
                    hintVatRate, binding_proposedCostInput, sendOfferButton,
                    binding_standardPriceView);
        }
        // Example: if after_loading_price_view and close_button are found but express_price_view
        // is not, id holds R.id.express_price_view, and later ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
