package androidx.databinding;

/**
 * What the data binding compiler generates: every binding adapter of the app is static, so the
 * component has no getters.
 */
public interface DataBindingComponent {
}
