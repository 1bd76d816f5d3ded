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

// One class serving several callback types; $r8$classId picks the behaviour per instance.
public final class FireChatCallbackAdapter implements Response.ErrorListener, FincasysDialog.FincasysDialogListener, Func1, Response.Listener, ListenerSet.Event {
    public final int $r8$classId;
    private AnalyticsListener.EventTime eventTime;
    private LoadEventInfo loadEventInfo;
    private MediaLoadData mediaLoadData;

    public FireChatCallbackAdapter(int i) {
        this.$r8$classId = i;
    }

    /**
     * ListenerSet event sent to each AnalyticsListener. Id 0 reports load canceled, 1 load
     * started, and any other id load completed.
     */
    @Override
    public void invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                ((AnalyticsListener) obj).onLoadCanceled(eventTime, loadEventInfo, mediaLoadData);
                return;
            case 1:
                ((AnalyticsListener) obj).onLoadStarted(eventTime, loadEventInfo, mediaLoadData);
                return;
            default:
                ((AnalyticsListener) obj).onLoadCompleted(eventTime, loadEventInfo, mediaLoadData);
                return;
        }
    }

    /**
     * The event data are kept and handed to the event methods above.
     */
    public FireChatCallbackAdapter(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int i) {
        this.$r8$classId = i;
        this.eventTime = eventTime;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public Object call(Object obj) {
        // Every id maps an EmojiCategory to its group value.
        switch (this.$r8$classId) {
            default:
                return ((EmojiResponse.EmojiCategory) obj).getGroup();
        }
    }

    @Override
    public void onClick(FincasysDialog fincasysDialog) {
        // Only id 5 hands the dialog to FireChatViewActivity. Every other id, listed or not, just
        // dismisses it.
        switch (this.$r8$classId) {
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
                FireChatViewActivity.$r8$lambda$_NJf8SVPQ1qc_rJYULkllSYisy8(fincasysDialog);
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
        // Volley errors: id 1 goes to the group chat handler, 6 to FireChatViewActivity, and all
        // other ids to GroupProfileActivity.
        switch (this.$r8$classId) {
            case 1:
                FireChatGroupViewActivity.$r8$lambda$dkBhSC0Fw619bMArgej9YT4yMPI(volleyError);
                return;
            case 6:
                FireChatViewActivity.$r8$lambda$o5fFxv7JyYlS8Z_iAZGDYyB92cE(volleyError);
                return;
            default:
                GroupProfileActivity.$r8$lambda$WekMD51tcCwoJ3wDhYK6kWd8yP4(volleyError);
                return;
        }
    }

    @Override
    public void onResponse(Object obj) {
        // The id is ignored here. Any instance used as a Volley listener sends its response, cast
        // to JSONObject, to GroupProfileActivity, so another response type fails the cast.
        GroupProfileActivity.$r8$lambda$ksD4AyOrq_AXjN3YEZGMG2XTVD4((JSONObject) obj);
    }
}
