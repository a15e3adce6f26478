/*
 * Binds the common_empty_view_network_not_connect layout, making its image, title, message and ok
 * views final fields. Static inflate and bind factories create instances from a LayoutInflater or
 * from an existing root view. Each overload lacking a component forwards with
 * DataBindingUtil.getDefaultComponent(), so the overloads that take a component do the actual work
 * through ViewDataBinding.
 */
package com.zalsaro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zalsaro.common.R;

public abstract class CommonEmptyViewNetworkNotConnectBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView message;

    @NonNull
    public final Button ok;

    @NonNull
    public final TextView title;

    /**
     * Called by a subclass after it has found the four views; _localFieldCount is passed to
     * ViewDataBinding to size its observed-field table.
     */
    public CommonEmptyViewNetworkNotConnectBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView image, TextView message, Button ok, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.message = message;
        this.ok = ok;
        this.title = title;
    }

    @NonNull
    public static CommonEmptyViewNetworkNotConnectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Root is optional; with attachToRoot false and a non-null root, root still supplies
        // layout parameters to the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonEmptyViewNetworkNotConnectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.common_empty_view_network_not_connect, root, attachToRoot, component);
    }

    @NonNull
    public static CommonEmptyViewNetworkNotConnectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonEmptyViewNetworkNotConnectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the view comes back detached and without parent layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.common_empty_view_network_not_connect, null, false, component);
    }

    public static CommonEmptyViewNetworkNotConnectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonEmptyViewNetworkNotConnectBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Looks the binding up by R.layout.common_empty_view_network_not_connect and casts the
        // result to this type.
        return (CommonEmptyViewNetworkNotConnectBinding)bind(component, view, R.layout.common_empty_view_network_not_connect);
    }
}
