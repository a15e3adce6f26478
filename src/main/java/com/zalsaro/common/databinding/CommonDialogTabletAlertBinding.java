/*
 * Exposes the six named views of the common_dialog_tablet_alert layout as final fields, and offers
 * static factories that either inflate that layout or wrap a view already inflated from it.
 * Overloads without a component argument supply DataBindingUtil.getDefaultComponent() and forward
 * to the overload that takes one, which passes the layout id to ViewDataBinding. The fields are
 * assigned once in the constructor, so each binding stays tied to the view tree it was created
 * for.
 */
package com.zalsaro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zalsaro.common.R;
import com.zalsaro.common.dialog.ResizeButtonLinearLayout;

public abstract class CommonDialogTabletAlertBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bottomButtons;

    @NonNull
    public final Button cancel;

    @NonNull
    public final TextView message;

    @NonNull
    public final Button ok;

    @NonNull
    public final ResizeButtonLinearLayout resizeButtonLinearLayout;

    @NonNull
    public final TextView title;

    /**
     * Receives views a subclass has already looked up; _localFieldCount goes to ViewDataBinding,
     * which sizes its table of observed fields from it.
     */
    public CommonDialogTabletAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout bottomButtons, Button cancel, TextView message, Button ok,
        ResizeButtonLinearLayout resizeButtonLinearLayout, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomButtons = bottomButtons;
        this.cancel = cancel;
        this.message = message;
        this.ok = ok;
        this.resizeButtonLinearLayout = resizeButtonLinearLayout;
        this.title = title;
    }

    @NonNull
    public static CommonDialogTabletAlertBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the new view is added to root; when false, root only supplies
        // layout parameters and the view is returned detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonDialogTabletAlertBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.common_dialog_tablet_alert, root, attachToRoot, component);
    }

    @NonNull
    public static CommonDialogTabletAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonDialogTabletAlertBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root view has no parent layout
        // parameters until the caller adds it to a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.common_dialog_tablet_alert, null, false, component);
    }

    public static CommonDialogTabletAlertBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonDialogTabletAlertBinding bind(@NonNull View view, @Nullable Object component) {
        return (CommonDialogTabletAlertBinding)bind(component, view, R.layout.common_dialog_tablet_alert);
    }
}
