package androidx.databinding;

/**
 * The component the data-binding compiler would write for this app. It is empty because every
 * binding adapter of the app is a static function, so no adapter instance has to be supplied.
 */
public interface DataBindingComponent {
}
