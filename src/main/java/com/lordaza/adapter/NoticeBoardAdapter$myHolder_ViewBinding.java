/*
 * Connects the views of a notice-board row to the fields of NoticeBoardAdapter.myHolder and
 * releases them again. The constructor runs when the holder calls ButterKnife.bind. It finds each
 * view by id in the row, checks the type, and fails if a view is missing. unbind sets every field
 * back to null and clears its own target.
 */
package com.lordaza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordaza.R;
import com.lordaza.utils.FincasysTextView;

public class NoticeBoardAdapter$myHolder_ViewBinding implements Unbinder {
  private NoticeBoardAdapter.myHolder target;

  @UiThread
  public NoticeBoardAdapter$myHolder_ViewBinding(NoticeBoardAdapter.myHolder target, View source) {
    this.target = target;

    // These ids must match the item layout, because renaming or removing one of these views stops
    // the row from binding and throws an exception that names the field.
    target.carddata = Utils.findRequiredViewAsType(source, R.id.carddata, "field 'carddata'", CardView.class);
    target.web_notice = Utils.findRequiredViewAsType(source, R.id.web_notice, "field 'web_notice'", FincasysTextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // The layout must still contain this view, though the holder keeps no reference to it
    Utils.findRequiredViewAsType(source, R.id.llViewMore, "field 'llViewMore'", LinearLayout.class);
    target.llAttachment = Utils.findRequiredViewAsType(source, R.id.llAttachment, "field 'llAttachment'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.viewAttachment = Utils.findRequiredViewAsType(source, R.id.viewAttachment, "field 'viewAttachment'", TextView.class);
    target.imgAttachment = Utils.findRequiredViewAsType(source, R.id.imgAttachment, "field 'imgAttachment'", ImageView.class);
    target.tv_view_more = Utils.findRequiredViewAsType(source, R.id.tv_view_more, "field 'tv_view_more'", FincasysTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeBoardAdapter.myHolder target = this.target;
    // Each binding can be unbound only once, since the target is set to null right after this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carddata = null;
    target.web_notice = null;
    target.tv_time = null;
    target.llAttachment = null;
    target.tv_title = null;
    target.viewAttachment = null;
    target.imgAttachment = null;
    target.tv_view_more = null;
  }
}
