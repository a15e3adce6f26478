// Stand-in for the Android data binding runtime (androidx.databinding, shrunk by R8 to short names),
// which no registry serves in this form: only the members this app calls.
package androidx.databinding;

/**
 * The binding component type (R8 name {@code f_2}). The app's binding classes only pass it along;
 * no member is called, so it declares none.
 */
public interface f_2 {
}
