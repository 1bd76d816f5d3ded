/*
 * Looks up the four views that MembershipPlanHistoryActivity declares with @BindView, checking
 * each one's type, and clears them in unbind. The one-argument constructor searches the activity's
 * decor view, so it only works after the layout has been set.
 */
package com.lordaza.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordaza.R;

public class MembershipPlanHistoryActivity_ViewBinding implements Unbinder {
    private MembershipPlanHistoryActivity target;

    @UiThread
    public MembershipPlanHistoryActivity_ViewBinding(MembershipPlanHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MembershipPlanHistoryActivity_ViewBinding(MembershipPlanHistoryActivity target, View source) {
        this.target = target;

        // Each lookup is independent of the others; a missing id or a wrong view type throws an
        // exception that names the field.
        target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
        target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.linLayNoData, "field 'linLayNoData'", LinearLayout.class);
        target.recyler_history = Utils.findRequiredViewAsType(source, R.id.recyler_history, "field 'recyler_history'", RecyclerView.class);
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MembershipPlanHistoryActivity target = this.target;
        // Guards against a second unbind, since the first one clears target before nulling the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noData = null;
        target.linLayNoData = null;
        target.recyler_history = null;
        target.imgIcon = null;
    }
}
