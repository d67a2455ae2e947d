package androidx.databinding;

/**
 * Holds the instance binding adapters of the app's layouts. The app has none (its one binding
 * adapter is static), so the interface is empty.
 */
public interface DataBindingComponent {
}
