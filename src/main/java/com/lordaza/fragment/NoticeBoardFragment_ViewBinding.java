/*
 * Connects NoticeBoardFragment's layout to its fields and click handlers. The constructor looks up
 * each view by id in the given root, stores it on the fragment, and wires four filter chips to
 * LastMonth, RecentDay, ThisMonth and Custom. unbind undoes this exactly once, clearing the
 * fragment's fields and removing the chip listeners. The binding keeps its own references to the
 * chip views so their listeners can still be removed after the fragment's fields are cleared.
 */
package com.lordaza.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordaza.R;
import com.lordaza.utils.FincasysEditText;
import com.lordaza.utils.FincasysTextView;

/**
 * Binds NoticeBoardFragment's view fields and its four filter chips' clicks.
 */
public class NoticeBoardFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by the first unbind; a null here is how a second unbind is
     * detected.
     */
    private NoticeBoardFragment target;
    /**
     * Kept apart from the fragment's lyt_this_month so unbind can detach its listener after that
     * field is nulled; the other three view_ fields work the same way.
     */
    private View view_lyt_this_month;
    private View view_lyt_last_month;
    private View view_lyt_custom;
    private View view_lyt_recent_days;

    @UiThread
    public NoticeBoardFragment_ViewBinding(final NoticeBoardFragment target, View source) {
        this.target = target;
        View view;
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
        target.web_notice = Utils.findRequiredViewAsType(source, R.id.web_notice, "field 'web_notice'", WebView.class);
        target.recy_notice = Utils.findRequiredViewAsType(source, R.id.recy_notice, "field 'recy_notice'", RecyclerView.class);
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        // Field and id names differ here: card comes from nestedScroll, and swipeRefreshLayout
        // further down comes from pullToRefresh.
        target.card = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'card'", NestedScrollView.class);
        target.etv_serach = Utils.findRequiredViewAsType(source, R.id.etv_serach, "field 'etv_serach'", FincasysEditText.class);
        // For a view with both a field and a click method, the view is looked up once as a plain
        // View, then cast for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.lyt_last_month, "field 'lyt_last_month' and method 'LastMonth'");
        target.lyt_last_month = Utils.castView(view, R.id.lyt_last_month, "field 'lyt_last_month'", LinearLayout.class);
        view_lyt_last_month = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click on any such
        // listener is still waiting for its reset on the main thread, so a quick double tap calls
        // LastMonth once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.LastMonth();
            }
        });
        target.txt_last_month = Utils.findRequiredViewAsType(source, R.id.txt_last_month, "field 'txt_last_month'", FincasysTextView.class);
        view = Utils.findRequiredView(source, R.id.lyt_recent_days, "field 'lyt_recent_days' and method 'RecentDay'");
        target.lyt_recent_days = Utils.castView(view, R.id.lyt_recent_days, "field 'lyt_recent_days'", LinearLayout.class);
        view_lyt_recent_days = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.RecentDay();
            }
        });
        target.txt_recent_days = Utils.findRequiredViewAsType(source, R.id.txt_recent_days, "field 'txt_recent_days'", FincasysTextView.class);
        view = Utils.findRequiredView(source, R.id.lyt_this_month, "field 'lyt_this_month' and method 'ThisMonth'");
        target.lyt_this_month = Utils.castView(view, R.id.lyt_this_month, "field 'lyt_this_month'", LinearLayout.class);
        view_lyt_this_month = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ThisMonth();
            }
        });
        target.txt_this_month = Utils.findRequiredViewAsType(source, R.id.txt_this_month, "field 'txt_this_month'", FincasysTextView.class);
        // txt_custom is bound before lyt_custom, unlike the other three chips whose text view
        // follows the layout; each lookup stands alone, so the order does not matter.
        target.txt_custom = Utils.findRequiredViewAsType(source, R.id.txt_custom, "field 'txt_custom'", FincasysTextView.class);
        view = Utils.findRequiredView(source, R.id.lyt_custom, "field 'lyt_custom' and method 'Custom'");
        target.lyt_custom = Utils.castView(view, R.id.lyt_custom, "field 'lyt_custom'", LinearLayout.class);
        view_lyt_custom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Custom();
            }
        });
        // from_date and to_date are bound as plain EditText, unlike the custom-typed search box
        // above, so the layout must keep a matching type.
        target.from_date = Utils.findRequiredViewAsType(source, R.id.from_date, "field 'from_date'", EditText.class);
        target.to_date = Utils.findRequiredViewAsType(source, R.id.to_date, "field 'to_date'", EditText.class);
        target.lin_ps_load = Utils.findRequiredViewAsType(source, R.id.lin_ps_load, "field 'lin_ps_load'", LinearLayout.class);
        target.lyt_from_to = Utils.findRequiredViewAsType(source, R.id.lyt_from_to, "field 'lyt_from_to'", LinearLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.llAttachment = Utils.findRequiredViewAsType(source, R.id.llAttachment, "field 'llAttachment'", LinearLayout.class);
        target.viewAttachment = Utils.findRequiredViewAsType(source, R.id.viewAttachment, "field 'viewAttachment'", TextView.class);
        target.imgAttachment = Utils.findRequiredViewAsType(source, R.id.imgAttachment, "field 'imgAttachment'", ImageView.class);
        target.noticeFragRelativeSearchbar = Utils.findRequiredViewAsType(source, R.id.noticeFragRelativeSearchbar, "field 'noticeFragRelativeSearchbar'", RelativeLayout.class);
        target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.linLayNoData, "field 'linLayNoData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeBoardFragment target = this.target;
        // Called a second time, unbind finds target already null and throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means that even if a later step throws, this binding cannot be
        // unbound again.
        this.target = null;

        target.imgIcon = null;
        target.web_notice = null;
        target.recy_notice = null;
        target.iv_close = null;
        target.tv_no_data = null;
        target.tv_title = null;
        target.tv_time = null;
        target.card = null;
        target.etv_serach = null;
        target.lyt_last_month = null;
        target.txt_last_month = null;
        target.lyt_recent_days = null;
        target.txt_recent_days = null;
        target.lyt_this_month = null;
        target.txt_this_month = null;
        target.txt_custom = null;
        target.lyt_custom = null;
        target.from_date = null;
        target.to_date = null;
        target.lin_ps_load = null;
        target.lyt_from_to = null;
        target.swipeRefreshLayout = null;
        target.llAttachment = null;
        target.viewAttachment = null;
        target.imgAttachment = null;
        target.noticeFragRelativeSearchbar = null;
        target.linLayNoData = null;

        // The listeners are removed through the binding's own view references, because the
        // fragment's lyt_ fields were already set to null above.
        view_lyt_this_month.setOnClickListener(null);
        view_lyt_this_month = null;
        view_lyt_last_month.setOnClickListener(null);
        view_lyt_last_month = null;
        view_lyt_custom.setOnClickListener(null);
        view_lyt_custom = null;
        view_lyt_recent_days.setOnClickListener(null);
        view_lyt_recent_days = null;
    }
}
