/*
 * Fills the ten view fields of a DiscussionAdapter.MyHolder from views found under a source view,
 * and clears them again on unbind. The constructor looks up each required view by id and expected
 * class and assigns it to the holder. unbind drops the holder reference and nulls every field, so
 * a binding can be released only once.
 */
package com.lordaza.discussion;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordaza.R;

public class DiscussionAdapter$MyHolder_ViewBinding implements Unbinder {
   /**
    * Holder being filled. unbind sets it to null, which is how a repeat call is detected.
    */
   private DiscussionAdapter.MyHolder target;

   @UiThread
   public DiscussionAdapter$MyHolder_ViewBinding(DiscussionAdapter.MyHolder target, View source) {
      this.target = target;
      // Each lookup throws if the id is absent under source or the view is not of the given class,
      // and the quoted text names the field in that error.
      target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
      target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
      target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
      target.tv_dis_resi_name = Utils.findRequiredViewAsType(source, R.id.tv_dis_resi_name, "field 'tv_dis_resi_name'", TextView.class);
      target.tv_dis_title = Utils.findRequiredViewAsType(source, R.id.tv_dis_title, "field 'tv_dis_title'", TextView.class);
      target.lin_comment = Utils.findRequiredViewAsType(source, R.id.lin_comment, "field 'lin_comment'", LinearLayout.class);
      target.lin_hide = Utils.findRequiredViewAsType(source, R.id.lin_hide, "field 'lin_hide'", LinearLayout.class);
      target.iv_hide = Utils.findRequiredViewAsType(source, R.id.iv_hide, "field 'iv_hide'", ImageView.class);
      target.imgType = Utils.findRequiredViewAsType(source, R.id.imgType, "field 'imgType'", ImageView.class);
      target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      DiscussionAdapter.MyHolder target = this.target;
      if (target == null) {
         // A second unbind reaches this branch because the first one already cleared target.
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         // Nulling the fields lets the holder stop pointing at the views.
         target.tv_comment = null;
         target.tv_desc = null;
         target.tv_date = null;
         target.tv_dis_resi_name = null;
         target.tv_dis_title = null;
         target.lin_comment = null;
         target.lin_hide = null;
         target.iv_hide = null;
         target.imgType = null;
         target.iv_more = null;
      }
   }
}
