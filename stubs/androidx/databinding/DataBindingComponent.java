// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, not served here).
// The compiler generates getters for binding adapters into it; this project has none.
package androidx.databinding;

public interface DataBindingComponent {
}
