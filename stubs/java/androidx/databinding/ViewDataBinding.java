// Stand-in for the Android data binding runtime (androidx.databinding, shrunk by R8 to short names),
// which no registry serves in this form: only the members this app calls.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base class of the generated bindings in com.zalsaro.common.databinding. It keeps the root view,
 * collects the views of a layout into the slots the binding asks for, records the binding on its
 * root view and runs pending bindings from the root view's message queue.
 *
 * <p>There is no generated layout-to-binding mapper here, so {@link #bind(Object, View, int)} only
 * finds a binding that was already built for the view (see {@link #setRootTag(View)}).
 */
public abstract class ViewDataBinding {

    /** Tag prefix that marks a view's slot when it has no id in the id map. */
    private static final String BINDING_NUMBER_PREFIX = "binding_";

    @Nullable
    private final Object bindingComponent;
    @NonNull
    private final View root;
    private boolean rebindScheduled;

    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                rebindScheduled = false;
            }
            executePendingBindings();
        }
    };

    /** Views included from other layouts; the app's layouts include none, so it is always null. */
    public static class i_2 {
    }

    protected ViewDataBinding(@Nullable Object bindingComponent, @NonNull View root,
            int localFieldCount) {
        this.bindingComponent = bindingComponent;
        this.root = root;
    }

    @NonNull
    public View getRoot() {
        return root;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, @Nullable Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /** Runs the bindings now if any are pending. */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /**
     * Schedules {@link #executePendingBindings()} once on the root view's message queue; a root
     * that is not attached to a window runs it once attached.
     */
    protected void requestRebind() {
        synchronized (this) {
            if (rebindScheduled) {
                return;
            }
            rebindScheduled = true;
        }
        root.post(rebindRunnable);
    }

    /**
     * Records this binding as the tag of its root view, so a later bind of that view returns it.
     * The generated bindings clear the root's layout tag just before calling this.
     */
    protected void setRootTag(@NonNull View view) {
        view.setTag(this);
    }

    /** The binding recorded on {@code view} by {@link #setRootTag(View)}, or null. */
    @Nullable
    static ViewDataBinding getBinding(@Nullable View view) {
        if (view == null) {
            return null;
        }
        Object tag = view.getTag();
        return tag instanceof ViewDataBinding ? (ViewDataBinding) tag : null;
    }

    /**
     * Inflates {@code layoutId} and returns the binding of its root.
     *
     * @throws IllegalArgumentException when no binding has been built for the inflated root (no
     *     generated mapper exists here to build one)
     */
    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater,
            int layoutId, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object bindingComponent) {
        View inflated = inflater.inflate(layoutId, parent, attachToParent);
        // With attachToParent, inflate returns the parent: the layout's root is its last child.
        View layoutRoot = attachToParent && parent != null && inflated == parent
                ? parent.getChildAt(parent.getChildCount() - 1)
                : inflated;
        return (T) bind(bindingComponent, layoutRoot, layoutId);
    }

    /**
     * The binding of {@code view}, the root of layout {@code layoutId}.
     *
     * @throws IllegalArgumentException when no binding has been built for the view
     */
    @NonNull
    protected static ViewDataBinding bind(@Nullable Object bindingComponent, @NonNull View view,
            int layoutId) {
        ViewDataBinding binding = getBinding(view);
        if (binding == null) {
            throw new IllegalArgumentException("No binding is built for layout 0x"
                    + Integer.toHexString(layoutId) + ": this data binding stand-in has no mapper");
        }
        return binding;
    }

    /**
     * Collects the views under {@code root} into an array of {@code numBindings} slots: slot 0 is
     * the root, a view whose id is a key of {@code viewsWithIds} goes to the slot mapped to that
     * id, and a view tagged {@code "binding_N"} goes to slot N. The first view found fills a slot.
     */
    @NonNull
    protected static Object[] mapBindings(@Nullable f_2 bindingComponent, @NonNull View root,
            int numBindings, @Nullable i_2 includes, @Nullable SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        if (numBindings > 0) {
            bindings[0] = root;
        }
        collect(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void collect(View view, Object[] bindings, @Nullable SparseIntArray viewsWithIds,
            boolean isRoot) {
        if (!isRoot) {
            int slot = -1;
            int id = view.getId();
            if (viewsWithIds != null && id != View.NO_ID) {
                slot = viewsWithIds.get(id, -1);
            }
            if (slot < 0) {
                Object tag = view.getTag();
                if (tag instanceof String && ((String) tag).startsWith(BINDING_NUMBER_PREFIX)) {
                    try {
                        slot = Integer.parseInt(((String) tag).substring(BINDING_NUMBER_PREFIX.length()));
                    } catch (NumberFormatException ignored) {
                        slot = -1;
                    }
                }
            }
            if (slot >= 0 && slot < bindings.length && bindings[slot] == null) {
                bindings[slot] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }
}
