package android.databinding;

/**
 * The component interface that data binding 1.x generates into an app; this app's bindings use no
 * binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
