/*
 * Fills AddLostAndFoundActivity's view fields from a root view and attaches click handlers that
 * call its methods. The picture calls addPic, submit calls btn_sub_mit, and the two labels call
 * tvLost and addlostandfound_tvFound. Besides the target, it keeps the four clicked views in its
 * own fields, so unbind can detach their listeners after the activity's fields are already nulled.
 * Construct it after the content view is set, and unbind exactly once.
 */
package com.lordaza.loastandfound;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.lordaza.R;

/**
 * Binds AddLostAndFoundActivity's views and clicks.
 */
public class AddLostAndFoundActivity_ViewBinding implements Unbinder {
    private AddLostAndFoundActivity target;
    /**
     * These are kept apart from the target's fields because unbind nulls those first and still
     * needs these views to remove the listeners.
     */
    private View view_addlostandfound_iv_add_pic;
    private View view_addlostandfound_btn_sub_mit;
    private View view_addlostandfound_tvLost;
    private View view_addlostandfound_tvFound;

    @UiThread
    public AddLostAndFoundActivity_ViewBinding(AddLostAndFoundActivity target) {
        // Searches the window's decor view, so the activity's layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddLostAndFoundActivity_ViewBinding(final AddLostAndFoundActivity target, View source) {
        this.target = target;
        View view;
        // A view that is both a field and a click source is found once, then cast into the field,
        // remembered here and given its listener, so the field and the listener always point at
        // the same view. The quoted text names both the field and the method, so an exception
        // raised here names both.
        view = Utils.findRequiredView(source, R.id.addlostandfound_iv_add_pic, "field 'iv_add_pic' and method 'addPic'");
        target.iv_add_pic = Utils.castView(view, R.id.addlostandfound_iv_add_pic, "field 'iv_add_pic'", PorterShapeImageView.class);
        view_addlostandfound_iv_add_pic = view;
        // DebouncingOnClickListener ignores a click that comes in before the previous one has been
        // let through, so a fast double tap calls addPic once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addPic();
            }
        });
        // The two text inputs are plain required lookups with no handler.
        target.et_what = Utils.findRequiredViewAsType(source, R.id.addlostandfound_et_what, "field 'et_what'", EditText.class);
        target.et_where = Utils.findRequiredViewAsType(source, R.id.addlostandfound_et_where, "field 'et_where'", EditText.class);
        // Submit follows the same find, cast, remember and listen pattern, so a quick double tap
        // reaches btn_sub_mit only once.
        view = Utils.findRequiredView(source, R.id.addlostandfound_btn_sub_mit, "field 'btn_sub_mit' and method 'btn_sub_mit'");
        target.btn_sub_mit = Utils.castView(view, R.id.addlostandfound_btn_sub_mit, "field 'btn_sub_mit'", Button.class);
        view_addlostandfound_btn_sub_mit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_sub_mit();
            }
        });
        // For the lost label, the field and the method are both named tvLost.
        view = Utils.findRequiredView(source, R.id.addlostandfound_tvLost, "field 'tvLost' and method 'tvLost'");
        target.tvLost = Utils.castView(view, R.id.addlostandfound_tvLost, "field 'tvLost'", TextView.class);
        view_addlostandfound_tvLost = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvLost();
            }
        });
        // The found label uses addlostandfound_tvFound for both the field and the method. Renames
        // on the activity must keep these strings and calls in step.
        view = Utils.findRequiredView(source, R.id.addlostandfound_tvFound, "field 'addlostandfound_tvFound' and method 'addlostandfound_tvFound'");
        target.addlostandfound_tvFound = Utils.castView(view, R.id.addlostandfound_tvFound, "field 'addlostandfound_tvFound'", TextView.class);
        view_addlostandfound_tvFound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addlostandfound_tvFound();
            }
        });
        // The OR label, the details container and the toolbar are plain lookups with no click
        // handler.
        target.addlostandfound_tvOR = Utils.findRequiredViewAsType(source, R.id.addlostandfound_tvOR, "field 'addlostandfound_tvOR'", TextView.class);
        target.addlostandfound_llDetails = Utils.findRequiredViewAsType(source, R.id.addlostandfound_llDetails, "field 'addlostandfound_llDetails'", LinearLayout.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddLostAndFoundActivity target = this.target;
        // Throws on a second call, since target is already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields first is safe because listener removal below uses the views held in
        // this class, not the target's fields.
        target.iv_add_pic = null;
        target.et_what = null;
        target.et_where = null;
        target.btn_sub_mit = null;
        target.tvLost = null;
        target.addlostandfound_tvFound = null;
        target.addlostandfound_tvOR = null;
        target.addlostandfound_llDetails = null;
        target.toolBar = null;

        // Each anonymous listener captures target. Removing them breaks the
        // view-to-listener-to-activity chain, and then the held views are released too.
        view_addlostandfound_iv_add_pic.setOnClickListener(null);
        view_addlostandfound_iv_add_pic = null;
        view_addlostandfound_btn_sub_mit.setOnClickListener(null);
        view_addlostandfound_btn_sub_mit = null;
        view_addlostandfound_tvLost.setOnClickListener(null);
        view_addlostandfound_tvLost = null;
        view_addlostandfound_tvFound.setOnClickListener(null);
        view_addlostandfound_tvFound = null;
    }
}
