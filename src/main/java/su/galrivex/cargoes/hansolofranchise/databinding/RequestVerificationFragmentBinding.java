/*
 * Binds the request_verification_fragment layout: a ScrollView root containing a code description,
 * a text input layout with its edit field, and two ProgressingButton instances for sending and
 * confirming the code. Both inflate overloads end in bind, which resolves the five children by
 * their camelCase IDs in a fixed order and builds the binding only when all are present. A missing
 * child stops the chain and surfaces as a NullPointerException carrying that child's resource
 * name.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import su.galrivex.cargoes.hansolofranchise.R;
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton;

/**
 * Представление подтверждения заявки
 */
public final class RequestVerificationFragmentBinding implements ViewBinding {
    /**
     * The ScrollView this binding wraps; it is only reachable through getRoot.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Текст описания кода
     */
    @NonNull
    public final TextView codeDescriptionText;

    /**
     * Поле для ввода кода
     */
    @NonNull
    public final TextInputEditText codeEdit;

    /**
     * Вью для ввода кода
     */
    @NonNull
    public final TextInputLayout codeInput;

    /**
     * Кнопка отправки кода
     */
    @NonNull
    public final ProgressingButton sendButton;

    /**
     * Кнопка подтверждения
     */
    @NonNull
    public final ProgressingButton verifyButton;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private RequestVerificationFragmentBinding(
        @NonNull ScrollView rootView,
        @NonNull TextView codeDescriptionText,
        @NonNull TextInputEditText codeEdit,
        @NonNull TextInputLayout codeInput,
        @NonNull ProgressingButton sendButton,
        @NonNull ProgressingButton verifyButton
    ) {
        this.rootView = rootView;
        this.codeDescriptionText = codeDescriptionText;
        this.codeEdit = codeEdit;
        this.codeInput = codeInput;
        this.sendButton = sendButton;
        this.verifyButton = verifyButton;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static RequestVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RequestVerificationFragmentBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.request_verification_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static RequestVerificationFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // IDs here are camelCase, unlike the snake_case IDs of the other layouts bound in this
            // package, so they change together with the layout's own ID names.
            id = R.id.codeDescriptionText;
            TextView codeDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (codeDescriptionText != null) {
                // codeEdit and codeInput are each looked up from the root rather than the edit
                // field through the input layout, so both IDs only need to sit somewhere below the
                // root.
                id = R.id.codeEdit;
                TextInputEditText codeEdit = ViewBindings.findChildViewById(rootView, id);
                if (codeEdit != null) {
                    id = R.id.codeInput;
                    TextInputLayout codeInput = ViewBindings.findChildViewById(rootView, id);
                    if (codeInput != null) {
                        id = R.id.sendButton;
                        // Both buttons use the app's own ProgressingButton class; the layout must
                        // declare that class or a subclass under these IDs or the typed assignment
                        // fails with ClassCastException.
                        ProgressingButton sendButton = ViewBindings.findChildViewById(rootView, id);
                        if (sendButton != null) {
                            id = R.id.verifyButton;
                            ProgressingButton verifyButton = ViewBindings.findChildViewById(rootView, id);
                            if (verifyButton != null) {
                                return new RequestVerificationFragmentBinding(
                                    (ScrollView) rootView,
                                    codeDescriptionText,
                                    codeEdit,
                                    codeInput,
                                    sendButton,
                                    verifyButton
                                );
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only through the break; for a missing verifyButton the message ends in
        // id/verifyButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
