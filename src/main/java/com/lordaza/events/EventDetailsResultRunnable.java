/*
 * Routes results from several event screens onto the UI thread. Each caller passes a source, a
 * Serializable payload (a response or a Throwable) and a case number. run casts both the source
 * and the payload by that number, so a mismatched pair throws ClassCastException. The cases pair
 * up by screen: 0 and 3 for event details, 2 and 1 for completed events, 7 and 6 for booked
 * events, 8 and 9 for upcoming events, 4 and 5 for payment, and any other number handles the pass
 * list.
 */
package com.lordaza.events;

import android.view.View;
import android.widget.Toast;

import com.lordaza.R;
import com.lordaza.adapter.MyEventAdapter;
import com.lordaza.networkResponce.EventDetailsDataResponse;
import com.lordaza.networkResponce.EventResponse;
import com.lordaza.networkResponce.MyEventResponse;
import com.lordaza.networkResponce.PassResponse;
import com.lordaza.utils.ErrorLog;
import com.lordaza.utils.Tools;
import com.lordaza.utils.VariableBag;

import java.io.Serializable;

// Delivers a network result or error to the screen selected by classId on the UI thread.
public final class EventDetailsResultRunnable implements Runnable {
    /**
     * Picks the branch in run, and with it the types that source and payload are cast to.
     */
    public final int classId;

    /**
     * The activity, fragment subscriber or payment subscriber whose views the chosen branch
     * updates.
     */
    public final Object source;
    /**
     * A response object in the success cases (0, 2, 4, 7, 8, default) and a Throwable in the error
     * cases (1, 3, 5, 6, 9).
     */
    public final Serializable payload;

    public EventDetailsResultRunnable(Object source, Serializable payload, int classId) {
        this.classId = classId;
        this.source = source;
        this.payload = payload;
    }

    public final void run() {
        switch (this.classId) {
            case 0:
                EventDetailsActivity detailsActivity = (EventDetailsActivity) this.source;
                // Only a success status with a non-empty event list changes the screen. Any other
                // status, or an empty list, leaves it as it was with no message.
                if (((EventDetailsDataResponse) this.payload).getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    if (((EventDetailsDataResponse) this.payload).getEvent() != null && ((EventDetailsDataResponse) this.payload).getEvent().size() > 0) {
                        // Assigned before setUPDataFromResponce, because initCode reads
                        // eventDataIntent for the day list.
                        detailsActivity.eventDataIntent = ((EventDetailsDataResponse) this.payload).getEvent().get(0);
                        detailsActivity.setUPDataFromResponce(((EventDetailsDataResponse) this.payload).getEvent().get(0));
                        return;
                    }
                    return;
                }

                return;
            case 1:

                // Completed-events error: hides the list and the loader and shows the no-data
                // panel. Unlike the other error cases, its toast text comes from the string
                // resource rather than the stored JSON key.
                CompletedEventsFragment.LoadSubscriber completedErrorSubscriber = (CompletedEventsFragment.LoadSubscriber) this.source;
                completedErrorSubscriber.fragment.recy_up_event.setVisibility(View.GONE);
                completedErrorSubscriber.fragment.lin_ps_load.setVisibility(View.GONE);
                completedErrorSubscriber.fragment.linLayNoData.setVisibility(View.VISIBLE);
                completedErrorSubscriber.fragment.CompletedEventsFragment_tv_no_Event.setText(completedErrorSubscriber.fragment.preferenceManager.getJSONKeyStringObject("no_data"));
                Tools.toast(completedErrorSubscriber.fragment.getActivity(), "" + completedErrorSubscriber.fragment.getString(R.string.no_internet_connection), Toast.LENGTH_LONG);
                ErrorLog.log((Throwable) this.payload, ErrorLog.start("onError: "), "retrofitCall");

                return;
            case 2:

                // The list is made visible first, then narrowed. A successful but empty response
                // shows the no-data panel without setting its label, while a failed status sets
                // the "no_data" label.
                CompletedEventsFragment.LoadSubscriber completedSubscriber = (CompletedEventsFragment.LoadSubscriber) this.source;
                completedSubscriber.fragment.recy_up_event.setVisibility(View.VISIBLE);
                completedSubscriber.fragment.lin_ps_load.setVisibility(View.GONE);
                completedSubscriber.fragment.linLayNoData.setVisibility(View.GONE);
                if (((EventResponse) this.payload).getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    if (((EventResponse) this.payload).getEventCompleted() == null || ((EventResponse) this.payload).getEventCompleted().size() <= 0) {
                        completedSubscriber.fragment.recy_up_event.setVisibility(View.GONE);
                        completedSubscriber.fragment.linLayNoData.setVisibility(View.VISIBLE);
                        return;
                    }
                    // A new adapter replaces the fragment's previous one on each load, and is also
                    // stored on the fragment.
                    completedSubscriber.fragment.eventAdapter = new EventAdapter(completedSubscriber.fragment.getActivity(), ((EventResponse) this.payload).getEventCompleted(), false, true);
                    completedSubscriber.fragment.recy_up_event.setAdapter(completedSubscriber.fragment.eventAdapter);
                    completedSubscriber.fragment.linLayNoData.setVisibility(View.GONE);
                    completedSubscriber.fragment.recy_up_event.setVisibility(View.VISIBLE);
                    return;
                }
                completedSubscriber.fragment.CompletedEventsFragment_tv_no_Event.setText(completedSubscriber.fragment.preferenceManager.getJSONKeyStringObject("no_data"));
                completedSubscriber.fragment.lin_ps_load.setVisibility(View.GONE);
                completedSubscriber.fragment.recy_up_event.setVisibility(View.GONE);
                completedSubscriber.fragment.linLayNoData.setVisibility(View.VISIBLE);

                return;
            case 3:

                // Details error: the screen keeps whatever it last showed, and only a toast and a
                // log entry are produced.
                EventDetailsActivity errorActivity = (EventDetailsActivity) this.source;
                Tools.toast(errorActivity, "" + errorActivity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_LONG);
                ErrorLog.logError((Throwable) this.payload, ErrorLog.start("onError: "), "error");

                return;
            case 4:

                // Payment result: the loader stops first. Only the literal status "200" counts as
                // success here, not SUCCESS_CODE. Any other status keeps the payment screen open
                // and toasts the server's message.
                EventPaymentActivity.BookingSubscriber paymentSubscriber = (EventPaymentActivity.BookingSubscriber) this.source;
                paymentSubscriber.activity.tools.stopLoading();
                if (((EventResponse) this.payload).getStatus().equalsIgnoreCase("200")) {
                    // Setting this flag before finishing is what lets the details screen close
                    // itself in onResume.
                    paymentSubscriber.activity.preferenceManager.setKeyValueBoolean("isEventPayment", true);
                    paymentSubscriber.activity.finish();
                    return;
                }
                Tools.toast(paymentSubscriber.activity, ((EventResponse) this.payload).getMessage(), VariableBag.ERROR);
                return;
            case 5:

                EventPaymentActivity.BookingSubscriber paymentErrorSubscriber = (EventPaymentActivity.BookingSubscriber) this.source;
                // stopLoadingAndStart stops the payment loader while building the log entry, so no
                // separate stop call is needed. The toast shows the raw exception message.
                ErrorLog.log((Throwable) this.payload,
                        ErrorLog.stopLoadingAndStart(paymentErrorSubscriber.activity.tools, "onError: "), "retrofitCall");
                Tools.toast(paymentErrorSubscriber.activity, ((Throwable) this.payload).getMessage(), VariableBag.ERROR);

                return;
            case 6:

                // Booked-events error: the same panel handling as case 1, but the toast text comes
                // from the stored JSON key.
                MyBookedEventFragment.LoadSubscriber bookedErrorSubscriber = (MyBookedEventFragment.LoadSubscriber) this.source;
                Tools.toast(bookedErrorSubscriber.fragment.getActivity(), "" + bookedErrorSubscriber.fragment.preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_LONG);
                bookedErrorSubscriber.fragment.recy_up_event.setVisibility(View.GONE);
                bookedErrorSubscriber.fragment.lin_ps_load.setVisibility(View.GONE);
                bookedErrorSubscriber.fragment.linLayNoData.setVisibility(View.VISIBLE);
                bookedErrorSubscriber.fragment.MyBookedEventFragment_tv_no_Event.setText(bookedErrorSubscriber.fragment.preferenceManager.getJSONKeyStringObject("no_data"));
                ErrorLog.log((Throwable) this.payload, ErrorLog.start("onError: "), "retrofitCall");

                return;
            case 7:

                MyBookedEventFragment.LoadSubscriber bookedSubscriber = (MyBookedEventFragment.LoadSubscriber) this.source;
                bookedSubscriber.fragment.recy_up_event.setVisibility(View.VISIBLE);
                bookedSubscriber.fragment.lin_ps_load.setVisibility(View.GONE);
                bookedSubscriber.fragment.linLayNoData.setVisibility(View.GONE);
                if (((MyEventResponse) this.payload).getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    if (((MyEventResponse) this.payload).getEvent() == null || ((MyEventResponse) this.payload).getEvent().size() <= 0) {
                        bookedSubscriber.fragment.recy_up_event.setVisibility(View.GONE);
                        bookedSubscriber.fragment.linLayNoData.setVisibility(View.VISIBLE);
                        // An empty booking list gets the "no_booking_available" label rather than
                        // "no_data".
                        bookedSubscriber.fragment.MyBookedEventFragment_tv_no_Event.setText(bookedSubscriber.fragment.preferenceManager.getJSONKeyStringObject("no_booking_available"));
                        return;
                    }
                    MyEventAdapter myEventAdapter = new MyEventAdapter(bookedSubscriber.fragment.getActivity(), ((MyEventResponse) this.payload).getEvent());
                    bookedSubscriber.fragment.recy_up_event.setAdapter(myEventAdapter);
                    // Each row tap goes to a BookedEventClickListener built from the same
                    // subscriber with case 1.
                    myEventAdapter.SetUpInterface(new BookedEventClickListener(bookedSubscriber, 1));
                    return;
                }
                bookedSubscriber.fragment.MyBookedEventFragment_tv_no_Event.setText(bookedSubscriber.fragment.preferenceManager.getJSONKeyStringObject("no_data"));
                bookedSubscriber.fragment.recy_up_event.setVisibility(View.GONE);
                bookedSubscriber.fragment.linLayNoData.setVisibility(View.VISIBLE);

                return;
            case 8:

                // Upcoming events, handled like case 2 but with requireActivity, which throws
                // IllegalStateException when the fragment is detached, where getActivity would
                // return null.
                UpcomingEventsFragment.LoadSubscriber upcomingSubscriber = (UpcomingEventsFragment.LoadSubscriber) this.source;
                upcomingSubscriber.fragment.recy_up_event.setVisibility(View.VISIBLE);
                upcomingSubscriber.fragment.lin_ps_load.setVisibility(View.GONE);
                upcomingSubscriber.fragment.linLayNoData.setVisibility(View.GONE);
                if (((EventResponse) this.payload).getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    if (((EventResponse) this.payload).getEventUpcoming() == null || ((EventResponse) this.payload).getEventUpcoming().size() <= 0) {
                        upcomingSubscriber.fragment.recy_up_event.setVisibility(View.GONE);
                        upcomingSubscriber.fragment.linLayNoData.setVisibility(View.VISIBLE);
                        return;
                    }
                    upcomingSubscriber.fragment.eventAdapter = new EventAdapter(upcomingSubscriber.fragment.requireActivity(), ((EventResponse) this.payload).getEventUpcoming(), false, true);
                    upcomingSubscriber.fragment.recy_up_event.setAdapter(upcomingSubscriber.fragment.eventAdapter);
                    upcomingSubscriber.fragment.linLayNoData.setVisibility(View.GONE);
                    upcomingSubscriber.fragment.recy_up_event.setVisibility(View.VISIBLE);
                    return;
                }
                upcomingSubscriber.fragment.UpcomingEventsFragment_tv_no_Event.setText(upcomingSubscriber.fragment.preferenceManager.getJSONKeyStringObject("no_data"));
                upcomingSubscriber.fragment.lin_ps_load.setVisibility(View.GONE);
                upcomingSubscriber.fragment.recy_up_event.setVisibility(View.GONE);
                upcomingSubscriber.fragment.linLayNoData.setVisibility(View.VISIBLE);

                return;
            case 9:

                // Upcoming-events error: hides the list and the loader, shows the no-data panel
                // and label, shows a toast and logs.
                UpcomingEventsFragment.LoadSubscriber upcomingErrorSubscriber = (UpcomingEventsFragment.LoadSubscriber) this.source;
                upcomingErrorSubscriber.fragment.recy_up_event.setVisibility(View.GONE);
                upcomingErrorSubscriber.fragment.lin_ps_load.setVisibility(View.GONE);
                upcomingErrorSubscriber.fragment.linLayNoData.setVisibility(View.VISIBLE);
                upcomingErrorSubscriber.fragment.UpcomingEventsFragment_tv_no_Event.setText(upcomingErrorSubscriber.fragment.preferenceManager.getJSONKeyStringObject("no_data"));
                Tools.toast(upcomingErrorSubscriber.fragment.requireActivity(), "" + upcomingErrorSubscriber.fragment.preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_LONG);
                ErrorLog.log((Throwable) this.payload, ErrorLog.start("onError: "), "retrofitCall");

                return;
            default:

                // Pass list, reached by any unlisted number. The loader always hides. A success
                // with passes shows the bottom bar and a new adapter, and a success with none
                // shows the no-pass panel. Any other status changes nothing else.
                MyEventPassActivity myEventPassActivity = (MyEventPassActivity) this.source;
                PassResponse passResponse = (PassResponse) this.payload;
                myEventPassActivity.lin_ps_load.setVisibility(View.GONE);
                if (passResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    if (!passResponse.getPass().isEmpty()) {
                        myEventPassActivity.linLayBottom.setVisibility(View.VISIBLE);
                        myEventPassActivity.passAdapter = new MyEventPassActivity.PassAdapter(passResponse.getPass());
                        myEventPassActivity.rvPassList.setAdapter(myEventPassActivity.passAdapter);
                        myEventPassActivity.linNoPass.setVisibility(View.GONE);
                        myEventPassActivity.rvPassList.setVisibility(View.VISIBLE);
                        return;
                    }
                    myEventPassActivity.linNoPass.setVisibility(View.VISIBLE);
                    myEventPassActivity.rvPassList.setVisibility(View.GONE);
                }
        }
    }
}
