/*
 * Binds comments into two-line holders and lets outside code hear about row actions. Each static
 * clickActionN funnels into the private click with its fixed number N, from 1 to 5, so the
 * listener only sees that number, the row's position and the clicked view.
 */
package com.lordaza.discussion;

import android.view.View;

import androidx.annotation.NonNull;

import com.lordaza.adapter.RowAdapter;
import com.lordaza.adapter.TwoLineAdapter;
import com.lordaza.networkResponce.DiscussionResponse;

import java.util.List;

/**
 * The comments of a post, one row each: who wrote it and when, then the text. The row actions
 * that the shared click listener calls hand their comment's position to commentInterFace with
 * the action's number.
 */
public class DiscussionCommentAdapter extends RowAdapter<DiscussionResponse.Comment> {

    public interface CommentInterFace {
        void click(int action, int position, View view);
    }

    /**
     * While this is null every action is ignored; it is set from outside after construction and
     * read when an action fires.
     */
    public CommentInterFace commentInterFace;

    public DiscussionCommentAdapter(List<DiscussionResponse.Comment> comments) {
        super(comments);
    }

    @Override
    public void onBindViewHolder(@NonNull TwoLineAdapter.Holder holder, int position) {
        DiscussionResponse.Comment comment = rows.get(position);
        // The title joins author and date with a middle dot, as in "name · date".
        holder.tvTitle.setText(comment.getUserName() + " · " + comment.getCommentDate());
        holder.tvSubtitle.setText(comment.getComment());
    }

    /**
     * Being static, it takes the adapter as an argument, which is how the shared listener passes
     * it.
     */
    private static void click(DiscussionCommentAdapter adapter, int action, int position, View view) {
        if (adapter.commentInterFace != null) adapter.commentInterFace.click(action, position, view);
    }

    public static void clickAction1(DiscussionCommentAdapter adapter, int position, View view) {
        click(adapter, 1, position, view);
    }

    public static void clickAction2(DiscussionCommentAdapter adapter, int position, View view) {
        click(adapter, 2, position, view);
    }

    public static void clickAction3(DiscussionCommentAdapter adapter, int position, View view) {
        click(adapter, 3, position, view);
    }

    public static void clickAction4(DiscussionCommentAdapter adapter, int position, View view) {
        click(adapter, 4, position, view);
    }

    public static void clickAction5(DiscussionCommentAdapter adapter, int position, View view) {
        click(adapter, 5, position, view);
    }
}
