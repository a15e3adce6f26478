/*
 * Wraps the common_mobile_fragment_empty layout, which exposes no named views, so the type carries
 * only the layout id used by its inflate and bind factories. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the ones that take a component.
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

public abstract class CommonMobileFragmentEmptyBinding extends ViewDataBinding {

    /**
     * Has no view fields to set; only the base class state is initialized.
     */
    public CommonMobileFragmentEmptyBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CommonMobileFragmentEmptyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false returns it detached, with root
        // used only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonMobileFragmentEmptyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.common_mobile_fragment_empty, root, attachToRoot, component);
    }

    @NonNull
    public static CommonMobileFragmentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonMobileFragmentEmptyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes no parent, so the returned view has no parent layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.common_mobile_fragment_empty, null, false, component);
    }

    public static CommonMobileFragmentEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonMobileFragmentEmptyBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Resolves the binding for a view inflated from common_mobile_fragment_empty and casts it
        // to this type.
        return (CommonMobileFragmentEmptyBinding)bind(component, view, R.layout.common_mobile_fragment_empty);
    }
}
