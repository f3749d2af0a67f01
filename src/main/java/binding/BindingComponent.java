package binding;

/**
 * Handed to every binding and mapper call. The app's bindings call their adapters statically, so it
 * carries nothing; the inflate helper passes null.
 */
public interface BindingComponent {
}
