package androidx.databinding;

/**
 * Written in the style of the data binding compiler's output: the runtime AAR refers to this
 * interface but does not ship it; the app's build generates it, empty when the app declares no
 * instance binding adapters.
 */
public interface DataBindingComponent {
}
