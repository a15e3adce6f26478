/*
 * Fills the tablet alert binding's view fields from one pass over the inflated tree, and tracks a
 * single dirty bit for rebinding. The public constructor has mapBindings collect views into an
 * array indexed by sViewsWithIds, and the private one casts each slot to its field type. The
 * binding holds no variables or expressions, so invalidateAll sets the bit and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it; all three lock on the binding
 * itself.
 */
package com.zalsaro.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.zalsaro.common.R;
import com.zalsaro.common.dialog.ResizeButtonLinearLayout;

public class CommonDialogTabletAlertBindingImpl extends CommonDialogTabletAlertBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; for example R.id.ok maps to slot 6, so bindings[6] is cast to the ok
        // Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.resizeButtonLinearLayout, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.bottomButtons, 4);
        sViewsWithIds.put(R.id.cancel, 5);
        sViewsWithIds.put(R.id.ok, 6);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public CommonDialogTabletAlertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CommonDialogTabletAlertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: bottomButtons takes slot
        // 4, message slot 3 and resizeButtonLinearLayout slot 1.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (Button) bindings[5]
            , (TextView) bindings[3]
            , (Button) bindings[6]
            , (ResizeButtonLinearLayout) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with one bit, so that a first pass is
        // pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
