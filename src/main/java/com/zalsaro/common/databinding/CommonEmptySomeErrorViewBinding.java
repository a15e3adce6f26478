/*
 * Gives typed access to the image, title, message and ok views of the common_empty_some_error_view
 * layout. It creates the binding either by inflating that layout or by binding a view already
 * inflated from it. Inflate and bind overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent() before delegating.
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

public abstract class CommonEmptySomeErrorViewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView message;

    @NonNull
    public final Button ok;

    @NonNull
    public final TextView title;

    /**
     * Subclasses resolve the four views and hand them in; the references are final, so they cannot
     * be repointed after construction.
     */
    public CommonEmptySomeErrorViewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView image, TextView message, Button ok, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.message = message;
        this.ok = ok;
        this.title = title;
    }

    @NonNull
    public static CommonEmptySomeErrorViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true the inflated tree is added under root; otherwise root, when
        // given, only lends layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonEmptySomeErrorViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.common_empty_some_error_view, root, attachToRoot, component);
    }

    @NonNull
    public static CommonEmptySomeErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonEmptySomeErrorViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the caller decides where the view goes.
        return ViewDataBinding.inflateInternal(inflater, R.layout.common_empty_some_error_view, null, false, component);
    }

    public static CommonEmptySomeErrorViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonEmptySomeErrorViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in has to be the root of a common_empty_some_error_view layout for the
        // cast to this type to hold.
        return (CommonEmptySomeErrorViewBinding)bind(component, view, R.layout.common_empty_some_error_view);
    }
}
