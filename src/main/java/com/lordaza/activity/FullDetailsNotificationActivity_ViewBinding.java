/*
 * Connects FullDetailsNotificationActivity's @BindView fields to views in a layout and releases
 * them again. The constructor looks up each view by id and checks its type, and unbind nulls the
 * same fields so the activity stops holding them. The one-argument constructor searches the
 * window's decor view, so the content view has to be set first, as onCreate does with
 * setContentView before ButterKnife.bind.
 */
package com.lordaza.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordaza.R;

public class FullDetailsNotificationActivity_ViewBinding implements Unbinder {
    private FullDetailsNotificationActivity target;

    @UiThread
    public FullDetailsNotificationActivity_ViewBinding(FullDetailsNotificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FullDetailsNotificationActivity_ViewBinding(FullDetailsNotificationActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from source or the
        // view has a different type, so a layout change has to keep all eight ids.
        target.web_notice = Utils.findRequiredViewAsType(source, R.id.web_notice, "field 'web_notice'", WebView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.llAttachment = Utils.findRequiredViewAsType(source, R.id.llAttachment, "field 'llAttachment'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.viewAttachment = Utils.findRequiredViewAsType(source, R.id.viewAttachment, "field 'viewAttachment'", TextView.class);
        target.imgAttachment = Utils.findRequiredViewAsType(source, R.id.imgAttachment, "field 'imgAttachment'", ImageView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FullDetailsNotificationActivity target = this.target;
        // A second unbind throws instead of running, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.web_notice = null;
        target.tv_time = null;
        target.llAttachment = null;
        target.tv_title = null;
        target.viewAttachment = null;
        target.imgAttachment = null;
        target.toolBar = null;
        target.card = null;
    }
}
