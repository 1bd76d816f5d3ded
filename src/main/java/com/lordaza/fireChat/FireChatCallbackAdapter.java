/*
 * Lets one object act as a Volley listener, a FincasysDialog listener, an RxJava Func1 and an
 * ExoPlayer ListenerSet event. Only the four-argument constructor sets the event fields that
 * invoke forwards. Each interface method reads classId on its own, so one id can mean different
 * things per interface: for example, 1 means onLoadStarted in invoke but FireChatGroupViewActivity
 * in onErrorResponse.
 */
package com.lordaza.fireChat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lordaza.networkResponce.EmojiResponse;
import com.lordaza.utils.FincasysDialog;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

import org.json.JSONObject;

import rx.functions.Func1;

// One class serving several callback types; classId picks the behaviour per instance.
public final class FireChatCallbackAdapter implements Response.ErrorListener, FincasysDialog.FincasysDialogListener, Func1, Response.Listener, ListenerSet.Event {
    public final int classId;
    /**
     * With the next two fields, used only by invoke; the id-only constructor leaves all three
     * null.
     */
    private AnalyticsListener.EventTime eventTime;
    private LoadEventInfo loadEventInfo;
    private MediaLoadData mediaLoadData;

    public FireChatCallbackAdapter(int classId) {
        this.classId = classId;
    }

    @Override
    public void invoke(Object listener) {
        // 0 forwards a cancelled load, 1 a started load and any other id a completed load, each
        // with the same stored event data.
        switch (this.classId) {
            case 0:
                ((AnalyticsListener) listener).onLoadCanceled(eventTime, loadEventInfo, mediaLoadData);
                return;
            case 1:
                ((AnalyticsListener) listener).onLoadStarted(eventTime, loadEventInfo, mediaLoadData);
                return;
            default:
                ((AnalyticsListener) listener).onLoadCompleted(eventTime, loadEventInfo, mediaLoadData);
                return;
        }
    }

    /**
     * The event data are kept and handed to the event methods above.
     */
    public FireChatCallbackAdapter(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int classId) {
        this.classId = classId;
        this.eventTime = eventTime;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public Object call(Object category) {
        // The switch has only a default branch, so every id maps an EmojiCategory to its
        // getGroup() value, and a non-EmojiCategory argument throws ClassCastException.
        switch (this.classId) {
            default:
                return ((EmojiResponse.EmojiCategory) category).getGroup();
        }
    }

    @Override
    public void onClick(FincasysDialog fincasysDialog) {
        // Only id 5 goes to FireChatViewActivity.confirmDelete; every other id, listed or not,
        // just dismisses the dialog.
        switch (this.classId) {
            case 0:
                fincasysDialog.dismiss();
                return;
            case 2:
                fincasysDialog.dismiss();
                return;
            case 3:
                fincasysDialog.dismiss();
                return;
            case 5:
                FireChatViewActivity.confirmDelete(fincasysDialog);
                return;
            case 8:
                fincasysDialog.dismiss();
                return;
            case 9:
                fincasysDialog.dismiss();
                return;
            default:
                fincasysDialog.dismiss();
                return;
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Id 1 goes to FireChatGroupViewActivity, 6 to FireChatViewActivity, and any other id to
        // GroupProfileActivity.onNotificationError.
        switch (this.classId) {
            case 1:
                FireChatGroupViewActivity.logPushError(volleyError);
                return;
            case 6:
                FireChatViewActivity.logPushError(volleyError);
                return;
            default:
                GroupProfileActivity.onNotificationError(volleyError);
                return;
        }
    }

    @Override
    public void onResponse(Object response) {
        // Ignores classId; every response must be a JSONObject or the cast throws
        // ClassCastException.
        GroupProfileActivity.logNotificationObject((JSONObject) response);
    }
}
