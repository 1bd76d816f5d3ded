/*
 * Runs the booking screen for one event day. It reads an EventDay from the intent extras. The user
 * steps adult, child and guest counts up and down, within the remaining-pass limits, and each step
 * recalculates a grand total. The per-category totals are kept as two-decimal strings, and each
 * counter handler parses the other two back to build the sum. For an event whose type equals
 * VariableBag.EVENT_PAID, Save opens PaymentFetchDataActivity with a PaymentPayload built from the
 * counts and grandTotal; any other type posts the counts through setAttendList, and
 * BookingSubscriber carries the answer onward. onCreate must run first: it sets the charges,
 * limits, eventType and RestCall that every handler relies on.
 */
package com.lordaza.events;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordaza.R;
import com.lordaza.network.RestCall;
import com.lordaza.network.RestClient;
import com.lordaza.networkResponce.CommonResponse;
import com.lordaza.networkResponce.EventDetailsDataResponse;
import com.lordaza.networkResponce.EventResponse;
import com.lordaza.payment.PaymentFetchDataActivity;
import com.lordaza.payment.PaymentPayload;
import com.lordaza.utils.Delegate;
import com.lordaza.utils.EditTextLinesLimiter;
import com.lordaza.utils.FincasysTextView;
import com.lordaza.utils.PreferenceManager;
import com.lordaza.utils.Tools;
import com.lordaza.utils.VariableBag;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Objects;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EventPaymentActivity extends AppCompatActivity {

    @BindView(R.id.toolBar)
    public Toolbar toolBar;

    @BindView(R.id.EventPaymentActivity_linLayAdult)
    public RelativeLayout linLayAdult;

    @BindView(R.id.EventPaymentActivity_relLayAdultTotal)
    public RelativeLayout relLayAdultTotal;

    @BindView(R.id.EventPaymentActivity_relLaychildTotal)
    public RelativeLayout relLaychildTotal;

    @BindView(R.id.EventPaymentActivity_linLayChild)
    public RelativeLayout linLayChild;

    @BindView(R.id.EventPaymentActivity_linLayGuest)
    public RelativeLayout linLayGuest;

    @BindView(R.id.EventPaymentActivity_linLayGuestTotal)
    public RelativeLayout linLayGuestTotal;

    @BindView(R.id.EventPaymentActivity_BtnSave)
    public Button BtnSave;

    @BindView(R.id.EventPaymentActivity_Btndelete)
    public Button Btndelete;

    @BindView(R.id.EventPaymentActivity_linLayTotal)
    public LinearLayout EventPaymentActivity_linLayTotal;

    @BindView(R.id.EventPaymentActivity_tvTotalCharge)
    public TextView tvTotalCharge;

    @BindView(R.id.EventPaymentActivity_tvAdultTotal)
    public FincasysTextView tvAdultTotal;

    @BindView(R.id.EventPaymentActivity_tvAdultChargeTitle)
    public TextView EventPaymentActivity_tvAdultChargeTitle;

    @BindView(R.id.EventPaymentActivity_notespotion)
    public FincasysTextView EventPaymentActivity_notespotion;

    @BindView(R.id.EventPaymentActivity_tvChildChargesTitle)
    public TextView EventPaymentActivity_tvChildChargesTitle;

    @BindView(R.id.EventPaymentActivity_tvGuestTitle)
    public TextView EventPaymentActivity_tvGuestTitle;

    @BindView(R.id.EventPaymentActivity_tvGrandTotalTitle)
    public TextView tvGrandTotalTitle;

    @BindView(R.id.EventPaymentActivity_tvChildTotal)
    public FincasysTextView tvChildTotal;

    @BindView(R.id.EventPaymentActivity_tv_adult)
    public TextView EventPaymentActivity_tv_adult;

    @BindView(R.id.EventPaymentActivity_tv_child)
    public TextView EventPaymentActivity_tv_child;

    @BindView(R.id.EventPaymentActivity_view1)
    public View EventPaymentActivity_view1;

    @BindView(R.id.EventPaymentActivity_tv_guest)
    public TextView EventPaymentActivity_tv_guest;

    @BindView(R.id.EventPaymentActivity_tv_child_count)
    public TextView EventPaymentActivity_tv_child_count;

    @BindView(R.id.EventPaymentActivity_tv_guest_count)
    public TextView EventPaymentActivity_tv_guest_count;

    @BindView(R.id.EventPaymentActivity_tvGuestTotal)
    public FincasysTextView tvGuestTotal;

    @BindView(R.id.EventPaymentActivity_tvIGST)
    public TextView tvIGSTSlab;

    @BindView(R.id.EventPaymentActivity_tvCGST)
    public TextView tvCGST;

    @BindView(R.id.EventPaymentActivity_tvSGST)
    public TextView tvSGST;

    @BindView(R.id.EventPaymentActivity_tv_adult_count)
    public TextView tv_adult_count;

    @BindView(R.id.EventPaymentActivity_tvIGSTAmount)
    public TextView tvIGSTAmount;

    @BindView(R.id.EventPaymentActivity_rltIGST)
    public RelativeLayout EventPaymentActivity_rltIGST;

    @BindView(R.id.EventPaymentActivity_etNotes)
    public EditText etNotes;

    @BindView(R.id.EventPaymentActivity_tvCGSTAmount)
    public TextView tvCGSTAmount;

    @BindView(R.id.EventPaymentActivity_tvSGSTAmount)
    public TextView tvSGSTAmount;

    @BindView(R.id.EventPaymentActivity_tvGrandTotal)
    public FincasysTextView tvGrandTotal;

    @BindView(R.id.EventPaymentActivity_lytCgstSgst)
    public LinearLayout EventPaymentActivity_lytCgstSgst;

    /**
     * Upper bounds for the three counters, taken in onCreate from the event day's remaining-pass
     * values. A limit of 0 blocks every add, and the add handlers then show a sold-out message
     * instead of a maximum.
     */
    public int maximum_pass_adult, maximum_pass_guests, maximum_pass_children;

    public Tools tools;
    /**
     * guestCharges, eventTitle and getBalanceSheetId are copied from eventDay in onCreate; BtnSave
     * reads eventDay's own getters for the payload instead.
     */
    public String eventType, flg, guestCharges, eventId, eventDayId, eventTitle, grandTotal, getBalanceSheetId;
    /**
     * Per-person prices parsed from eventDay's strings in onCreate. Each counter handler
     * multiplies its count by one of these to get its category total.
     */
    public float adultCharge = 0.0f, childCharge = 0.0f, guestCharge = 0.0f;
    public PreferenceManager preferenceManager;
    public RestCall call;
    public EventDetailsDataResponse.EventDay eventDay;
    /**
     * The last per-category totals, as produced by getNumberFormate. They start at "0" so
     * Float.parseFloat succeeds before the first tap, and each handler reads the other two to form
     * the grand total without recomputing them.
     */
    public String adultViewTotal = "0",childViewTotal = "0",guestViewTotal = "0";
    /**
     * Current adult, child and guest counts, mirrored into the count TextViews after every change.
     * BtnSave parses those TextViews, not these ints, so the two must stay in step.
     */
    public int adu=0,chi=0,gus=0;

    /**
     * Hides the divider and both tax rows rather than filling them. onCreate calls this only for
     * paid events outside the edit flow.
     */
    private void SetGSTAmount() {
        EventPaymentActivity_view1.setVisibility(View.GONE);
        EventPaymentActivity_rltIGST.setVisibility(View.GONE);
        EventPaymentActivity_lytCgstSgst.setVisibility(View.GONE);
    }

    /**
     * Fills static labels with localized strings from getJSONKeyStringObject. It runs last in
     * onCreate, so it rewrites tvGrandTotalTitle with the same text set earlier.
     */
    private void setData() {
        tvTotalCharge.setText(preferenceManager.getJSONKeyStringObject("total_charges"));
        tvGrandTotalTitle.setText(preferenceManager.getJSONKeyStringObject("total_amount") + " (" + preferenceManager.getKeyValueString(VariableBag.CURRENCY) + ")");
        EventPaymentActivity_notespotion.setText(preferenceManager.getJSONKeyStringObject("notes_optional"));
        etNotes.setHint(preferenceManager.getJSONKeyStringObject("write_your_notes_here"));
    }

    /**
     * Stores the two-decimal string used later as the payment amount and shows it through
     * currencyFormatter. For a paid event, Save appears only when the numeric total is above zero:
     * with adultCharge 150 and two adults, the total is 300.00 and Save is visible, while at zero
     * people it is hidden. Other event types keep Save visible regardless of the total.
     */
    private void setGrandTotal(String grandTotal, float grandTotalChargesN) {
        this.grandTotal = grandTotal;
        tvGrandTotal.setText("" + currencyFormatter(grandTotal));
        if (eventType.equals(VariableBag.EVENT_PAID)) {
            if (grandTotalChargesN > 0.0f) {
                BtnSave.setVisibility(View.VISIBLE);
            } else {
                BtnSave.setVisibility(View.GONE);
            }
        } else {
            BtnSave.setVisibility(View.VISIBLE);
        }
    }
    @OnClick(R.id.EventPaymentActivity_BtnSave)
    public void BtnSave() {
        // The counts come from the count TextViews, which onCreate sets to "0", so the parse has
        // digits to read even before any counter is touched. An empty guest count falls back to 0.
        int totalAdult=Integer.parseInt(tv_adult_count.getText().toString());
        int totalChild=Integer.parseInt(EventPaymentActivity_tv_child_count.getText().toString());
        int totalGuest = 0;
        if(EventPaymentActivity_tv_guest_count.getText().toString().length()>0){
            totalGuest=Integer.parseInt(EventPaymentActivity_tv_guest_count.getText().toString());
        }
        Tools.log("**** totalAdult - ",""+totalAdult);
        Tools.log("**** totalChild - ",""+totalChild);
        Tools.log("**** totalGuest - ",""+totalGuest);
        // Paid events go to the payment flow; every other type books directly through the API.
        if (eventType.equals(VariableBag.EVENT_PAID)) {
            // grandTotal is the string stored by setGrandTotal, null until a counter is touched.
            // Payment is started only for a positive amount; otherwise the attend_member message
            // is shown.
            if (grandTotal != null && Float.parseFloat(grandTotal) > 0.0f) {
                // The payload carries the event identity, the notes as the description and the
                // grandTotal string as the amount. finish() after startActivity removes this
                // screen from the back stack.
                Intent intent = new Intent(EventPaymentActivity.this, PaymentFetchDataActivity.class);
                PaymentPayload paymentPayload = new PaymentPayload();
                paymentPayload.setPaymentTypeFor(VariableBag.PAYMENTFORTYPE_EVENT);
                paymentPayload.setPaymentForName("" + eventDay.getEventDayName());
                paymentPayload.setPaymentDesc(etNotes.getText().toString());
                paymentPayload.setPaymentAmount(grandTotal);
                paymentPayload.setPaymentFor("Event");
                paymentPayload.setEventId(eventDay.getEventId());
                paymentPayload.setEventDayId(eventDay.getEventsDayId());
                paymentPayload.setPaymentBalanceSheetId(eventDay.getBalancesheet_id());

                paymentPayload.setTotalAdult(""+totalAdult);
                paymentPayload.setTotalChild(""+totalChild);
                paymentPayload.setTotalGuest(""+totalGuest);

                // The counts are joined with '~' in adult, child, guest order; 2 adults, 1 child
                // and no guests give "2~1~0".
                paymentPayload.setPerson(totalAdult+"~"+totalChild+"~"+totalGuest);
                Bundle bundle = new Bundle();
                bundle.putSerializable("paymentPayload", paymentPayload);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            } else {
                Tools.toast(this, preferenceManager.getJSONKeyStringObject("attend_member"), VariableBag.ERROR);
            }
        } else {
            // An unpaid booking needs at least one person in any category; otherwise the
            // attend_person message is shown.
            if (Integer.parseInt(tv_adult_count.getText().toString()) > 0
                    || Integer.parseInt(EventPaymentActivity_tv_child_count.getText().toString()) > 0
                    || Integer.parseInt(EventPaymentActivity_tv_guest_count.getText().toString()) > 0) {

                tools.showLoading();
                // Sends the action name "bookEventUnpaid" with society, event, day, user and unit
                // ids, the count texts, the notes, the user name and the language id. The adult
                // count text fills two consecutive argument positions.
                Observable<EventResponse> responseObservable = call.setAttendList("bookEventUnpaid",
                        preferenceManager.getSocietyId(), eventId, eventDayId, preferenceManager.getRegisteredUserId(),
                        preferenceManager.getUnitId(), tv_adult_count.getText().toString(), tv_adult_count.getText().toString(),
                        EventPaymentActivity_tv_child_count.getText().toString(), EventPaymentActivity_tv_guest_count.getText().toString(), etNotes.getText().toString(), preferenceManager.getUserName(), preferenceManager.getLanguageId());
                // Results arrive on a new background thread, not the main thread. That is why
                // BookingSubscriber moves each callback onto the UI thread before anything touches
                // views.
                responseObservable.subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.newThread())
                        .subscribe(new BookingSubscriber(this));

            } else {
                Tools.toast(this, preferenceManager.getJSONKeyStringObject("attend_person"), VariableBag.ERROR);
            }

        }
    }

    /**
     * Cancels this unit's attendance for the event through delAttendList with the action
     * "cancelAttend". Callbacks are observed on the main thread, so views and toasts are used
     * directly. On an error, the exception message appears as an info toast.
     */
    @OnClick(R.id.EventPaymentActivity_Btndelete)
    public void Btndelete() {
        tools.showLoading();
        Observable<CommonResponse> responseObservable = call.delAttendList("cancelAttend", preferenceManager.getSocietyId(), eventId, preferenceManager.getUnitId(), preferenceManager.getUserName(), preferenceManager.getLanguageId());
        responseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        tools.stopLoading();
                        Tools.log("retrofitCall", "onError: " + e.getMessage());
                        Tools.toast(EventPaymentActivity.this, e.getMessage(), VariableBag.INFO);
                    }

                    @Override
                    public void onNext(CommonResponse commonResponse) {
                        tools.stopLoading();
                        // The status is compared as a string ignoring case. Only "200" closes the
                        // screen; any other status keeps it open and shows the server's message.
                        if (commonResponse.getStatus().equalsIgnoreCase("200")) {
                           finish();
                        } else {
                            Tools.toast(EventPaymentActivity.this, commonResponse.getMessage(), VariableBag.ERROR);
                        }
                    }
                });
    }

    /**
     * The booking call's subscriber: hands the answer to EventDetailsResultRunnable on the UI
     * thread, case 4 for a response and 5 for an error.
     */
    static class BookingSubscriber extends Subscriber<EventResponse> {
        /**
         * Kept only to reach runOnUiThread on the activity that started the booking call.
         */
        final EventPaymentActivity activity;

        BookingSubscriber(EventPaymentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            activity.runOnUiThread(new EventDetailsResultRunnable(this, e, 5));
        }

        @Override
        public void onNext(EventResponse eventResponse) {
            activity.runOnUiThread(new EventDetailsResultRunnable(this, eventResponse, 4));
        }
    }

    /**
     * Only finishes the activity; it is public so code holding this instance can close it.
     */
    public void backRefresh() {
        finish();
    }

    /**
     * Parses the string as a double and formats it with the default locale's currency format after
     * clearing the currency symbol. The result keeps grouping and fraction digits but no symbol;
     * in a US locale, "1234.50" becomes "1,234.50". Input that is not numeric throws
     * NumberFormatException.
     */
    public String currencyFormatter(String charges) {
        double amount = Double.parseDouble(charges);
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance();
        // getDecimalFormatSymbols returns a copy, so the modified symbols must be set back
        DecimalFormatSymbols decimalFormatSymbols = ((DecimalFormat)numberFormat).getDecimalFormatSymbols();
        decimalFormatSymbols.setCurrencySymbol("");
        ((DecimalFormat)numberFormat).setDecimalFormatSymbols(decimalFormatSymbols);
        return numberFormat.format(amount);
    }

    /**
     * Locale.US fixes the decimal separator as '.', so Float.parseFloat can read the string back
     * later in the counter handlers. For example, 2 × 150.5 gives "301.00".
     */
    public String getNumberFormate(float addChargesN) {
        return String.format(Locale.US, "%.2f", addChargesN);
    }

    /**
     * Adds one adult only while the count is below the remaining limit. The adult total is count ×
     * adultCharge, and the child and guest totals come from their stored strings. Example: with
     * adultCharge 100, childViewTotal "50.00" and guestViewTotal "0.00", going from 1 to 2 adults
     * gives 200 + 50 + 0, so setGrandTotal receives "250.00".
     */
    @OnClick(R.id.EventPaymentActivity_iv_add_adult)
    public void iv_add_adult() {
        if (adu < maximum_pass_adult) {
            adu = adu + 1;
            tv_adult_count.setText(""+adu);
            float totalAdult = (adu * adultCharge);
            adultViewTotal = getNumberFormate(totalAdult);
            tvAdultTotal.setText("" + currencyFormatter(getNumberFormate(totalAdult)));
            float totalChild = Float.parseFloat(childViewTotal);
            float totalGuest = Float.parseFloat(guestViewTotal);
            float grandTotal = totalAdult + totalChild + totalGuest;
            setGrandTotal(getNumberFormate(grandTotal), grandTotal);
        } else {
            // At the limit, the message depends on the event type and on whether the limit is
            // zero, which the toasts present as all passes sold.
            if (eventType.equals(VariableBag.EVENT_PAID)) {
                if (maximum_pass_adult == 0) {
                    Tools.toast(this, preferenceManager.getJSONKeyStringObject("all_adult_pass_sold"), VariableBag.ERROR);
                } else {
                    Tools.toast(this, preferenceManager.getJSONKeyStringObject("maximum") + " " + maximum_pass_adult + " " + preferenceManager.getJSONKeyStringObject("adult_attend"), VariableBag.ERROR);
                }
            } else {
                if (maximum_pass_adult == 0) {
                    Tools.toast(this, preferenceManager.getJSONKeyStringObject("all_member_pass_sold") + " ", VariableBag.ERROR);
                } else {
                    Tools.toast(this, preferenceManager.getJSONKeyStringObject("maximum") + " " + maximum_pass_adult + " " + preferenceManager.getJSONKeyStringObject("member_can_attend_event"), VariableBag.ERROR);
                }
            }
        }
    }

    /**
     * Same pattern as adults, using chi, childCharge and maximum_pass_children. A single set of
     * messages covers every event type.
     */
    @OnClick(R.id.EventPaymentActivity_iv_add_child)
    public void iv_add_child() {
        if (chi < maximum_pass_children) {
            chi = chi + 1;
            EventPaymentActivity_tv_child_count.setText(""+chi);
            float totalChild = (chi * childCharge);
            childViewTotal = getNumberFormate(totalChild);
            tvChildTotal.setText("" + currencyFormatter(getNumberFormate(totalChild)));
            float totalAdult = Float.parseFloat(adultViewTotal);
            float totalGuest = Float.parseFloat(guestViewTotal);
            float grandTotal = totalAdult + totalChild + totalGuest;
            setGrandTotal(getNumberFormate(grandTotal), grandTotal);
        } else {
            if (maximum_pass_children == 0) {
                Tools.toast(this, preferenceManager.getJSONKeyStringObject("all_children_passed_out"), VariableBag.ERROR);
            } else {
                Tools.toast(this, preferenceManager.getJSONKeyStringObject("maximum") + " " + maximum_pass_children + " " + preferenceManager.getJSONKeyStringObject("child_attend"), VariableBag.ERROR);
            }
        }
    }

    /**
     * Same pattern for guests, using gus, guestCharge and maximum_pass_guests.
     */
    @OnClick(R.id.EventPaymentActivity_iv_add_guest)
    public void iv_add_guest() {
        if (gus < maximum_pass_guests) {
            gus = gus + 1;
            EventPaymentActivity_tv_guest_count.setText(""+gus);
            float totalGuest = gus * guestCharge;
            guestViewTotal = getNumberFormate(totalGuest);
            tvGuestTotal.setText("" + currencyFormatter(getNumberFormate(totalGuest)));
            float totalAdult = Float.parseFloat(adultViewTotal);
            float totalChild = Float.parseFloat(childViewTotal);
            float grandTotal = totalAdult + totalChild + totalGuest;
            setGrandTotal(getNumberFormate(grandTotal), grandTotal);
        } else {
            if (maximum_pass_guests == 0) {
                Tools.toast(this, preferenceManager.getJSONKeyStringObject("all_guest_passed_out"), VariableBag.ERROR);
            } else {
                Tools.toast(this, preferenceManager.getJSONKeyStringObject("maximum") + " " + maximum_pass_guests + " " + preferenceManager.getJSONKeyStringObject("guest_attend"), VariableBag.ERROR);
            }
        }
    }

    /**
     * Removes one adult while the count is positive. At zero, the else branch writes zero again
     * and recomputes, so a tap at zero still refreshes the adult total, the grand total and Save's
     * visibility.
     */
    @OnClick(R.id.EventPaymentActivity_iv_remove_adult)
    public void iv_remove_adult() {
        if (adu > 0) {
            adu = adu - 1;
            tv_adult_count.setText(""+adu);
            float totalAdult = (adu * adultCharge);
            adultViewTotal = getNumberFormate(totalAdult);
            tvAdultTotal.setText("" + currencyFormatter(getNumberFormate(totalAdult)));
            float totalChild = Float.parseFloat(childViewTotal);
            float totalGuest = Float.parseFloat(guestViewTotal);
            float grandTotal = totalAdult + totalChild + totalGuest;
            setGrandTotal(getNumberFormate(grandTotal), grandTotal);
        } else {
            adu = 0;
            tv_adult_count.setText(""+adu);
            float totalAdult = (adu * adultCharge);
            adultViewTotal = getNumberFormate(totalAdult);
            tvAdultTotal.setText("" + currencyFormatter(getNumberFormate(totalAdult)));
            float totalChild = Float.parseFloat(childViewTotal);
            float totalGuest = Float.parseFloat(guestViewTotal);
            float grandTotal = totalAdult + totalChild + totalGuest;
            setGrandTotal(getNumberFormate(grandTotal), grandTotal);
        }

    }

    /**
     * Child counterpart of iv_remove_adult. The zero branch also recomputes the totals and
     * refreshes Save's visibility.
     */
    @OnClick(R.id.EventPaymentActivity_iv_remove_child)
    public void iv_remove_child() {
        if (chi > 0) {
            chi = chi - 1;
            EventPaymentActivity_tv_child_count.setText(""+chi);
            float totalChild = (chi * childCharge);
            childViewTotal = getNumberFormate(totalChild);
            tvChildTotal.setText("" + currencyFormatter(getNumberFormate(totalChild)));
            float totalAdult = Float.parseFloat(adultViewTotal);
            float totalGuest = Float.parseFloat(guestViewTotal);
            float grandTotal = totalAdult + totalChild + totalGuest;
            setGrandTotal(getNumberFormate(grandTotal), grandTotal);
        } else {
            chi = 0;
            EventPaymentActivity_tv_child_count.setText(""+chi);
            float totalChild = (chi * childCharge);
            childViewTotal = getNumberFormate(totalChild);
            tvChildTotal.setText("" + currencyFormatter(getNumberFormate(totalChild)));
            float totalAdult = Float.parseFloat(adultViewTotal);
            float totalGuest = Float.parseFloat(guestViewTotal);
            float grandTotal = totalAdult + totalChild + totalGuest;
            setGrandTotal(getNumberFormate(grandTotal), grandTotal);
        }

    }

    /**
     * Guest counterpart of iv_remove_adult, with the same zero-case recomputation.
     */
    @OnClick(R.id.EventPaymentActivity_iv_remove_guest)
    public void iv_remove_guest() {
        if (gus > 0) {
            gus = gus - 1;
            EventPaymentActivity_tv_guest_count.setText(""+gus);
            float totalGuest = gus * guestCharge;
            guestViewTotal = getNumberFormate(totalGuest);
            tvGuestTotal.setText("" + currencyFormatter(getNumberFormate(totalGuest)));
            float totalAdult = Float.parseFloat(adultViewTotal);
            float totalChild = Float.parseFloat(childViewTotal);
            float grandTotal = totalAdult + totalChild + totalGuest;
            setGrandTotal(getNumberFormate(grandTotal), grandTotal);
        } else {
            gus = 0;
            EventPaymentActivity_tv_guest_count.setText(""+gus);
            float totalGuest = gus * guestCharge;
            guestViewTotal = getNumberFormate(totalGuest);
            tvGuestTotal.setText("" + currencyFormatter(getNumberFormate(totalGuest)));
            float totalAdult = Float.parseFloat(adultViewTotal);
            float totalChild = Float.parseFloat(childViewTotal);
            float grandTotal = totalAdult + totalChild + totalGuest;
            setGrandTotal(getNumberFormate(grandTotal), grandTotal);
        }

    }

    /**
     * Order matters here. ButterKnife.bind must come before any view access. preferenceManager
     * must exist before createService, which takes the base URL, API key, user id and a password
     * from Tools.getCurrentPassword.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_description);
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        tools = new Tools(EventPaymentActivity.this);
        // Publishes this instance in a static slot so other code can reach the open booking
        // screen.
        Delegate.eventPaymentActivity = this;
        preferenceManager = new PreferenceManager(this);
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The event day arrives as a Serializable under "eventData". Its charge and
            // remaining-pass strings are parsed directly, so a non-numeric value throws during
            // onCreate.
            eventDay = (EventDetailsDataResponse.EventDay) extras.getSerializable("eventData");
            if (eventDay != null) {
                eventType = eventDay.getEventType();
                flg = extras.getString("flg");

                guestCharges = eventDay.getGuestCharge();
                guestCharge = Float.parseFloat(eventDay.getGuestCharge());
                eventId = eventDay.getEventId();
                eventDayId = eventDay.getEventsDayId();
                eventTitle = eventDay.getEventDayName();
                getBalanceSheetId = eventDay.getBalancesheet_id();
                adultCharge = Float.parseFloat(eventDay.getAdultCharge());
                childCharge = Float.parseFloat(eventDay.getChildCharge());
                // The counters are limited by the remaining passes, not by the event's maximums.
                maximum_pass_adult = Integer.parseInt(eventDay.getRemaining_pass_adult());
                maximum_pass_children = Integer.parseInt(eventDay.getRemaining_pass_children());
                maximum_pass_guests = Integer.parseInt(eventDay.getRemaining_pass_guests());

                // Row visibility uses the maximum-pass values, not the remaining ones. A category
                // with a positive maximum but 0 remaining is shown, and tapping add there gives
                // the sold-out message.
                if (Float.parseFloat(eventDay.getMaximumPassAdult())> 0.0f){
                    linLayAdult.setVisibility(View.VISIBLE);
                    relLayAdultTotal.setVisibility(View.VISIBLE);
                }else {
                    linLayAdult.setVisibility(View.GONE);
                    relLayAdultTotal.setVisibility(View.GONE);
                }

                if (Float.parseFloat(eventDay.getMaximumPassChildren()) > 0.0f){
                    linLayChild.setVisibility(View.VISIBLE);
                    relLaychildTotal.setVisibility(View.VISIBLE);
                } else {
                    linLayChild.setVisibility(View.GONE);
                    relLaychildTotal.setVisibility(View.GONE);
                }

                if (Float.parseFloat(eventDay.getMaximumPassGuests())> 0.0f){
                    linLayGuest.setVisibility(View.VISIBLE);
                    linLayGuestTotal.setVisibility(View.VISIBLE);
                }else {
                    linLayGuest.setVisibility(View.GONE);
                    linLayGuestTotal.setVisibility(View.GONE);
                }
            }
            // The toolbar title is the event day name run through Tools.toCamelCase.
            getSupportActionBar().setTitle(Tools.toCamelCase(eventDay.getEventDayName()));

            // The labels show the per-person charge with the currency, formatted by
            // getNumberFormate, for example "(... 150.00)".
            EventPaymentActivity_tv_adult.setText(preferenceManager.getJSONKeyStringObject("adult") + " (" + preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + getNumberFormate(adultCharge) + ")");
            EventPaymentActivity_tv_child.setText(preferenceManager.getJSONKeyStringObject("child") + " (" + preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + getNumberFormate(childCharge) + ")");

            // Writing 0 into the count views is what lets BtnSave parse them when no counter was
            // touched.
            tv_adult_count.setText(""+adu);
            EventPaymentActivity_tv_child_count.setText(""+chi);
            EventPaymentActivity_tv_guest_count.setText(""+gus);

            EventPaymentActivity_tvAdultChargeTitle.setText(preferenceManager.getJSONKeyStringObject("total_adult_charges") + " (" + preferenceManager.getKeyValueString(VariableBag.CURRENCY) + ")");
            EventPaymentActivity_tvChildChargesTitle.setText(preferenceManager.getJSONKeyStringObject("total_child_charges") + " (" + preferenceManager.getKeyValueString(VariableBag.CURRENCY) + ")");
            EventPaymentActivity_tvGuestTitle.setText(preferenceManager.getJSONKeyStringObject("total_guest_charges") + " (" + preferenceManager.getKeyValueString(VariableBag.CURRENCY) + ")");
            tvGrandTotalTitle.setText(preferenceManager.getJSONKeyStringObject("total_amount") + " (" + preferenceManager.getKeyValueString(VariableBag.CURRENCY) + ")");
            // Without a "flg" extra, no type-specific setup happens and no limiter is attached to
            // the notes. For any flg other than EVENT_EDIT, the layout is set by event type and
            // the delete button is hidden; in the edit flow, delete keeps its layout visibility.
            if (flg != null) {
                if (!flg.equalsIgnoreCase(VariableBag.EVENT_EDIT)) {
                    // For paid events, the tax rows are hidden, the guest label gains its charge
                    // and Save reads "pay".
                    if (eventType.equals(VariableBag.EVENT_PAID)) {
                        SetGSTAmount();
                        EventPaymentActivity_tv_guest.setText(preferenceManager.getJSONKeyStringObject("guest") + " (" + preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + getNumberFormate(guestCharge) + ")");
                        BtnSave.setText(preferenceManager.getJSONKeyStringObject("pay"));
                    } else {
                        BtnSave.setText(preferenceManager.getJSONKeyStringObject("yes_interested"));
                        // For an eventType of "1", only the charge heading and the totals block
                        // are hidden. Other unpaid types also lose the price in the labels and the
                        // guest total row.
                        if (eventType.equals("1")) {
                            tvTotalCharge.setVisibility(View.GONE);
                            EventPaymentActivity_linLayTotal.setVisibility(View.GONE);
                        } else {
                            EventPaymentActivity_tv_adult.setText(preferenceManager.getJSONKeyStringObject("adult"));
                            EventPaymentActivity_tv_child.setText(preferenceManager.getJSONKeyStringObject("child"));
                            EventPaymentActivity_tv_guest.setText(preferenceManager.getJSONKeyStringObject("guest"));
                            EventPaymentActivity_linLayTotal.setVisibility(View.GONE);
                            tvTotalCharge.setVisibility(View.GONE);
                            linLayGuestTotal.setVisibility(View.GONE);
                        }
                    }
                    Btndelete.setVisibility(View.GONE);
                }

                // The notes field gets an EditTextLinesLimiter with the value 4 whenever flg is
                // present, in both edit and new flows.
                etNotes.addTextChangedListener(new EditTextLinesLimiter(etNotes, 4));
            }
        }
        // The localized labels and hint are applied regardless of whether extras were present.
        setData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow hides the soft keyboard before closing. The item still goes on to
        // the superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            Tools.hideSoftKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
