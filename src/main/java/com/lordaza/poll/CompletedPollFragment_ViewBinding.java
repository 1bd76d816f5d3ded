/*
 * Fills CompletedPollFragment's view fields from the inflated layout and wires the close icon's
 * click, then undoes both on unbind. The constructor looks up each id in source and fails with an
 * exception naming the field when a view is missing or of the wrong type. The close icon is kept
 * in view7f0a07c6 so unbind can detach its listener later.
 */
package com.lordaza.poll;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordaza.R;

public class CompletedPollFragment_ViewBinding implements Unbinder {
    private CompletedPollFragment target;

    private View view7f0a07c6;

    @UiThread
    public CompletedPollFragment_ViewBinding(final CompletedPollFragment target, View source) {
        this.target = target;

        View view;
        target.ReVoting = Utils.findRequiredViewAsType(source, R.id.Re_Voting, "field 'ReVoting'", RecyclerView.class);
        target.lin_ps_load = Utils.findRequiredViewAsType(source, R.id.lin_ps_load, "field 'lin_ps_load'", LinearLayout.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
        target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.linLayNoData, "field 'linLayNoData'", LinearLayout.class);
        target.relativeSearchCart = Utils.findRequiredViewAsType(source, R.id.relativeSearchCart, "field 'relativeSearchCart'", RelativeLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        // The close icon is looked up untyped first because the same view serves both the field
        // and the click method, and is then cast.
        view = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'imgClose'");
        target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
        view7f0a07c6 = view;
        // Clicks go through ImgCloseClickListener to the fragment's imgClose method.
        view.setOnClickListener(new ImgCloseClickListener(target));
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rel_root = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'rel_root'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CompletedPollFragment target = this.target;
        // Only one unbind is allowed, since the first call nulls target and a second one throws
        // here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ReVoting = null;
        target.lin_ps_load = null;
        target.noData = null;
        target.linLayNoData = null;
        target.relativeSearchCart = null;
        target.etSearch = null;
        target.imgClose = null;
        target.imgIcon = null;
        target.swipeRefreshLayout = null;
        target.rel_root = null;

        // Detaching the listener drops its reference to the fragment along with the view
        // reference.
        view7f0a07c6.setOnClickListener(null);
        view7f0a07c6 = null;
    }
}
