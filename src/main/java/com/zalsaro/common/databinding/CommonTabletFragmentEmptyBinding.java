/*
 * Wraps the common_tablet_fragment_empty layout, which has no named views, so apart from the base
 * class this type supplies only static factories tied to that layout id. Overloads that take no
 * component forward with DataBindingUtil.getDefaultComponent().
 */
package com.zalsaro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zalsaro.common.R;

public abstract class CommonTabletFragmentEmptyBinding extends ViewDataBinding {

    /**
     * Forwards straight to ViewDataBinding; there are no views for this layer to store.
     */
    public CommonTabletFragmentEmptyBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CommonTabletFragmentEmptyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the inflated view to root only when attachToRoot is true; otherwise root, if
        // non-null, only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonTabletFragmentEmptyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.common_tablet_fragment_empty, root, attachToRoot, component);
    }

    @NonNull
    public static CommonTabletFragmentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonTabletFragmentEmptyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent, leaving placement to the caller.
        return ViewDataBinding.inflateInternal(inflater, R.layout.common_tablet_fragment_empty, null, false, component);
    }

    public static CommonTabletFragmentEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonTabletFragmentEmptyBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Expects the root of a common_tablet_fragment_empty layout and casts the found binding to
        // this type.
        return (CommonTabletFragmentEmptyBinding)bind(component, view, R.layout.common_tablet_fragment_empty);
    }
}
