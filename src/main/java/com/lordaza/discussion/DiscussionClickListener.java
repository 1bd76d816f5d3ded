package com.lordaza.discussion;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One click listener shared by several row actions. classId chooses the handler, and adapter must
 * be of the type that case casts to.
 */
public final class DiscussionAdapter$$ExternalSyntheticLambda1 implements View.OnClickListener {
   public final int classId;
   public final RecyclerView.Adapter adapter;
   public final int position;

   /**
    * The argument order is adapter, then position, then classId, which differs from the field
    * order.
    */
   public DiscussionAdapter$$ExternalSyntheticLambda1(RecyclerView.Adapter adapter, int i, int i2) {
      this.classId = i2;
      this.adapter = adapter;
      this.position = i;
   }

   @Override // android.view.View.OnClickListener
   public final void onClick(View view) {
      switch (this.classId) {
         // Case 0 calls clickHide for an own post in DiscussionAdapter with status false and
         // isMute "0".
         case 0:
            DiscussionAdapter discussionAdapter = (DiscussionAdapter) this.adapter;
            if (discussionAdapter.discussionInterFace != null) {
               discussionAdapter.discussionInterFace.clickHide(this.position, discussionAdapter.searchDiscussion.get(this.position), false, "0");
               return;
            }
            return;
         case 1:
            DiscussionCommentAdapter.$r8$lambda$xFwJzfMefQ3pj171t5WdYwj8vDk((DiscussionCommentAdapter) this.adapter, this.position, view);
            return;
         case 2:
            DiscussionCommentAdapter.$r8$lambda$DXdt3nPVe1DkQPCTkPobDCtLydQ((DiscussionCommentAdapter) this.adapter, this.position, view);
            return;
         case 3:
            DiscussionCommentAdapter.$r8$lambda$hXob_8tZv7MgshwTGJkz8EFfKxA((DiscussionCommentAdapter) this.adapter, this.position, view);
            return;
         case 4:
            DiscussionCommentAdapter.$r8$lambda$7XJ9WJhds_O5l2uQnrfeXsQ8DAE((DiscussionCommentAdapter) this.adapter, this.position, view);
            return;
         // Any classId not matched above, including negatives, falls to this handler.
         default:
            DiscussionCommentAdapter.$r8$lambda$aCrbmRjeJhZb1ePBPA7tjSPVHps((DiscussionCommentAdapter) this.adapter, this.position, view);
            return;
      }
   }
}
