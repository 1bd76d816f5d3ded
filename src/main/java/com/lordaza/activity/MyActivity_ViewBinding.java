/*
 * Wires MyActivity's views from a layout and ties the btnClearActivity button to the activity's
 * btnClearActivity method, then undoes both in unbind. Besides the typed field lookups, it keeps
 * the button in view7f0a040b so that unbind can detach the click listener, which would otherwise
 * still reference the activity.
 */
package com.lordaza.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordaza.R;

public class MyActivity_ViewBinding implements Unbinder {
    private MyActivity target;

    private View view7f0a040b;

    @UiThread
    public MyActivity_ViewBinding(MyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyActivity_ViewBinding(final MyActivity target, View source) {
        this.target = target;

        View view;
        target.relLayData = Utils.findRequiredViewAsType(source, R.id.relLayData, "field 'relLayData'", RelativeLayout.class);
        target.progressActivity = Utils.findRequiredViewAsType(source, R.id.progressActivity, "field 'progressActivity'", LinearLayout.class);
        target.rvMyActivity = Utils.findRequiredViewAsType(source, R.id.rvMyActivity, "field 'rvMyActivity'", RecyclerView.class);
        target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.linLayNoData, "field 'linLayNoData'", LinearLayout.class);
        // The field tvNoData is bound to the layout id tv_no_data, so renaming either one means
        // updating this lookup.
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        // The button is fetched untyped first so the same View can be cast into the field and also
        // given the click listener; the error text names both the field and the method.
        view = Utils.findRequiredView(source, R.id.btnClearActivity, "field 'btnClearActivity' and method 'btnClearActivity'");
        target.btnClearActivity = Utils.castView(view, R.id.btnClearActivity, "field 'btnClearActivity'", Button.class);
        view7f0a040b = view;
        // DebouncingOnClickListener filters rapid repeated taps before doClick forwards the event
        // to target.btnClearActivity().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClearActivity();
            }
        });
        target.swipeActivity = Utils.findRequiredViewAsType(source, R.id.swipeActivity, "field 'swipeActivity'", SwipeRefreshLayout.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relLayData = null;
        target.progressActivity = null;
        target.rvMyActivity = null;
        target.linLayNoData = null;
        target.tvNoData = null;
        target.btnClearActivity = null;
        target.swipeActivity = null;
        target.toolBar = null;

        // The listener is removed before the reference is dropped; in the other order there would
        // be nothing left to detach it from.
        view7f0a040b.setOnClickListener(null);
        view7f0a040b = null;
    }
}
