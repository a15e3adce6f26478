// Stand-in for the Android data binding runtime (androidx.databinding, shrunk by R8 to short names),
// which no registry serves in this form: only the members this app calls.
package androidx.databinding;

import androidx.annotation.Nullable;

/** The binding utility (R8 name {@code g_2}); the app calls only {@link #g()}. */
public final class g_2 {

    private g_2() {
    }

    /** The default binding component; none is set in this app, so this returns null. */
    @Nullable
    public static f_2 g() {
        return null;
    }
}
