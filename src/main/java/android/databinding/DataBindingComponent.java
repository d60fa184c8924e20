package android.databinding;

/**
 * The component handed to bindings. The app's layouts use no binding adapters, so it declares
 * nothing.
 */
public interface DataBindingComponent {
}
