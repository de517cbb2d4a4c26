package androidx.databinding;

/**
 * The component handed to bindings for binding adapters that are instance methods; the app
 * declares none, so it has no members.
 */
public interface DataBindingComponent {
}
