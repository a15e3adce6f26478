// Written by hand in the form the data binding compiler generates (no annotation processor runs in this
// build): the app declares no binding adapters, so the component has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
