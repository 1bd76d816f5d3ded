/*
 * Lets a guest pick adult, child and guest pass counts for one event day, shows the running
 * charges, and then either hands off to payment or books the passes directly. onCreate reads the
 * serialized event day from the launch intent, sets the per-pass prices and remaining-pass limits,
 * and chooses which rows, labels and buttons are visible. Each add and remove handler changes one
 * count and stores that category's subtotal as a two-decimal string. It then rebuilds the grand
 * total from the three stored subtotals through setGrandTotal. BtnSave reads the counts back from
 * the screen: a paid event sends a PaymentPayload to PaymentFetchDataActivity, any other event
 * posts the counts to the server, and Btndelete asks the server to cancel attendance.
 */
package com.lordaza.guestEventBooking;

import android.annotation.SuppressLint;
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
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Objects;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Screen state lives in public fields: the three counts, per-pass prices, remaining-pass caps and
 * the last formatted subtotals. Every handler reads and writes them directly, so they must stay in
 * step with the count TextViews that BtnSave parses back.
 */
@SuppressLint("all")
public class GuestEventPaymentActivity extends AppCompatActivity {
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    /**
     * eventType selects the paid or unpaid flow by comparison with VariableBag.EVENT_PAID. flg
     * comes from the intent, and any value other than VariableBag.EVENT_EDIT switches on the
     * new-booking setup in onCreate.
     */
    public String eventType, flg;
    @BindView(R.id.EventPaymentActivity_linLayAdult)
    public RelativeLayout linLayAdult;
    @BindView(R.id.EventPaymentActivity_tv_adult)
    public TextView EventPaymentActivity_tv_adult;
    @BindView(R.id.EventPaymentActivity_tv_adult_count)
    public TextView tv_adult_count;
    @BindView(R.id.EventPaymentActivity_tvAdultTotal)
    public FincasysTextView tvAdultTotal;
    @BindView(R.id.EventPaymentActivity_relLayAdultTotal)
    public RelativeLayout relLayAdultTotal;
    @BindView(R.id.EventPaymentActivity_linLayChild)
    public RelativeLayout linLayChild;
    @BindView(R.id.EventPaymentActivity_tv_child)
    public TextView EventPaymentActivity_tv_child;
    @BindView(R.id.EventPaymentActivity_tv_child_count)
    public TextView EventPaymentActivity_tv_child_count;
    @BindView(R.id.EventPaymentActivity_tvChildTotal)
    public FincasysTextView tvChildTotal;
    @BindView(R.id.EventPaymentActivity_relLaychildTotal)
    public RelativeLayout relLaychildTotal;
    @BindView(R.id.EventPaymentActivity_linLayGuest)
    public RelativeLayout linLayGuest;
    @BindView(R.id.EventPaymentActivity_tv_guest)
    public TextView EventPaymentActivity_tv_guest;
    @BindView(R.id.EventPaymentActivity_tvGuestTitle)
    public TextView EventPaymentActivity_tvGuestTitle;
    @BindView(R.id.EventPaymentActivity_tv_guest_count)
    public TextView EventPaymentActivity_tv_guest_count;
    @BindView(R.id.EventPaymentActivity_tvGuestTotal)
    public FincasysTextView tvGuestTotal;
    @BindView(R.id.EventPaymentActivity_linLayGuestTotal)
    public RelativeLayout linLayGuestTotal;
    @BindView(R.id.EventPaymentActivity_view1)
    public View EventPaymentActivity_view1;
    @BindView(R.id.EventPaymentActivity_rltIGST)
    public RelativeLayout EventPaymentActivity_rltIGST;
    @BindView(R.id.EventPaymentActivity_lytCgstSgst)
    public LinearLayout EventPaymentActivity_lytCgstSgst;
    @BindView(R.id.EventPaymentActivity_linLayTotal)
    public LinearLayout EventPaymentActivity_linLayTotal;
    @BindView(R.id.EventPaymentActivity_tvTotalCharge)
    public TextView tvTotalCharge;
    @BindView(R.id.EventPaymentActivity_tvAdultChargeTitle)
    public TextView EventPaymentActivity_tvAdultChargeTitle;
    @BindView(R.id.EventPaymentActivity_tvChildChargesTitle)
    public TextView EventPaymentActivity_tvChildChargesTitle ;
    @BindView(R.id.EventPaymentActivity_tvGrandTotalTitle)
    public TextView tvGrandTotalTitle;
    @BindView(R.id.EventPaymentActivity_tvGrandTotal)
    public FincasysTextView tvGrandTotal;
    @BindView(R.id.EventPaymentActivity_tvCGST)
    public TextView tvCGST;
    @BindView(R.id.EventPaymentActivity_tvCGSTAmount)
    public TextView tvCGSTAmount;
    @BindView(R.id.EventPaymentActivity_tvSGST)
    public TextView tvSGST;
    @BindView(R.id.EventPaymentActivity_tvSGSTAmount)
    public TextView tvSGSTAmount;
    @BindView(R.id.EventPaymentActivity_tvIGST)
    public TextView tvIGSTSlab;
    @BindView(R.id.EventPaymentActivity_tvIGSTAmount)
    public TextView tvIGSTAmount;
    @BindView(R.id.EventPaymentActivity_Btndelete)
    public Button Btndelete;
    @BindView(R.id.EventPaymentActivity_BtnSave)
    public Button BtnSave;
    @BindView(R.id.EventPaymentActivity_etNotes)
    public EditText etNotes;
    @BindView(R.id.EventPaymentActivity_notespotion)
    public FincasysTextView EventPaymentActivity_notespotion;
    /**
     * Last subtotal of each category as a two-decimal string. They start at "0" so
     * Float.parseFloat works when a grand total is built before the other categories have been
     * touched.
     */
    public String childViewTotal = "0", adultViewTotal = "0", guestViewTotal = "0";
    /**
     * Per-pass prices parsed from the event day; the guest price is also kept as text in
     * guestCharges.
     */
    public float childCharge, adultCharge, guestCharge;
    /**
     * Chosen adult, child and guest counts. Add handlers cap them at the remaining-pass limits,
     * and remove handlers keep them at zero or above.
     */
    public int chi = 0, adu = 0, gus = 0;
    public PreferenceManager preferenceManager;

    /**
     * Caps for the counts, taken from the event day's remaining-pass fields, not from the
     * maximum-pass fields that decide which rows are shown.
     */
    public int maximum_pass_children, maximum_pass_adult, maximum_pass_guests;
    public String eventId;
    public String eventDayId;
    public String eventTitle;
    /**
     * grandTotal holds the latest two-decimal total from setGrandTotal and stays null until a
     * count changes. BtnSave sends it as the payment amount.
     */
    public String getBalanceSheetId,grandTotal;
    public String guestCharges;
    public RestCall call;
    public Tools tools;
    public EventDetailsDataResponse.EventDay eventDay;

    @SuppressLint("all")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_description);

        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        tools = new Tools(this);
        // Publishes this instance through a static field on Delegate, so code outside this class
        // can reach the open screen; onDestroy clears it again.
        Delegate.guestEventPaymentActivity = GuestEventPaymentActivity.this;
        preferenceManager = new PreferenceManager(this);
        // Builds the REST service from the stored base URL, key and user id, plus a password
        // derived from society id, user id and mobile number. Both server calls below go through
        // this instance.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            eventDay = (EventDetailsDataResponse.EventDay) bundle.getSerializable("eventData");
            if (eventDay != null) {
                eventType = eventDay.getEventType();
                flg = bundle.getString("flg");
                guestCharges = eventDay.getGuestCharge();
                // Float.parseFloat and Integer.parseInt below throw NumberFormatException on empty
                // or non-numeric text, so every price and pass field of the event day must hold a
                // numeric string.
                guestCharge = Float.parseFloat(eventDay.getGuestCharge());
                eventId = eventDay.getEventId();
                eventDayId = eventDay.getEventsDayId();
                eventTitle = eventDay.getEventDayName();
                getBalanceSheetId = eventDay.getBalancesheet_id();

                adultCharge = Float.parseFloat(eventDay.getAdultCharge());
                childCharge = Float.parseFloat(eventDay.getChildCharge());

                // Remaining passes become the caps used by the add handlers. A value of 0 makes
                // those handlers show a sold-out toast instead of adding a pass.
                maximum_pass_adult = Integer.parseInt(eventDay.getRemaining_pass_adult());
                maximum_pass_children = Integer.parseInt(eventDay.getRemaining_pass_children());
                maximum_pass_guests = Integer.parseInt(eventDay.getRemaining_pass_guests());

                // A category row and its subtotal row are shown only when the event's maximum pass
                // count for that category is above zero; for example, "0" hides both adult rows.
                if (Float.parseFloat(eventDay.getMaximumPassAdult()) > 0) {
                    linLayAdult.setVisibility(View.VISIBLE);
                    relLayAdultTotal.setVisibility(View.VISIBLE);
                } else {
                    linLayAdult.setVisibility(View.GONE);
                    relLayAdultTotal.setVisibility(View.GONE);
                }

                if (Float.parseFloat(eventDay.getMaximumPassChildren()) > 0) {
                    linLayChild.setVisibility(View.VISIBLE);
                    relLaychildTotal.setVisibility(View.VISIBLE);
                } else {
                    linLayChild.setVisibility(View.GONE);
                    relLaychildTotal.setVisibility(View.GONE);
                }

                if (Float.parseFloat(eventDay.getMaximumPassGuests()) > 0) {
                    linLayGuest.setVisibility(View.VISIBLE);
                    linLayGuestTotal.setVisibility(View.VISIBLE);
                } else {
                    linLayGuest.setVisibility(View.GONE);
                    linLayGuestTotal.setVisibility(View.GONE);
                }

            }

            getSupportActionBar().setTitle(Tools.toCamelCase(eventDay.getEventDayName()));
            // Labels join a translated word, the stored currency and the two-decimal price; for
            // example, an adult charge of 150 gives the adult text followed by " (", the currency,
            // " 150.00)".
            EventPaymentActivity_tv_adult.setText(preferenceManager.getJSONKeyStringObject("adult") + " (" + preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + getNumberFormate(adultCharge) + ")");
            EventPaymentActivity_tv_child.setText(preferenceManager.getJSONKeyStringObject("child") + " (" + preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + getNumberFormate(childCharge) + ")");
                   // Counts start at zero on every launch. BtnSave later parses these TextViews,
                   // so they must always hold plain integers.
                   tv_adult_count.setText(""+adu);
            EventPaymentActivity_tv_child_count.setText(""+chi);
            EventPaymentActivity_tv_guest_count.setText(""+gus);
            EventPaymentActivity_tvAdultChargeTitle.setText(preferenceManager.getJSONKeyStringObject("total_adult_charges") + " (" + preferenceManager.getKeyValueString(VariableBag.CURRENCY) + ")");
            EventPaymentActivity_tvChildChargesTitle.setText(preferenceManager.getJSONKeyStringObject("total_child_charges") + " (" + preferenceManager.getKeyValueString(VariableBag.CURRENCY) + ")");
            EventPaymentActivity_tvGuestTitle.setText(preferenceManager.getJSONKeyStringObject("total_guest_charges") + " (" + preferenceManager.getKeyValueString(VariableBag.CURRENCY) + ")");
            tvGrandTotalTitle.setText(preferenceManager.getJSONKeyStringObject("total_amount") + " (" + preferenceManager.getKeyValueString(VariableBag.CURRENCY) + ")");


            if (flg != null) {
                // Only a non-edit launch is configured here. In edit mode the save text and the
                // delete button keep whatever the layout gives them.
                if (!flg.equalsIgnoreCase(VariableBag.EVENT_EDIT)) {
                    if (eventType.equals(VariableBag.EVENT_PAID)) {
                        // Paid events hide the tax rows and add the guest price to the guest
                        // label, then label the button as pay.
                        SetGSTAmount();
                        EventPaymentActivity_tv_guest.setText(preferenceManager.getJSONKeyStringObject("guest") + " (" + preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + getNumberFormate(guestCharge) + ")");
                        BtnSave.setText(preferenceManager.getJSONKeyStringObject("pay"));
                    } else {
                        BtnSave.setText(preferenceManager.getJSONKeyStringObject("yes_interested"));
                        // Unpaid events other than type "1" drop the prices from all three labels
                        // and also hide the guest subtotal row. Both unpaid branches hide the
                        // total header and the total block.
                        if (!eventType.equals("1")) {
                            EventPaymentActivity_tv_adult.setText(preferenceManager.getJSONKeyStringObject("adult"));
                            EventPaymentActivity_tv_child.setText(preferenceManager.getJSONKeyStringObject("child"));
                            EventPaymentActivity_tv_guest.setText(preferenceManager.getJSONKeyStringObject("guest"));
                            EventPaymentActivity_linLayTotal.setVisibility(View.GONE);
                            tvTotalCharge.setVisibility(View.GONE);
                            linLayGuestTotal.setVisibility(View.GONE);
                        } else {
                            tvTotalCharge.setVisibility(View.GONE);
                            EventPaymentActivity_linLayTotal.setVisibility(View.GONE);
                        }
                    }
                    // The cancel button is hidden when making a new booking.
                    Btndelete.setVisibility(View.GONE);
                }
                // Limits the notes field to four lines; the limiter is attached only when flg was
                // passed.
                etNotes.addTextChangedListener(new EditTextLinesLimiter(etNotes, 4));
            }
        }

        // setData runs even when no extras arrived and fills the translated static labels.
        setData();
    }

    @SuppressLint("all")
    private void SetGSTAmount() {
        EventPaymentActivity_view1.setVisibility(View.GONE);
        EventPaymentActivity_rltIGST.setVisibility(View.GONE);
        EventPaymentActivity_lytCgstSgst.setVisibility(View.GONE);
    }

    @SuppressLint("all")
    private void setData() {

        tvTotalCharge.setText(preferenceManager.getJSONKeyStringObject("total_charges"));
        tvGrandTotalTitle.setText(preferenceManager.getJSONKeyStringObject("total_amount") + " (" + preferenceManager.getKeyValueString(VariableBag.CURRENCY) + ")");
        EventPaymentActivity_notespotion.setText(preferenceManager.getJSONKeyStringObject("notes_optional"));
        etNotes.setHint(preferenceManager.getJSONKeyStringObject("write_your_notes_here"));


    }

    @SuppressLint("all")
    private void setGrandTotal(String calculatedBill, float calculatedBillTotal) {
        grandTotal = calculatedBill;
        tvGrandTotal.setText("" + currencyFormatter(calculatedBill));
        if (eventType.equals(VariableBag.EVENT_PAID)) {
            if (calculatedBillTotal > 0) {
                BtnSave.setVisibility(View.VISIBLE);
            } else {
                BtnSave.setVisibility(View.GONE);
            }
        } else {
            BtnSave.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Closes the screen without setting a result.
     */
    public void backRefresh() {
        finish();
    }

    /**
     * Parses the two-decimal string and formats it as currency in the device's default locale with
     * the symbol blanked, so only grouping and decimals remain. Under a US default, "1234.50"
     * becomes "1,234.50". Callers always pass getNumberFormate output, so parseDouble gets numeric
     * text.
     */
    public String currencyFormatter(String mCharge) {
        // initialize the Double mAmount
        double mAmount = Double.parseDouble(mCharge);
        // Initialize the NumberFormat
        NumberFormat formatRupees = NumberFormat.getCurrencyInstance();
        // Initialize the DecimalFormat
        DecimalFormat decimalFormat = (DecimalFormat) formatRupees;
        // Initialize DecimalFormatSymbols
        DecimalFormatSymbols decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols();
        //Set Currency Symbol to blank
        decimalFormatSymbols.setCurrencySymbol("");
        // Set the DecimalFormatSymbols in decimalFormat
        decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        // formatRupees and decimalFormat are the same object, so the blank symbol set above
        // applies to this call.
        return formatRupees.format(mAmount);

    }

    public String getNumberFormate(float Amount) {
        // Locale.US forces a period decimal separator, which Float.parseFloat needs when these
        // strings are summed later; for example, 3 × 150.5 gives "451.50".
        return String.format(Locale.US, "%.2f", Amount);
    }

    @SuppressLint("all")
    @OnClick(R.id.EventPaymentActivity_iv_add_adult)
    public void iv_add_adult() {

        // Adds one adult only while below the remaining-pass cap. With a cap of 2, a third tap
        // falls to the else branch and shows a toast instead.
        if (adu < maximum_pass_adult) {
            adu = adu + 1;
            tv_adult_count.setText("" + adu);
            // The subtotal is count times price, for example 3 × 150.5 = 451.5. It is stored as
            // "451.50" so the other handlers can add it.
            float adultTotal = adu * adultCharge;
            adultViewTotal = getNumberFormate(adultTotal);
            tvAdultTotal.setText("" + currencyFormatter(getNumberFormate(adultTotal)));
            // The grand total adds the stored child and guest strings to the fresh adult subtotal.
            // For example, "200.00" + "0.00" + 451.5 = 651.5 reaches setGrandTotal as "651.50".
            float grandTotal = Float.parseFloat(childViewTotal) + Float.parseFloat(guestViewTotal) + adultTotal;
            setGrandTotal(getNumberFormate(grandTotal), grandTotal);
        } else {
            // At the cap, paid and unpaid events get different wording. A cap of 0 means no passes
            // are left, and any other cap is named in the message.
            if (eventType.equals(VariableBag.EVENT_PAID)) {
                if (maximum_pass_adult == 0) {

                    Tools.toast(this, preferenceManager.getJSONKeyStringObject("all_adult_pass_sold"), VariableBag.ERROR);
                } else {
                    Tools.toast(this, preferenceManager.getJSONKeyStringObject("maximum") + maximum_pass_adult + preferenceManager.getJSONKeyStringObject("adult_attend"), VariableBag.ERROR);
                }
            } else {
                if (maximum_pass_adult == 0) {

                    Tools.toast(this, preferenceManager.getJSONKeyStringObject("all_member_pass_sold") + " ", VariableBag.ERROR);
                } else {
                    Tools.toast(this, preferenceManager.getJSONKeyStringObject("maximum") + maximum_pass_adult + preferenceManager.getJSONKeyStringObject("member_can_attend_event"), VariableBag.ERROR);
                }
            }

        }
    }

    @SuppressLint("all")
    @OnClick(R.id.EventPaymentActivity_iv_add_child)
    public void iv_add_child() {
        // Same flow as iv_add_adult for children, using childCharge, with one set of messages for
        // both event types.
        if (chi < maximum_pass_children) {
            chi = chi + 1;
            EventPaymentActivity_tv_child_count.setText("" + chi);
            float childTotal = chi * childCharge;
            childViewTotal = getNumberFormate(childTotal);
            tvChildTotal.setText("" + currencyFormatter(getNumberFormate(childTotal)));
            float grandTotal = Float.parseFloat(adultViewTotal) + Float.parseFloat(guestViewTotal) + childTotal;
            setGrandTotal(getNumberFormate(grandTotal), grandTotal);
        } else {
            if (maximum_pass_children == 0) {

                Tools.toast(this, preferenceManager.getJSONKeyStringObject("all_children_passed_out"), VariableBag.ERROR);
            } else {
                Tools.toast(this, preferenceManager.getJSONKeyStringObject("maximum") + " " + maximum_pass_children + preferenceManager.getJSONKeyStringObject("child_attend"), VariableBag.ERROR);
            }
        }
    }

    @SuppressLint("all")
    @OnClick(R.id.EventPaymentActivity_iv_add_guest)
    public void iv_add_guest() {

        // Same flow for guests, using guestCharge and the stored adult and child subtotals.
        if (gus < maximum_pass_guests) {
            gus = gus + 1;
            EventPaymentActivity_tv_guest_count.setText("" + gus);
            float guestTotal = gus * guestCharge;
            guestViewTotal = getNumberFormate(guestTotal);
            tvGuestTotal.setText(currencyFormatter(getNumberFormate(guestTotal)) + "");
            float grandTotal = Float.parseFloat(adultViewTotal) + Float.parseFloat(childViewTotal) + guestTotal;
            setGrandTotal(getNumberFormate(grandTotal), grandTotal);
        } else {
            if (maximum_pass_guests == 0) {

                Tools.toast(this, preferenceManager.getJSONKeyStringObject("all_guest_passed_out"), VariableBag.ERROR);
            } else {
                Tools.toast(this, preferenceManager.getJSONKeyStringObject("maximum") + " " + maximum_pass_guests + preferenceManager.getJSONKeyStringObject("guest_attend"), VariableBag.ERROR);
            }
        }

    }

    @SuppressLint("all")
    @OnClick(R.id.EventPaymentActivity_iv_remove_adult)

    public void iv_remove_adult() {
        // Removes one adult and rebuilds the subtotal and grand total the same way as
        // iv_add_adult.
        if (adu > 0) {
            adu = adu - 1;
            tv_adult_count.setText("" + adu);
            float adultTotal = adu * adultCharge;
            adultViewTotal = getNumberFormate(adultTotal);
            tvAdultTotal.setText("" + currencyFormatter(getNumberFormate(adultTotal)));
            float grandTotal = Float.parseFloat(childViewTotal) + Float.parseFloat(guestViewTotal) + adultTotal;
            setGrandTotal(getNumberFormate(grandTotal), grandTotal);
        } else {
            // At zero the count stays 0, but the subtotal and grand total are still rebuilt. A tap
            // here therefore still runs setGrandTotal and updates the save button's visibility.
            adu = 0;
            tv_adult_count.setText("" + adu);
            float adultTotal = adu * adultCharge;
            adultViewTotal = getNumberFormate(adultTotal);
            tvAdultTotal.setText("" + currencyFormatter(getNumberFormate(adultTotal)));
            float grandTotal = Float.parseFloat(childViewTotal) + Float.parseFloat(guestViewTotal) + adultTotal;
            setGrandTotal(getNumberFormate(grandTotal), grandTotal);
        }
    }

    @SuppressLint("all")
    @OnClick(R.id.EventPaymentActivity_iv_remove_child)
    public void iv_remove_child() {
        // Removes one child and rebuilds the child subtotal and grand total from the stored adult
        // and guest strings.
        if (chi > 0) {
            chi = chi - 1;
            EventPaymentActivity_tv_child_count.setText("" + chi);
            float childtotal = chi * childCharge;
            childViewTotal = getNumberFormate(childtotal);
            tvChildTotal.setText("" + currencyFormatter(getNumberFormate(childtotal)));
            float grandTotal = Float.parseFloat(adultViewTotal) + Float.parseFloat(guestViewTotal) + childtotal;
            setGrandTotal(getNumberFormate(grandTotal), grandTotal);
        } else {
            // At zero the child count stays 0, and the totals are refreshed as in the adult case.
            chi = 0;
            EventPaymentActivity_tv_child_count.setText("" + chi);
            float childtotal = chi * childCharge;
            childViewTotal = getNumberFormate(childtotal);
            tvChildTotal.setText("" + currencyFormatter(getNumberFormate(childtotal)));
            float grandTotal = Float.parseFloat(adultViewTotal) + Float.parseFloat(guestViewTotal) + childtotal;
            setGrandTotal(getNumberFormate(grandTotal), grandTotal);
        }

    }

    @SuppressLint("all")
    @OnClick(R.id.EventPaymentActivity_iv_remove_guest)
    public void iv_remove_guest() {
        // Removes one guest and rebuilds the guest subtotal and grand total from the stored adult
        // and child strings.
        if (gus > 0) {
            gus = gus - 1;
            EventPaymentActivity_tv_guest_count.setText("" + gus);
            float guestcount = gus * guestCharge;
            guestViewTotal = getNumberFormate(guestcount);
            tvGuestTotal.setText("" + currencyFormatter(getNumberFormate(guestcount)));
            float grandTotal = Float.parseFloat(adultViewTotal) + Float.parseFloat(childViewTotal) + guestcount;
            setGrandTotal(getNumberFormate(grandTotal), grandTotal);
        } else {
            // At zero the guest count stays 0, and the totals are refreshed as in the adult case.
            gus = 0;
            EventPaymentActivity_tv_guest_count.setText("" + gus);
            float guestcount = gus * guestCharge;
            guestViewTotal = getNumberFormate(guestcount);
            tvGuestTotal.setText("" + currencyFormatter(getNumberFormate(guestcount)));
            float grandTotal = Float.parseFloat(adultViewTotal) + Float.parseFloat(childViewTotal) + guestcount;
            setGrandTotal(getNumberFormate(grandTotal), grandTotal);
        }
    }

    @OnClick(R.id.EventPaymentActivity_BtnSave)
    public void BtnSave() {
        // Counts are read back from the TextViews, not the fields. The guest count falls back to 0
        // when its text is empty, while the adult and child counts are parsed without that check.
        int totalAdult = Integer.parseInt(tv_adult_count.getText().toString());
        int totalChild = Integer.parseInt(EventPaymentActivity_tv_child_count.getText().toString());
        int totalGuest = 0;
        if (EventPaymentActivity_tv_guest_count.getText().toString().length() > 0) {
            totalGuest = Integer.parseInt(EventPaymentActivity_tv_guest_count.getText().toString());
        }
        Tools.log("**** totalAdult - ", "" + totalAdult);
        Tools.log("**** totalChild - ", "" + totalChild);
        Tools.log("**** totalGuest - ", "" + totalGuest);

        if (eventType.equals(VariableBag.EVENT_PAID)) {
            // grandTotal stays null until a count has been changed
            Float finalAmount = grandTotal != null ? Float.parseFloat(grandTotal) : 0f;
            // A paid booking proceeds only with a positive total; a zero total, or no change at
            // all, shows the attend_member toast.
            if (finalAmount > 0) {
                Intent paymentIntent = new Intent(this, PaymentFetchDataActivity.class);
                // The payload carries the event and day ids, the balance sheet id, the notes as
                // description, the grandTotal string as amount and each count.
                PaymentPayload paymentPayload = new PaymentPayload();

                paymentPayload.setPaymentTypeFor(VariableBag.PAYMENTFORTYPE_EVENT);
                paymentPayload.setPaymentForName("" + eventDay.getEventDayName());
                paymentPayload.setPaymentDesc(etNotes.getText().toString());
                paymentPayload.setPaymentAmount(grandTotal);
                paymentPayload.setPaymentFor("Event");
                paymentPayload.setEventId(eventDay.getEventId());
                paymentPayload.setEventDayId(eventDay.getEventsDayId());
                paymentPayload.setPaymentBalanceSheetId(eventDay.getBalancesheet_id());
                paymentPayload.setTotalAdult("" + totalAdult);
                paymentPayload.setTotalChild("" + totalChild);
                paymentPayload.setTotalGuest("" + totalGuest);
                // The person field joins the three counts with "~"; for example, 2 adults, 1 child
                // and no guests gives "2~1~0".
                paymentPayload.setPerson(totalAdult + "~" + totalChild + "~" + totalGuest);


                Bundle bundle = new Bundle();
                bundle.putSerializable("paymentPayload", paymentPayload);
                paymentIntent.putExtras(bundle);

                startActivity(paymentIntent);
                // This screen closes as soon as the payment screen starts, so leaving payment does
                // not return here.
                finish();


            } else {
                Tools.toast(this, preferenceManager.getJSONKeyStringObject("attend_member"), VariableBag.ERROR);
            }

        } else {
            // Unpaid bookings need at least one pass of any kind. All three TextViews are parsed
            // here, including the guest count without the empty-text fallback used above.
            if (Integer.parseInt(tv_adult_count.getText().toString()) > 0 || Integer.parseInt(EventPaymentActivity_tv_child_count.getText().toString()) > 0
                    || Integer.parseInt(EventPaymentActivity_tv_guest_count.getText().toString()) > 0) {
                // The loading indicator started here is stopped in both onNext and onError.
                tools.showLoading();
                // Sends the bookEventUnpaid action with society, event, day, user and unit ids,
                // the counts, the notes, the user name and the language.
                call.GuestsetAttendList("bookEventUnpaid", preferenceManager.getSocietyId(), eventId, eventDayId,
                        preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(),
                        tv_adult_count.getText().toString(), tv_adult_count.getText().toString(), EventPaymentActivity_tv_child_count.getText().toString(),
                        EventPaymentActivity_tv_guest_count.getText().toString(), etNotes.getText().toString(),
                        preferenceManager.getUserName(), preferenceManager.getLanguageId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.newThread())
                        .subscribe(new Subscriber<EventResponse>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Results are observed on a new background thread from
                                // Schedulers.newThread, so all view and toast work is posted back
                                // with runOnUiThread.
                                runOnUiThread(() -> {
                                    tools.stopLoading();
                                    tools.errorLog(e);
                                    Tools.toast(GuestEventPaymentActivity.this, e.getMessage(), VariableBag.ERROR);
                                });
                            }

                            @Override
                            public void onNext(EventResponse eventResponse) {
                                runOnUiThread(() -> {
                                    tools.stopLoading();
                                    String resp = new Gson().toJson(eventResponse);
                                    Tools.log("responseStrAtt", "**** -- " + resp);
                                    // Status "200" closes the screen and shows the server message
                                    // as success. Any other status keeps the screen open and shows
                                    // the message as an error.
                                    if (eventResponse.getStatus().equalsIgnoreCase("200")) {
                                        finish();
                                        Tools.toast(GuestEventPaymentActivity.this, eventResponse.getMessage(), VariableBag.SUCCESS);

                                    } else {
                                        Tools.toast(GuestEventPaymentActivity.this, eventResponse.getMessage(), VariableBag.ERROR);
                                    }
                                });
                            }
                        });
            } else {
                Tools.toast(this, preferenceManager.getJSONKeyStringObject("attend_person"), VariableBag.ERROR);
            }
        }
    }

    @OnClick(R.id.EventPaymentActivity_Btndelete)
    public void Btndelete() {
        // Cancels attendance using the event id and unit id; the day id is not part of this
        // request.
        tools.showLoading();
        // Results are observed on the main thread, so these callbacks touch views and toasts
        // directly.
        call.GuestdelAttendList("cancelAttend", preferenceManager.getSocietyId(), eventId, preferenceManager.getUnitId(), preferenceManager.getUserName(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        tools.stopLoading();
                        Tools.log("retrofitCall", "onError: " + e.getMessage());
                        // Network failures show the exception message as an info toast and leave
                        // the screen open.
                        Tools.toast(GuestEventPaymentActivity.this, e.getMessage(), VariableBag.INFO);
                    }

                    @Override
                    public void onNext(CommonResponse data) {
                        tools.stopLoading();

                        // Success closes the screen without a toast; any other status shows the
                        // server message as an error.
                        if (data.getStatus().equalsIgnoreCase("200")) {
                         finish();

                        } else {
                            Tools.toast(GuestEventPaymentActivity.this, data.getMessage(), VariableBag.ERROR);
                        }
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow hides the keyboard and closes the screen. The event is still passed
        // on to super afterwards.
        if (item.getItemId() == android.R.id.home) {
            Tools.hideSoftKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static reference is cleared only if it still points to this instance, so a newer
        // screen that registered itself in the meantime keeps its reference.
        if (Delegate.guestEventPaymentActivity == this) Delegate.guestEventPaymentActivity = null;
    }
}
