// Stand-in for androidx.databinding.DataBindingComponent (made by the data-binding compiler, which is not
// used here): the component type the bindings take; no binding adapter here needs an instance.
package androidx.databinding;

public interface DataBindingComponent {
}
