/*
 * Connects GroupProfileActivity's fields to its layout views and wires two click handlers, then
 * undoes all of it on unbind. The constructor looks up each id in the source view, checks its type
 * and stores it in the target's field. btn_edit and fab_create also get debounced listeners that
 * call the activity methods of the same names. The one-argument constructor uses the window's
 * decor view as the source, so it must run after the content view is set. unbind clears every
 * field and listener once, and a second call throws.
 */
package com.lordaza.fireChat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lordaza.R;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Binds GroupProfileActivity's views and clicks.
 */
public class GroupProfileActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value marks the binding as cleared.
     */
    private GroupProfileActivity target;
    /**
     * The clicked views are kept here so unbind can remove their listeners after the target's
     * fields are nulled.
     */
    private View view_fab_create;
    private View view_btn_edit;

    @UiThread
    public GroupProfileActivity_ViewBinding(GroupProfileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupProfileActivity_ViewBinding(final GroupProfileActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the description string names the field in that message.
        target.cir_user_pic = Utils.findRequiredViewAsType(source, R.id.cir_user_pic, "field 'cir_user_pic'", CircularImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btn_edit' and method 'btn_edit'");
        target.btn_edit = Utils.castView(view, R.id.btn_edit, "field 'btn_edit'", ImageView.class);
        view_btn_edit = view;
        // A DebouncingOnClickListener ignores a repeat click that comes before the first one has
        // been handled, so a quick double tap calls btn_edit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_edit();
            }
        });
        // The view with id R.id.back is bound to the field imgArrow and gets no click listener
        // here.
        target.imgArrow = Utils.findRequiredViewAsType(source, R.id.back, "field 'imgArrow'", ImageView.class);
        target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
        target.user_size = Utils.findRequiredViewAsType(source, R.id.user_size, "field 'user_size'", TextView.class);
        target.btn_audio_call = Utils.findRequiredViewAsType(source, R.id.btn_audio_call, "field 'btn_audio_call'", ImageView.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
        target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.fab_create, "field 'fab_create' and method 'fab_create'");
        target.fab_create = Utils.castView(view, R.id.fab_create, "field 'fab_create'", FloatingActionButton.class);
        view_fab_create = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fab_create();
            }
        });
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.bt_clear = Utils.findRequiredViewAsType(source, R.id.bt_clear, "field 'bt_clear'", ImageButton.class);
        target.recyclermember = Utils.findRequiredViewAsType(source, R.id.recyclermember, "field 'recyclermember'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupProfileActivity target = this.target;
        // Throws on a second call, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cir_user_pic = null;
        target.btn_edit = null;
        target.imgArrow = null;
        target.user_name = null;
        target.user_size = null;
        target.btn_audio_call = null;
        target.tv_no_data = null;
        target.progress_bar = null;
        target.fab_create = null;
        target.et_search = null;
        target.bt_clear = null;
        target.recyclermember = null;

        // Listeners are removed through the saved views, because the target's fields are already
        // null at this point.
        view_fab_create.setOnClickListener(null);
        view_fab_create = null;
        view_btn_edit.setOnClickListener(null);
        view_btn_edit = null;
    }
}
