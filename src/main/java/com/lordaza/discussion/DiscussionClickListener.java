/*
 * Routes a row click to a handler chosen by a number fixed at construction, so one class can stand
 * in for many click lambdas. The adapter and position are held as they were when the listener was
 * built; the handler reads the adapter's own state at click time.
 */
package com.lordaza.discussion;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One click listener shared by several row actions. classId chooses the handler, and adapter must
 * be of the type that case casts to.
 */
public final class DiscussionClickListener implements View.OnClickListener {
   public final int classId;
   public final RecyclerView.Adapter adapter;
   /**
    * The row index passed to every handler; it is not looked up again when the click happens.
    */
   public final int position;

   /**
    * The argument order is adapter, then position, then classId, which differs from the field
    * order.
    */
   public DiscussionClickListener(RecyclerView.Adapter adapter, int position, int classId) {
      this.classId = classId;
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      switch (this.classId) {
         // Case 0 calls clickHide for an own post in DiscussionAdapter with status false and
         // isMute "0".
         case 0:
            DiscussionAdapter discussionAdapter = (DiscussionAdapter) this.adapter;
            if (discussionAdapter.discussionInterFace != null) {
               // The post is taken from the adapter's searchDiscussion list at this position.
               discussionAdapter.discussionInterFace.clickHide(this.position, discussionAdapter.searchDiscussion.get(this.position), false, "0");
               return;
            }
            return;
         case 1:
            // Cases 1 to 4 call the comment adapter's action of the same number, which passes that
            // number on.
            DiscussionCommentAdapter.clickAction1((DiscussionCommentAdapter) this.adapter, this.position, view);
            return;
         case 2:
            DiscussionCommentAdapter.clickAction2((DiscussionCommentAdapter) this.adapter, this.position, view);
            return;
         case 3:
            DiscussionCommentAdapter.clickAction3((DiscussionCommentAdapter) this.adapter, this.position, view);
            return;
         case 4:
            DiscussionCommentAdapter.clickAction4((DiscussionCommentAdapter) this.adapter, this.position, view);
            return;
         // Any classId not matched above, including negatives, falls to this handler.
         default:
            DiscussionCommentAdapter.clickAction5((DiscussionCommentAdapter) this.adapter, this.position, view);
            return;
      }
   }
}
