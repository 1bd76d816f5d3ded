/*
 * Lists the society's forum posts and answers the adapter's callbacks. Every change to a post goes
 * through action, which builds one discussionAction request from a tag naming the change, the
 * society and user ids, the post's id and one value whose meaning depends on the tag, and hands it
 * to act. Reading and commenting open dialogs built in code, and the search box filters the
 * adapter.
 */
package com.lordaza.discussion;

import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordaza.baseclass.BaseListActivity;
import com.lordaza.networkResponce.DiscussionResponse;
import com.lordaza.utils.Tools;
import com.lordaza.utils.VariableBag;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The discussion forum: reads a post, comments on it, reports it or its author, blocks or
 * unblocks the author, deletes one's own post and mutes or unmutes another's.
 */
public class DiscussionListActivity extends BaseListActivity implements DiscussionAdapter.DiscussionInterFace {
    DiscussionAdapter adapter;

    @Override
    protected String titleKey() {
        return "discussion";
    }

    @Override
    protected void load() {
        request(call.getDiscussion("getDiscussion", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId()), response -> {
            // Each load builds a fresh adapter and points search at it.
            adapter = new DiscussionAdapter(this, response.getDiscussion());
            adapter.setUInterface(this);
            recyList.setAdapter(adapter);
            showList(!response.getDiscussion().isEmpty());
        });
    }

    @Override
    protected boolean searches() {
        return true;
    }

    @Override
    protected void search(CharSequence text) {
        adapter.search(text, relNoData, recyList);
    }

    /**
     * value is the part that differs per tag: empty for a report, the comment text, the mute flag,
     * or the author's user id.
     */
    private void action(String tag, DiscussionResponse.Discussion data, String value) {
        act(call.discussionAction(tag, preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                data.getDiscussionForumId(), value));
    }

    @Override
    public void clickReport(DiscussionResponse.Discussion data) {
        action("reportDiscussion", data, "");
    }

    // Opens a post: its title and description, with its comments under them once they come.
    @Override
    public void clickView(DiscussionResponse.Discussion data) {
        // The comments list is created empty and put in the dialog before the request, so the
        // dialog shows at once and fills in when the answer arrives.
        RecyclerView comments = new RecyclerView(this);
        comments.setLayoutManager(new LinearLayoutManager(this));
        new AlertDialog.Builder(this)
                .setTitle(data.getDiscussionForumTitle())
                .setMessage(data.getDiscussionForumDescription())
                .setView(comments)
                .setPositiveButton(preferenceManager.getJSONKeyStringObject("ok"), null)
                .show();
        call.getComments("getComments", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), data.getDiscussionForumId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A status other than success leaves the list empty and shows no message; only
                    // a failed request shows the no-connection toast.
                    if (VariableBag.SUCCESS_CODE.equalsIgnoreCase(response.getStatus())) {
                        comments.setAdapter(new DiscussionCommentAdapter(response.getComment()));
                    }
                }, error -> Tools.toast(this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR));
    }

    @Override
    public void clickComment(DiscussionResponse.Discussion data) {
        EditText comment = new EditText(this);
        new AlertDialog.Builder(this)
                .setTitle(data.getDiscussionForumTitle())
                .setView(comment)
                .setPositiveButton(preferenceManager.getJSONKeyStringObject("add"), (dialog, which) -> {
                    // A blank or all-space comment is dropped without a request; otherwise the
                    // trimmed text is sent.
                    if (!comment.getText().toString().trim().isEmpty()) {
                        action("addComment", data, comment.getText().toString().trim());
                    }
                })
                .show();
    }

    // status false deletes one's own post; true mutes another's post, or unmutes it when isMute
    // is "1".
    @Override
    public void clickHide(int position, DiscussionResponse.Discussion data, boolean status, String isMute) {
        action(status ? "muteDiscussion" : "deleteDiscussion", data, isMute);
    }

    @Override
    public void ReportUser(DiscussionResponse.Discussion data) {
        // The value is the author's user id, sent next to the post id that every action carries.
        action("reportUser", data, data.getUserId());
    }

    @Override
    public void BlockUnblockUser(DiscussionResponse.Discussion data, int position) {
        // Block and unblock share one tag and the same value, the author's id; the position
        // argument isn't part of the request.
        action("blockUnblockUser", data, data.getUserId());
    }
}
