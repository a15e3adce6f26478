/*
 * Completes the network-not-connect binding by collecting its views in one tree walk and handing
 * them to the parent's final fields. There are no variables or observed fields, so the rebinding
 * state is one dirty bit. invalidateAll raises it and requests a rebind, executeBindings lowers it
 * without changing any view, and hasPendingBindings reports whether it is raised. Reads and writes
 * of the bit hold the binding's own monitor.
 */
package com.zalsaro.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.zalsaro.common.R;

public class CommonEmptyViewNetworkNotConnectBindingImpl extends CommonEmptyViewNetworkNotConnectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to a slot index; slot 0 stays reserved for the root.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.ok, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public CommonEmptyViewNetworkNotConnectBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // Array length 5 covers slot 0 plus the four mapped ids; a slot above 4 would fall outside
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommonEmptyViewNetworkNotConnectBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // No fields are observed, so the local field count is 0; slots are reordered to match the
        // parent's image, message, ok, title parameters.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (Button) bindings[4]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
