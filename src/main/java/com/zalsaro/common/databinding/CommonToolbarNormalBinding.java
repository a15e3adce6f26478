/*
 * Holds the views of the common_toolbar_normal layout as final fields: the toolbar, its title, the
 * back, delete and purchaseHistory images, and the searchParent container. It creates instances
 * either by inflating that layout or by binding an existing view of it. Factory overloads without
 * a component forward with DataBindingUtil.getDefaultComponent() to the overloads that take one.
 */
package com.zalsaro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zalsaro.common.R;

public abstract class CommonToolbarNormalBinding extends ViewDataBinding {

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView delete;

    @NonNull
    public final ImageView purchaseHistory;

    @NonNull
    public final RelativeLayout searchParent;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    /**
     * A subclass resolves all six views and passes them in; none can change afterwards, since the
     * fields are final.
     */
    public CommonToolbarNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView back, ImageView delete, ImageView purchaseHistory, RelativeLayout searchParent,
        TextView title, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.delete = delete;
        this.purchaseHistory = purchaseHistory;
        this.searchParent = searchParent;
        this.title = title;
        this.toolbar = toolbar;
    }

    @NonNull
    public static CommonToolbarNormalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the toolbar tree is added to root; with false it is returned
        // detached, and root is used only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonToolbarNormalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.common_toolbar_normal, root, attachToRoot, component);
    }

    @NonNull
    public static CommonToolbarNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonToolbarNormalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is used, so the caller must add the returned view to a container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.common_toolbar_normal, null, false, component);
    }

    public static CommonToolbarNormalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonToolbarNormalBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be a root inflated from common_toolbar_normal; the result is cast to
        // this type.
        return (CommonToolbarNormalBinding)bind(component, view, R.layout.common_toolbar_normal);
    }
}
