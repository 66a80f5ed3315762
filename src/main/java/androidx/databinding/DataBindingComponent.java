package androidx.databinding;

/** Getters for instance binding adapters; every binding adapter of the app is static, so none. */
public interface DataBindingComponent {
}
