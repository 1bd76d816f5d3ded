/*
 * Shows one maintenance bill for the signed-in member and lets them pay it online, report a
 * payment made offline, or cancel a pending offline-payment request. onCreate binds the views,
 * builds the REST service from stored credentials and calls initCode, which fills the localized
 * labels and reads the bill summary passed in the intent. onResume then fetches the full bill
 * details, and onNext hands the response to setDataNew, which lays out the status, discount,
 * late-fee and payable rows. The saved response in maintenanceDetailsResponseNew is state shared
 * by the click handlers; until a fetch succeeds, each handler either does nothing or shows a
 * message. Every online payment path packs a PaymentPayload, starts PaymentFetchDataActivity and
 * closes this screen.
 */
package com.lordaza.Maintenance;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordaza.R;
import com.lordaza.fragment.InvoiceFragment;
import com.lordaza.network.RestCall;
import com.lordaza.network.RestClient;
import com.lordaza.networkResponce.CommonResponse;
import com.lordaza.networkResponce.MaintenanceDetailsResponse;
import com.lordaza.networkResponce.MaintenanceResponse;
import com.lordaza.payment.AlreadyPaymentDoneActivity;
import com.lordaza.payment.AlreadyPaymentDonePayload;
import com.lordaza.payment.PaymentFetchDataActivity;
import com.lordaza.payment.PaymentPayload;
import com.lordaza.utils.FincasysButton;
import com.lordaza.utils.FincasysDialog;
import com.lordaza.utils.FincasysEditText;
import com.lordaza.utils.FincasysTextView;
import com.lordaza.utils.OnSingleClickListener;
import com.lordaza.utils.PreferenceManager;
import com.lordaza.utils.Tools;
import com.lordaza.utils.VariableBag;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;
import java.util.Objects;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MaintenanceInvoice extends AppCompatActivity {

    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    @BindView(R.id.loading)
    public RelativeLayout loading;

    @BindView(R.id.tv_bill_date)
    public TextView tvBillDate;
    @BindView(R.id.tv_bill_due_date)
    public TextView tvBillDueDate;
    @BindView(R.id.tv_bill_payment_date)
    public TextView tvBillPaymentDate;
    @BindView(R.id.tv_user_unit_name)
    public TextView tvUserUnitName;
    @BindView(R.id.tv_user_email)
    public TextView tvUserEmail;
    @BindView(R.id.tv_bill_desc)
    public TextView tvBillDesc;
    @BindView(R.id.tv_bill_payment_late)
    public TextView tvBillPaymentLate;
    @BindView(R.id.btn_paid)
    public TextView btnPaid;
    @BindView(R.id.btn_unpaid)
    public TextView btnUnpaid;
    @BindView(R.id.rlPayableAmount)
    public RelativeLayout rlPayableAmount;
    @BindView(R.id.btnAlreadyPaid)
    public FincasysButton btnAlreadyPaid;
    @BindView(R.id.btnProformaInvoice)
    public FincasysButton btnProformaInvoice;
    /**
     * Tax, late-fee and bill-type values copied as the server's text by onNext and setDataNew.
     * They are overwritten on every refresh and never parsed as numbers here.
     */
    public String gst, lateFee, billType, gstType, IGSTAmount, CGSTAmount, SGSTAmount;
    /**
     * Network service built once in onCreate and shared by GetNewVersionMaintenanceData and
     * deleteRequest. It must exist before onResume starts the first fetch, which the activity
     * lifecycle ensures because onCreate runs first.
     */
    private RestCall call;

    @BindView(R.id.txt_full_pay_amount)
    public FincasysTextView txt_full_pay_amount;
    @BindView(R.id.txt_min_amount)
    public FincasysTextView txt_min_amount;
    @BindView(R.id.txt_maintenanceName)
    public FincasysTextView txt_maintenanceName;
    @BindView(R.id.tv_currency)
    public TextView tv_currency;
    @BindView(R.id.new_tv_bill_amount)
    public FincasysTextView new_tv_bill_amount;
    @BindView(R.id.new_rlIGST)
    public RelativeLayout new_rlIGST;
    @BindView(R.id.new_tvSubAmount)
    public FincasysTextView new_tvSubAmount;
    @BindView(R.id.new_viewSubAmount)
    public View new_viewSubAmount;
    @BindView(R.id.new_rlSubAmount)
    public RelativeLayout new_rlSubAmount;
    @BindView(R.id.new_tvDisAmount)
    public FincasysTextView new_tvDisAmount;
    @BindView(R.id.new_relViewLateFee)
    public RelativeLayout new_relViewLateFee;
    @BindView(R.id.new_tvLateFee)
    public FincasysTextView new_tvLateFee;
    @BindView(R.id.new_tvTotalAmount)
    public FincasysTextView new_tvTotalAmount;
    @BindView(R.id.new_tvPaybaleAmount)
    public FincasysTextView new_tvPaybaleAmount;

    @BindView(R.id.lyt_bill_pay_date)
    public LinearLayout lyt_bill_pay_date;
    @BindView(R.id.lin_late)
    public LinearLayout linLate;
    @BindView(R.id.payment_recipt)
    public RecyclerView payment_recipt;
    @BindView(R.id.new_calculation)
    public LinearLayout new_calculation;
    /**
     * Bill summary taken from the intent extras under "maintenanceData". Its maintenance id and
     * receive id are the keys sent in every details request.
     */
    private MaintenanceResponse.Maintenance maintenanceDataInt;
    /**
     * Late fee used only by the paid branch of setDataNew. When it is null, that branch hides the
     * late-fee row instead of showing a value.
     */
    public String maintenanceLateFee;
    @BindView(R.id.new_version_lyt_paymentDetails)
    public LinearLayout new_version_lyt_paymentDetails;
    /**
     * Last response whose status matched the success code, or null before any fetch has succeeded.
     * The pay, custom-pay and already-paid handlers check for null before using it.
     */
    public MaintenanceDetailsResponse maintenanceDetailsResponseNew;
    @BindView(R.id.new_btn_pay_now)
    public FincasysButton new_btn_pay_now;

    @BindView(R.id.payInfoBottomSheet)
    public RelativeLayout payInfoBottomSheet;
    @BindView(R.id.card_full_pay)
    public LinearLayout card_full_pay;
    @BindView(R.id.card_min_pay)
    public LinearLayout card_min_pay;
    @BindView(R.id.pay_min_amount)
    public TextView pay_min_amount;
    @BindView(R.id.pay_total_amount)
    public TextView pay_total_amount;
    @BindView(R.id.enter_amount)
    public TextView enter_amount;
    @BindView(R.id.customPay)
    public LinearLayout customPay;
    @BindView(R.id.pay_custom)
    public TextView pay_custom;
    @BindView(R.id.etv_custom_pay)
    public FincasysEditText etv_custom_pay;
    @BindView(R.id.CustompayBottomSheet)
    public RelativeLayout CustompayBottomSheet;
    @BindView(R.id.btn_pay_custom)
    public FincasysButton btn_pay_custom;
    @BindView(R.id.choose_amount)
    public TextView choose_amount;
    @BindView(R.id.tvYouArePayingFor)
    public TextView tvYouArePayingFor;

    @BindView(R.id.user_pic)
    public CircularImageView user_pic;

    @BindView(R.id.MaintenanceInvoicenew_tvDis)
    public TextView MaintenanceInvoicenew_tvDis;
    @BindView(R.id.MaintenanceInvoicePayDateTitle)
    public TextView MaintenanceInvoicePayDateTitle;
    @BindView(R.id.MaintenanceInvoiceDueDateTitle)
    public TextView MaintenanceInvoiceDueDateTitle;
    @BindView(R.id.MaintenanceInvoiceBilledToTitle)
    public TextView MaintenanceInvoiceBilledToTitle;
    @BindView(R.id.MaintenanceInvoiceSummaryToTitle)
    public TextView MaintenanceInvoiceSummaryToTitle;
    @BindView(R.id.MaintenanceInvoiceBillDateTitle)
    public TextView MaintenanceInvoiceBillDateTitle;
    @BindView(R.id.MaintenanceInvoiceDescriptionTitle)
    public TextView MaintenanceInvoiceDescriptionTitle;
    @BindView(R.id.MaintenanceInvoiceAmountTitle)
    public TextView MaintenanceInvoiceAmountTitle;
    @BindView(R.id.MaintenanceInvoiceSubAmountTitle)
    public TextView MaintenanceInvoiceSubAmountTitle;
    @BindView(R.id.MaintenanceInvoiceLateFeeTitle)
    public TextView MaintenanceInvoiceLateFeeTitle;
    @BindView(R.id.MaintenanceInvoiceLateFeesTitle)
    public TextView MaintenanceInvoiceLateFeesTitle;
    @BindView(R.id.MaintenanceInvoiceReceivedAmountTitle)
    public TextView MaintenanceInvoiceReceivedAmountTitle;
    @BindView(R.id.MaintenanceInvoicePayableAmountTitle)
    public TextView MaintenanceInvoicePayableAmountTitle;
    @BindView(R.id.MaintenanceInvoicePaidDetailsTitle)
    public TextView MaintenanceInvoicePaidDetailsTitle;

    /**
     * Bill text fields mirrored from the response by both onNext and setDataNew. They are shown as
     * text only; amounts are parsed directly from the response where a comparison is needed.
     */
    public String billName, billStatus, billAmount, amountWithoutGST, receiveId, maintenancePayDate, paymentType, billNo, balanceSheetId, billDate, billGDate, billDesc;
    /**
     * Copy of the response flag that allows online payment. The payment handlers read the flag
     * from the response itself at click time instead of from this field.
     */
    public boolean isPay = false;
    public Bundle bundle;
    public Tools tools;
    /**
     * The first behavior drives the sheet that offers full, minimum and custom amounts. The second
     * drives the sheet where a custom amount is typed. Both are looked up again from their views
     * each time a sheet is opened or closed.
     */
    public BottomSheetBehavior bottomSheetBehavior, bottomSheetBehavior2;

    public PreferenceManager preferenceManager;

    @SuppressLint({"InflateParams", "NonConstantResourceId"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before ButterKnife.bind. Binding earlier would find no
        // views to inject.
        setContentView(R.layout.activity_new_maintenance_invoice);
        ButterKnife.bind(this);
        preferenceManager = new PreferenceManager(this);

        // The extras may be null when the activity is started without them; initCode checks for
        // this.
        bundle = getIntent().getExtras();
        setSupportActionBar(toolBar);
        // The service gets the base URL, API key and user id from preferences, plus a password
        // that Tools.getCurrentPassword derives from the society id, user id and stored mobile
        // number.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        tools = new Tools(this);
        // The loading overlay stays visible until the fetch started in onResume either succeeds or
        // fails; both onNext and onError hide it.
        loading.setVisibility(View.VISIBLE);
        initCode();
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initCode() {
        // Labels are localized first, so the screen shows translated titles even while the details
        // request is still running.
        setData();
        Tools.displayImageProfileCir(MaintenanceInvoice.this, user_pic, preferenceManager.getKeyValueString(VariableBag.USER_PROFILE));
        // Concatenating with "" turns each stored preference into a String for setText. The name
        // and email shown here come from preferences, not from the bill.
        tvUserEmail.setText("" + preferenceManager.getKeyValueString("email"));
        tvUserUnitName.setText("" + preferenceManager.getKeyValueString("firstName") + " " + preferenceManager.getKeyValueString("lastName"));
        tv_currency.setText("" + preferenceManager.getKeyValueString(VariableBag.CURRENCY));

        // The ids read here seed billNo, balanceSheetId and billName. onNext overwrites them with
        // the server's values once the details arrive.
        if (bundle != null) {
            maintenanceDataInt = (MaintenanceResponse.Maintenance) bundle.getSerializable("maintenanceData");
            billNo = maintenanceDataInt.getBillNo();
            balanceSheetId = maintenanceDataInt.getBalanceSheetId();
            billName = maintenanceDataInt.getMaintenanceName();
        } else {
            // Without extras there is no bill to show, so the activity is closed.
            finish();
        }
        // setSupportActionBar(toolBar) runs in onCreate before initCode, so the action bar exists
        // here and the up arrow can be enabled.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // Until the details load, the title is the capitalized bill name from the intent.
        getSupportActionBar().setTitle("" + Tools.capitalize(billName));
        // The pay-options sheet is attached early and made non-draggable so it cannot be pulled
        // open by hand. new_btn_pay_now opens it and the close buttons dismiss it.
        bottomSheetBehavior = BottomSheetBehavior.from(payInfoBottomSheet);
        bottomSheetBehavior.setDraggable(false);
    }

    @SuppressLint("SetTextI18n")
    private void setData() {
        // Every text here is a translated string looked up by key through getJSONKeyStringObject.
        // The date and late-fee titles get a " : " suffix so they read as label and value pairs.
        btnUnpaid.setText(preferenceManager.getJSONKeyStringObject("unpaid"));
        MaintenanceInvoiceBilledToTitle.setText(preferenceManager.getJSONKeyStringObject("billed_to"));
        MaintenanceInvoiceSummaryToTitle.setText(preferenceManager.getJSONKeyStringObject("summary_of_maintenance"));
        MaintenanceInvoiceBillDateTitle.setText(preferenceManager.getJSONKeyStringObject("bill_date") + " : ");
        MaintenanceInvoiceDueDateTitle.setText(preferenceManager.getJSONKeyStringObject("due_date") + " : ");
        MaintenanceInvoicePayDateTitle.setText(preferenceManager.getJSONKeyStringObject("pay_date") + " : ");
        MaintenanceInvoiceLateFeeTitle.setText(preferenceManager.getJSONKeyStringObject("late_fee") + " : ");
        MaintenanceInvoiceDescriptionTitle.setText(preferenceManager.getJSONKeyStringObject("description"));
        MaintenanceInvoiceAmountTitle.setText(preferenceManager.getJSONKeyStringObject("amount"));
        // Placeholder discount title. setDataNew replaces it with the word for discount followed
        // by the actual percentage.
        MaintenanceInvoicenew_tvDis.setText(preferenceManager.getJSONKeyStringObject("discount_10_00"));
        MaintenanceInvoiceSubAmountTitle.setText(preferenceManager.getJSONKeyStringObject("sub_amount"));
        MaintenanceInvoiceReceivedAmountTitle.setText(preferenceManager.getJSONKeyStringObject("received_amount"));
        MaintenanceInvoicePayableAmountTitle.setText(Tools.capitalize(preferenceManager.getJSONKeyStringObject("payable_amount")));
        new_btn_pay_now.setText(preferenceManager.getJSONKeyStringObject("pay_button"));
        MaintenanceInvoicePaidDetailsTitle.setText(preferenceManager.getJSONKeyStringObject("paid_details"));

        tvYouArePayingFor.setText(preferenceManager.getJSONKeyStringObject("you_are_paying_for"));
        choose_amount.setText(preferenceManager.getJSONKeyStringObject("choose_amount"));
        pay_total_amount.setText(preferenceManager.getJSONKeyStringObject("pay_total_amount"));
        pay_min_amount.setText(preferenceManager.getJSONKeyStringObject("pay_min_amount"));
        pay_custom.setText(preferenceManager.getJSONKeyStringObject("pay_custom"));
        enter_amount.setText(preferenceManager.getJSONKeyStringObject("enter_amount"));
        btn_pay_custom.setText(preferenceManager.getJSONKeyStringObject("proceed_to_pay"));
        btnProformaInvoice.setText(preferenceManager.getJSONKeyStringObject("view_proforma_invoice"));
        // The same "late_fee" key is also used for the calculation row title, but here without the
        // " : " suffix.
        MaintenanceInvoiceLateFeesTitle.setText(preferenceManager.getJSONKeyStringObject("late_fee"));
    }

    /**
     * Requests the bill details with the action "getMaintenanceDetailsNew" and the unit, society,
     * maintenance, user, receive-record and language ids. The call runs on the io scheduler and
     * delivers its result on the main thread, so onNext and onError can touch views. onResume
     * calls this every time, so coming back from a payment or from the already-paid form shows the
     * updated status.
     */
    public void GetNewVersionMaintenanceData() {
        call.getMaintenanceDetails(
                "getMaintenanceDetailsNew",
                preferenceManager.getUnitId(),
                preferenceManager.getSocietyId(),
                maintenanceDataInt.getMaintenance_id(),
                preferenceManager.getRegisteredUserId(),
                maintenanceDataInt.getReceiveMaintenanceId(),
                preferenceManager.getLanguageId()

        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MaintenanceDetailsResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request hides the loading overlay and reports it as a missing
                        // connection, whatever the actual cause. The calculation views stay
                        // hidden.
                        loading.setVisibility(View.GONE);
                        Tools.toast(MaintenanceInvoice.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                        e.getMessage();
                    }

                    @SuppressLint({"SetTextI18n", "WrongConstant"})
                    @Override
                    public void onNext(MaintenanceDetailsResponse response) {
                        // The status is compared to the success code ignoring case. Any other
                        // status hides the loading and shows the server message as a toast.
                        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            // The response is stored first, because the pay and already-paid
                            // handlers depend on it as soon as the views become clickable.
                            maintenanceDetailsResponseNew = response;
                            loading.setVisibility(View.GONE);
                            new_calculation.setVisibility(View.VISIBLE);
                            new_version_lyt_paymentDetails.setVisibility(View.VISIBLE);

                            billStatus = response.getReceiveMaintenanceStatus();
                            // billNo now holds the server's maintenance id, replacing the bill
                            // number taken from the intent.
                            billNo = response.getMaintenanceId();
                            billAmount = response.getMaintenceAmount();
                            amountWithoutGST = response.getAmountWithoutGst();
                            balanceSheetId = response.getBalancesheetId();
                            billName = response.getMaintenanceName();
                            billDesc = response.getMaintenanceDescription();
                            billGDate = response.getCreatedDate();
                            billDate = response.getEndDate();
                            receiveId = response.getReceiveMaintenanceId();
                            maintenancePayDate = response.getReceiveMaintenanceDate();
                            paymentType = response.getPaymentType();
                            isPay = response.getIsPay();
                            lateFee = response.getLateFees();

                            maintenanceLateFee = response.getMaintenance_late_fees();
                            billType = response.getIsTaxble();
                            gstType = response.getTaxbleType();

                            // The proforma button is shown only for a non-null URL that is not
                            // just whitespace. For example, "  " hides it.
                            if (response.getProformaInvoiceUrl() != null && response.getProformaInvoiceUrl().trim().length() > 0)
                                btnProformaInvoice.setVisibility(View.VISIBLE);
                            else btnProformaInvoice.setVisibility(View.GONE);

                            // The listener is attached again on every successful fetch. The lambda
                            // captures this response, so the dialog always opens the URL from the
                            // latest fetch.
                            btnProformaInvoice.setOnClickListener(new OnSingleClickListener() {
                                @Override
                                public void onSingleClick(View v) {
                                    InvoiceFragment invoiceFragment = new InvoiceFragment(response.getProformaInvoiceUrl());
                                    invoiceFragment.show(getSupportFragmentManager(), "invoiceDialog");
                                }
                            });

                            gst = response.getGst();

                            tvUserUnitName.setText("" + preferenceManager.getKeyValueString("firstName") + " " + preferenceManager.getKeyValueString("lastName"));
                            tvBillDate.setText("" + billGDate);
                            tvBillDueDate.setText("" + billDate);
                            tvBillDesc.setText("" + billDesc);
                            tvUserEmail.setText("" + preferenceManager.getKeyValueString("email"));

                            // The amount row shows the original amount before any discount,
                            // prefixed with the stored currency.
                            new_tv_bill_amount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + maintenanceDetailsResponseNew.getOriginal_maintenance_amount());
                            // On every successful fetch the IGST row is made visible.
                            new_rlIGST.setVisibility(View.VISIBLE);
                            // setDataNew copies most of the same fields again and then decides
                            // which rows and buttons to show.
                            setDataNew(maintenanceDetailsResponseNew);
                        } else {
                            loading.setVisibility(View.GONE);
                            Tools.toast(MaintenanceInvoice.this, response.getMessage(), VariableBag.ERROR);
                        }
                    }
                });
    }


    @SuppressLint("SetTextI18n")
    private void setDataNew(MaintenanceDetailsResponse maintenanceDetailsResponseNew) {
        // Default percentage shown in the discount title when the discount amount is "0.00".
        String xdiscount = "0";

        billStatus = maintenanceDetailsResponseNew.getReceiveMaintenanceStatus();
        billAmount = maintenanceDetailsResponseNew.getMaintenceAmount();
        amountWithoutGST = maintenanceDetailsResponseNew.getAmountWithoutGst();
        billName = maintenanceDetailsResponseNew.getMaintenanceName();
        billDesc = maintenanceDetailsResponseNew.getMaintenanceDescription();
        billGDate = maintenanceDetailsResponseNew.getCreatedDate();
        billDate = maintenanceDetailsResponseNew.getEndDate();
        receiveId = maintenanceDetailsResponseNew.getReceiveMaintenanceId();
        maintenancePayDate = maintenanceDetailsResponseNew.getReceiveMaintenanceDate();
        paymentType = maintenanceDetailsResponseNew.getPaymentType();
        isPay = maintenanceDetailsResponseNew.getIsPay();
        // The late-fee line is shown only when the server says a late fee applies to this
        // maintenance.
        if(maintenanceDetailsResponseNew.isLate_fee_applicable_in_maintenace()){
            linLate.setVisibility(View.VISIBLE);
        }
        else{
            linLate.setVisibility(View.GONE);
        }
        lateFee = maintenanceDetailsResponseNew.getLateFees();
        // The leading space separates the late-fee text from its title.
        tvBillPaymentLate.setText(" " + maintenanceDetailsResponseNew.getLateFeeView());
        billType = maintenanceDetailsResponseNew.getIsTaxble();
        gstType = maintenanceDetailsResponseNew.getTaxbleType();
        gst = maintenanceDetailsResponseNew.getGst();
        IGSTAmount = maintenanceDetailsResponseNew.getIgstAmount();
        CGSTAmount = maintenanceDetailsResponseNew.getCgstAmount();
        SGSTAmount = maintenanceDetailsResponseNew.getSgstAmount();

        tvBillDate.setText("" + billGDate);
        tvBillDueDate.setText("" + billDate);


        tvBillDesc.setText("" + billDesc);
        // The code treats status "1" as fully paid. For every other status, the already-paid
        // button is relabelled, either to cancel an existing request or to report an offline
        // payment. For status "1" the button is hidden.
        if (!maintenanceDetailsResponseNew.getReceiveMaintenanceStatus().equalsIgnoreCase("1")) {
            // Check if request is already_request or not
            // If already_request then just show cancel button instead of pay button
            if (maintenanceDetailsResponseNew.isAlready_request()) {
                btnAlreadyPaid.setText(preferenceManager.getJSONKeyStringObject("cancel_payment_request"));
            } else {
                btnAlreadyPaid.setText(preferenceManager.getJSONKeyStringObject("already_paid"));
            }
        } else {
            btnAlreadyPaid.setVisibility(View.GONE);
        }

        // Status "1" shows the pay date and the paid badge and hides the pay button. Any other
        // status shows the unpaid badge and the pay button, and status "2" relabels the badge as
        // partial with a pink background.
        if (billStatus.equalsIgnoreCase("1")) {
            lyt_bill_pay_date.setVisibility(View.VISIBLE);
            // The payment date is followed by the method text from getPaymentType, which is empty
            // when the type is null or unknown.
            tvBillPaymentDate.setText("" + maintenancePayDate + getPaymentType(paymentType));
            btnPaid.setVisibility(View.VISIBLE);
            btnUnpaid.setVisibility(View.GONE);
            new_btn_pay_now.setVisibility(View.GONE);
        } else {
            lyt_bill_pay_date.setVisibility(View.GONE);
            btnPaid.setVisibility(View.GONE);
            btnUnpaid.setVisibility(View.VISIBLE);
            if (billStatus.equalsIgnoreCase("2")) {
                btnUnpaid.setText(preferenceManager.getJSONKeyStringObject("partial"));
                btnUnpaid.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_corner_pink_lite));
            }
            new_btn_pay_now.setVisibility(View.VISIBLE);
        }

        // The paid branch builds its figures from the discount actually applied and computes the
        // subtotal itself. The unpaid branch shows the server's figures for a payment of the full
        // amount.
        if (maintenanceDetailsResponseNew.getReceiveMaintenanceStatus().equalsIgnoreCase("1")) {

            // The percentage is shown only when the discount amount text is not exactly "0.00".
            // For example, an amount of "100.00" with a percentage of "10" gives the title "… (10
            // %)".
            if (!maintenanceDetailsResponseNew.getDiscount_amount().equalsIgnoreCase("0.00")) {
                xdiscount = maintenanceDetailsResponseNew.getDiscount_per();
            }

            MaintenanceInvoicenew_tvDis.setText(preferenceManager.getJSONKeyStringObject("discount") + " (" + xdiscount + " %)");

            new_tvDisAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + maintenanceDetailsResponseNew.getDiscount_amount_view());
            new_rlSubAmount.setVisibility(View.VISIBLE);
            new_viewSubAmount.setVisibility(View.VISIBLE);

            try {
                // The subtotal is the original amount minus the discount, formatted to two
                // decimals. For example, 1000.00 − 100.00 = 900.0 shows as "900.00". If either
                // value does not parse, the exception is caught and the subtotal keeps its
                // previous text.
                float tempsubAmt = Float.parseFloat(maintenanceDetailsResponseNew.getOriginal_maintenance_amount()) - Float.parseFloat(maintenanceDetailsResponseNew.getDiscount_amount());
                new_tvSubAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + String.format("%.02f", tempsubAmt));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // The late-fee row appears only when the fee parses to a value above zero. For
            // example, "25" shows the row, while "0.00" or text that does not parse hides it.
            if (maintenanceLateFee != null) {
                new_tvLateFee.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + maintenanceLateFee);
                try {
                    if (Float.parseFloat(maintenanceLateFee) > 0) {
                        new_relViewLateFee.setVisibility(View.VISIBLE);
                    } else {
                        new_relViewLateFee.setVisibility(View.GONE);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    new_relViewLateFee.setVisibility(View.GONE);
                }
            } else {
                new_relViewLateFee.setVisibility(View.GONE);
            }

            // In the paid branch, the total row shows the amount already received.
            new_tvTotalAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + maintenanceDetailsResponseNew.getReceived_amount());
            // The payable row is compared as text, so only the exact string "0.00" hides it. Any
            // other value is shown with the currency prefix.
            if (maintenanceDetailsResponseNew.getTotal_payble_amount().equalsIgnoreCase("0.00")) {
                rlPayableAmount.setVisibility(View.GONE);
            } else {
                rlPayableAmount.setVisibility(View.VISIBLE);
                new_tvPaybaleAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + maintenanceDetailsResponseNew.getTotal_payble_amount());
            }

            // Receipts are listed only when the response has a non-empty receipt list; otherwise
            // the whole payment-details block is hidden.
            if (maintenanceDetailsResponseNew.getReceipt() != null && maintenanceDetailsResponseNew.getReceipt().size() > 0) {
                new_version_lyt_paymentDetails.setVisibility(View.VISIBLE);
                setPaidList(maintenanceDetailsResponseNew.getReceipt());
            } else {
                new_version_lyt_paymentDetails.setVisibility(View.GONE);
            }
        } else {
            // For unpaid bills, the discount shown is the one earned by paying the full amount,
            // and the percentage appears only when that discount is not "0.00".
            if (!maintenanceDetailsResponseNew.getYour_discount_on_full_amount().equalsIgnoreCase("0.00")) {
                xdiscount = maintenanceDetailsResponseNew.getDiscount_per();
            }
            MaintenanceInvoicenew_tvDis.setText(preferenceManager.getJSONKeyStringObject("discount") + " (" + xdiscount + " %)");

            new_tvDisAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + maintenanceDetailsResponseNew.getYour_discount_on_full_amount());
            new_rlSubAmount.setVisibility(View.VISIBLE);
            new_viewSubAmount.setVisibility(View.VISIBLE);
            // The subtotal is taken from the server's after-discount amount, not computed here as
            // in the paid branch.
            new_tvSubAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + maintenanceDetailsResponseNew.getMaintence_amount_after_discount());
            // Same rule as the paid branch: the row appears only when the late fee parses to a
            // positive number. For example, "0" hides it and "15.50" shows it.
            if (maintenanceDetailsResponseNew.getLate_fees_amount() != null) {
                new_tvLateFee.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + maintenanceDetailsResponseNew.getLate_fees_amount());
                try {
                    if (Float.parseFloat(maintenanceDetailsResponseNew.getLate_fees_amount()) > 0) {
                        new_relViewLateFee.setVisibility(View.VISIBLE);
                    } else {
                        new_relViewLateFee.setVisibility(View.GONE);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    new_relViewLateFee.setVisibility(View.GONE);
                }
            } else {
                new_relViewLateFee.setVisibility(View.GONE);
            }
            new_tvTotalAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + maintenanceDetailsResponseNew.getReceived_amount());

            // Unlike the paid branch, the payable amount here is parsed as a number before
            // deciding whether its row is shown.
            new_tvPaybaleAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + maintenanceDetailsResponseNew.getTotal_payble_amount());
            // Hide the payable amount row when nothing is left to pay
            if (Float.parseFloat(maintenanceDetailsResponseNew.getTotal_payble_amount()) > 0) {
                rlPayableAmount.setVisibility(View.VISIBLE);
            } else {
                rlPayableAmount.setVisibility(View.GONE);
            }

            // Receipts for earlier partial payments are listed in the same way for unpaid bills.
            if (maintenanceDetailsResponseNew.getReceipt() != null && maintenanceDetailsResponseNew.getReceipt().size() > 0) {
                new_version_lyt_paymentDetails.setVisibility(View.VISIBLE);
                setPaidList(maintenanceDetailsResponseNew.getReceipt());
            } else {
                new_version_lyt_paymentDetails.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps the payment type to a translated label: "0" to cash, "1" to cheque, "2" to online. A
     * null or any other value returns an empty string, so the pay date is shown with no suffix.
     */
    private String getPaymentType(String paymentType) {
        String pType = "";
        if (paymentType != null) {
            if (paymentType.equalsIgnoreCase("0")) pType = preferenceManager.getJSONKeyStringObject("by_cash");
            else if (paymentType.equalsIgnoreCase("1")) pType = preferenceManager.getJSONKeyStringObject("by_cheque");
            else if (paymentType.equalsIgnoreCase("2")) pType = preferenceManager.getJSONKeyStringObject("by_online");
        }
        return pType;
    }

    /**
     * When custom amounts are accepted, fills and expands the options sheet with full, minimum and
     * custom choices. Otherwise it goes straight to paying the full payable amount, or shows an
     * "online payment off" dialog if online payment is disabled. Before the details have loaded,
     * it only shows a toast.
     */
    @SuppressLint({"NonConstantResourceId", "WrongConstant"})
    @OnClick(R.id.new_btn_pay_now)
    public void new_btn_pay_now() {
        MaintenanceDetailsResponse response = maintenanceDetailsResponseNew;
        if (response != null) {
            if (response.getAccept_custom_amount()) {
                txt_maintenanceName.setText("" + response.getMaintenanceName());
                // The full-pay card shows the server's display form of the payable amount, while
                // the payload sent on tap uses the raw value.
                txt_full_pay_amount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + response.getTotal_payble_amount_view());

                if (response.getAccept_custom_amount()) {
                    customPay.setVisibility(View.VISIBLE);
                } else {
                    customPay.setVisibility(View.GONE);
                }

                // The minimum is compared as trimmed text, so " 0.00" also counts as no minimum,
                // and the custom option is hidden together with the minimum card.
                if (response.getMinimum_pay_amount().trim().equalsIgnoreCase("0.00")) {
                    // no minimum pay amount set, so hide the minimum and custom pay options
                    card_min_pay.setVisibility(View.GONE);
                    customPay.setVisibility(View.GONE);
                } else {
                    card_min_pay.setVisibility(View.VISIBLE);
                    txt_min_amount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + response.getMinimum_pay_amount());
                }

                // Paying in full sends the whole payable amount with the custom-amount flag "0".
                // The payment screen is started and this activity finishes, so the bill is fetched
                // again when reopened.
                card_full_pay.setOnClickListener(view -> {

                    if (maintenanceDetailsResponseNew.getIsPay()) {
                        Intent intent = new Intent(MaintenanceInvoice.this, PaymentFetchDataActivity.class);
                        PaymentPayload paymentPayload = new PaymentPayload();
                        paymentPayload.setPaymentTypeFor(VariableBag.PAYMENTFORTYPE_MAINTENANCE);
                        paymentPayload.setPaymentForName("" + maintenanceDetailsResponseNew.getMaintenanceName());
                        paymentPayload.setPaymentDesc(Tools.capitalize(maintenanceDetailsResponseNew.getMaintenanceDescription()));
                        paymentPayload.setPaymentAmount(maintenanceDetailsResponseNew.getTotal_payble_amount());
                        paymentPayload.setPaymentLateFee(maintenanceDetailsResponseNew.getLate_fees_amount());
                        paymentPayload.setPaymentDiscountAmount(maintenanceDetailsResponseNew.getYour_discount_on_full_amount());
                        paymentPayload.setPaymentFor(preferenceManager.getJSONKeyStringObject("maintenance"));
                        paymentPayload.setPaymentMaintenanceId(maintenanceDetailsResponseNew.getMaintenanceId());
                        paymentPayload.setPaymentReceivedMaintenanceId(maintenanceDetailsResponseNew.getReceiveMaintenanceId());
                        paymentPayload.setPaymentBalanceSheetId(maintenanceDetailsResponseNew.getBalancesheetId());
                        paymentPayload.setCustomAmount("0");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("paymentPayload", paymentPayload);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        tools.activity_anim(MaintenanceInvoice.this);
                        finish();
                    } else {
                        // Shown when online payment is switched off for this bill. This dialog has
                        // only a cancel-style button that dismisses it.
                        FincasysDialog dialog = new FincasysDialog(MaintenanceInvoice.this, 3);
                        dialog.setTitleText(preferenceManager.getJSONKeyStringObject("online_payment_off"));
                        dialog.setCancelText(preferenceManager.getJSONKeyStringObject("ok"));
                        dialog.setCancelClickListener(FincasysDialog::dismiss);
                        dialog.show();
                    }
                });

                // Paying the minimum sends the server's minimum amount with the custom-amount flag
                // "1". Every other field matches the full-pay payload.
                card_min_pay.setOnClickListener(view -> {
                    if (maintenanceDetailsResponseNew.getIsPay()) {

                        Intent intent = new Intent(MaintenanceInvoice.this, PaymentFetchDataActivity.class);
                        PaymentPayload paymentPayload = new PaymentPayload();
                        paymentPayload.setPaymentTypeFor(VariableBag.PAYMENTFORTYPE_MAINTENANCE);
                        paymentPayload.setPaymentForName("" + maintenanceDetailsResponseNew.getMaintenanceName());
                        paymentPayload.setPaymentDesc(Tools.capitalize(maintenanceDetailsResponseNew.getMaintenanceDescription()));
                        paymentPayload.setPaymentAmount(maintenanceDetailsResponseNew.getMinimum_pay_amount());
                        paymentPayload.setPaymentLateFee(maintenanceDetailsResponseNew.getLate_fees_amount());
                        paymentPayload.setPaymentDiscountAmount(maintenanceDetailsResponseNew.getYour_discount_on_full_amount());
                        paymentPayload.setPaymentFor(preferenceManager.getJSONKeyStringObject("maintenance"));
                        paymentPayload.setCustomAmount("1");
                        paymentPayload.setPaymentMaintenanceId(maintenanceDetailsResponseNew.getMaintenanceId());
                        paymentPayload.setPaymentReceivedMaintenanceId(maintenanceDetailsResponseNew.getReceiveMaintenanceId());
                        paymentPayload.setPaymentBalanceSheetId(maintenanceDetailsResponseNew.getBalancesheetId());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("paymentPayload", paymentPayload);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        tools.activity_anim(MaintenanceInvoice.this);
                        finish();
                    } else {
                        FincasysDialog dialog = new FincasysDialog(MaintenanceInvoice.this, 3);
                        dialog.setTitleText(preferenceManager.getJSONKeyStringObject("online_payment_off"));
                        dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
                        dialog.setConfirmClickListener(FincasysDialog::dismiss);
                        dialog.show();
                    }
                });
                // The sheet is made visible before it is expanded. The behavior is looked up again
                // from the view, and dragging stays disabled so only the close button dismisses
                // it.
                payInfoBottomSheet.setVisibility(View.VISIBLE);
                bottomSheetBehavior = BottomSheetBehavior.from(payInfoBottomSheet);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                bottomSheetBehavior.setDraggable(false);
            } else {
                // No custom amounts allowed, so the full payable amount is paid directly with the
                // custom-amount flag "0".
                if (response.getIsPay()) {
                    Intent intent = new Intent(MaintenanceInvoice.this, PaymentFetchDataActivity.class);
                    PaymentPayload paymentPayload = new PaymentPayload();
                    paymentPayload.setPaymentTypeFor(VariableBag.PAYMENTFORTYPE_MAINTENANCE);
                    paymentPayload.setPaymentForName("" + maintenanceDetailsResponseNew.getMaintenanceName());
                    paymentPayload.setPaymentDesc(Tools.capitalize(maintenanceDetailsResponseNew.getMaintenanceDescription()));
                    paymentPayload.setPaymentAmount(maintenanceDetailsResponseNew.getTotal_payble_amount());
                    paymentPayload.setPaymentLateFee(maintenanceDetailsResponseNew.getLate_fees_amount());
                    paymentPayload.setPaymentDiscountAmount(maintenanceDetailsResponseNew.getYour_discount_on_full_amount());
                    paymentPayload.setCustomAmount("0");
                    paymentPayload.setPaymentFor(preferenceManager.getJSONKeyStringObject("maintenance"));
                    paymentPayload.setPaymentMaintenanceId(maintenanceDetailsResponseNew.getMaintenanceId());
                    paymentPayload.setPaymentReceivedMaintenanceId(maintenanceDetailsResponseNew.getReceiveMaintenanceId());
                    paymentPayload.setPaymentBalanceSheetId(maintenanceDetailsResponseNew.getBalancesheetId());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("paymentPayload", paymentPayload);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    tools.activity_anim(MaintenanceInvoice.this);
                    finish();
                } else {
                    FincasysDialog dialog = new FincasysDialog(MaintenanceInvoice.this, 3);
                    dialog.setTitleText(preferenceManager.getJSONKeyStringObject("online_payment_off"));
                    dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
                    dialog.setConfirmClickListener(FincasysDialog::dismiss);
                    dialog.show();
                }
            }
        } else {
            // Reached only when no successful response has been stored yet.
            Tools.toast(MaintenanceInvoice.this, (preferenceManager.getJSONKeyStringObject("else")), Toast.LENGTH_LONG);
        }
    }

    /**
     * Hides the pay-options sheet and collapses it, so the next pay tap starts from the collapsed
     * state.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.imgClose)
    public void imgClose() {
        payInfoBottomSheet.setVisibility(View.GONE);
        bottomSheetBehavior = BottomSheetBehavior.from(payInfoBottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Closes the custom-amount sheet: clears the typed amount, hides the keyboard, and hides both
     * sheets so neither is left visible behind the other.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.imgClose2)
    public void imgClose2() {

        etv_custom_pay.setText("");
        Tools.hideSoftKeyboard(this, etv_custom_pay);
        payInfoBottomSheet.setVisibility(View.GONE);
        CustompayBottomSheet.setVisibility(View.GONE);
        bottomSheetBehavior = BottomSheetBehavior.from(payInfoBottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }


    /**
     * Replaces the options sheet with the custom-amount sheet, then attaches a listener that
     * validates the typed amount. Input that is empty, ".", or "0" is rejected. Otherwise the
     * amount must lie between the minimum and the payable total, inclusive. For example, with a
     * minimum of 500.00 and a payable of 2000.00, "750" proceeds and "300" shows a toast and
     * clears the field.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.customPay)
    public void customPay() {
        if (maintenanceDetailsResponseNew != null) {
            payInfoBottomSheet.setVisibility(View.GONE);
            CustompayBottomSheet.setVisibility(View.VISIBLE);
            bottomSheetBehavior2 = BottomSheetBehavior.from(CustompayBottomSheet);
            bottomSheetBehavior2.setState(BottomSheetBehavior.STATE_EXPANDED);
            bottomSheetBehavior2.setDraggable(false);
            btn_pay_custom.setOnClickListener(view -> {
                if (!etv_custom_pay.getText().toString().trim().equals("")
                        && !etv_custom_pay.getText().toString().trim().equals(".")
                        && !etv_custom_pay.getText().toString().trim().equals("0")) {
                    // Text such as "00" passes the checks above, parses to 0, and is then rejected
                    // by the range check unless the minimum is zero.
                    float amount = Float.parseFloat(etv_custom_pay.getText().toString().trim());
                    if (amount >= Float.parseFloat(maintenanceDetailsResponseNew.getMinimum_pay_amount()) && amount <= Float.parseFloat(maintenanceDetailsResponseNew.getTotal_payble_amount())) {
                        if (maintenanceDetailsResponseNew.getIsPay()) {
                            Intent intent = new Intent(MaintenanceInvoice.this, PaymentFetchDataActivity.class);
                            PaymentPayload paymentPayload = new PaymentPayload();
                            paymentPayload.setPaymentTypeFor(VariableBag.PAYMENTFORTYPE_MAINTENANCE);
                            paymentPayload.setPaymentForName("" + maintenanceDetailsResponseNew.getMaintenanceName());
                            paymentPayload.setPaymentDesc(Tools.capitalize(maintenanceDetailsResponseNew.getMaintenanceDescription()));
                            // The trimmed text is sent exactly as typed, not the parsed float. For
                            // example, "750" is sent as "750".
                            paymentPayload.setPaymentAmount(etv_custom_pay.getText().toString().trim());
                            paymentPayload.setPaymentLateFee(maintenanceDetailsResponseNew.getLate_fees_amount());
                            paymentPayload.setPaymentDiscountAmount(maintenanceDetailsResponseNew.getYour_discount_on_full_amount());
                            paymentPayload.setPaymentFor(preferenceManager.getJSONKeyStringObject("maintenance"));
                            paymentPayload.setPaymentMaintenanceId(maintenanceDetailsResponseNew.getMaintenanceId());
                            paymentPayload.setPaymentReceivedMaintenanceId(maintenanceDetailsResponseNew.getReceiveMaintenanceId());
                            paymentPayload.setPaymentBalanceSheetId(maintenanceDetailsResponseNew.getBalancesheetId());
                            paymentPayload.setCustomAmount("1");
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("paymentPayload", paymentPayload);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            tools.activity_anim(MaintenanceInvoice.this);
                            finish();
                        } else {
                            FincasysDialog dialog = new FincasysDialog(MaintenanceInvoice.this, 3);
                            dialog.setTitleText(preferenceManager.getJSONKeyStringObject("online_payment_off"));
                            dialog.setConfirmText("" + preferenceManager.getJSONKeyStringObject("ok"));
                            dialog.setConfirmClickListener(FincasysDialog::dismiss);
                            dialog.show();
                        }
                    } else {
                        // Out-of-range amounts get the same toast as an empty entry, naming the
                        // minimum. The field is cleared so the user types again.
                        Tools.toast(MaintenanceInvoice.this, (preferenceManager.getJSONKeyStringObject("please_enter_greater_than_equal")) + maintenanceDetailsResponseNew.getMinimum_pay_amount(), VariableBag.ERROR);
                        etv_custom_pay.setText("");
                    }
                } else {
                    Tools.toast(MaintenanceInvoice.this, (preferenceManager.getJSONKeyStringObject("please_enter_greater_than_equal")) + maintenanceDetailsResponseNew.getMinimum_pay_amount(), VariableBag.ERROR);
                    etv_custom_pay.setText("");
                }
            });
        }
    }

    @SuppressLint({"WrongConstant", "NonConstantResourceId"})
    @OnClick(R.id.btnAlreadyPaid)
    public void btnAlreadyPaid() {
        // With a pending request, the button cancels it after confirmation. Otherwise it opens the
        // form for reporting an offline payment. Until the details have loaded it does nothing.
        if (maintenanceDetailsResponseNew == null) return;
        if (maintenanceDetailsResponseNew.isAlready_request()) {
            FincasysDialog dialog = new FincasysDialog(MaintenanceInvoice.this, 4);
            dialog.setTitleText(preferenceManager.getJSONKeyStringObject("sure_to_cancel_payment_request"));
            dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("cancel_payment"));
            dialog.setCancelText(preferenceManager.getJSONKeyStringObject("close"));
            dialog.setCancelClickListener(fincasysDialog -> fincasysDialog.dismiss());
            dialog.setCancelable(false);
            // Confirming first dismisses the dialog and then sends the delete request through
            // dismissAndDeleteRequest.
            dialog.setConfirmClickListener(sDialog -> MaintenanceInvoice.this.dismissAndDeleteRequest(sDialog));
            dialog.show();
        } else {
            Intent intent = new Intent(MaintenanceInvoice.this, AlreadyPaymentDoneActivity.class);
            AlreadyPaymentDonePayload paymentPayload = new AlreadyPaymentDonePayload();
            paymentPayload.setMaintenanceId(maintenanceDetailsResponseNew.getMaintenanceId());
            paymentPayload.setReceivedMaintenanceId(maintenanceDetailsResponseNew.getReceiveMaintenanceId());
            paymentPayload.setBalanceSheetId(maintenanceDetailsResponseNew.getBalancesheetId());
            paymentPayload.setPaidFor(maintenanceDetailsResponseNew.getMaintenanceName());
            paymentPayload.setTransactionAmount(maintenanceDetailsResponseNew.getTotal_payble_amount());
            paymentPayload.setMaintenance(true);
            // Here the custom-amount permission is passed as a boolean, while the online payment
            // payloads use the strings "0" and "1".
            paymentPayload.setCustomAmount(maintenanceDetailsResponseNew.getAccept_custom_amount());
            // The offline form gets its own minimum request amount, separate from the minimum used
            // for online payment.
            paymentPayload.setMinimumAmount(maintenanceDetailsResponseNew.getMinimumPaidRequestAmount());
            paymentPayload.setRequestType("0");
            Bundle bundle = new Bundle();
            bundle.putSerializable("paymentPayload", paymentPayload);
            intent.putExtras(bundle);
            // This screen is not finished here, so returning from the form runs onResume and
            // fetches the updated request state.
            tools.activity_anim(MaintenanceInvoice.this);
            startActivity(intent);
        }

    }

    /**
     * A new layout manager and adapter are set on every call, so each refresh replaces the
     * previous receipt list rather than adding to it.
     */
    public void setPaidList(List<MaintenanceDetailsResponse.Receipt> receiptList) {
        payment_recipt.setVisibility(View.VISIBLE);
        payment_recipt.setLayoutManager(new LinearLayoutManager(this));
        MaintenancePaidReciptAdapter recipetAdapter = new MaintenancePaidReciptAdapter(this, receiptList);
        payment_recipt.setAdapter(recipetAdapter);
    }

    /**
     * The toolbar up arrow hides the keyboard and closes the screen; other items are left to the
     * default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Tools.hideSoftKeyboard(MaintenanceInvoice.this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetching in onResume rather than onCreate makes the first load and every return to this
     * screen show the current bill state.
     */
    @Override
    public void onResume() {
        super.onResume();
        GetNewVersionMaintenanceData();
    }

    /**
     * Cancels the pending offline-payment request using the request id from the stored response,
     * with tools' loading indicator shown meanwhile. On success the activity finishes. On failure
     * the server message is shown and the screen stays open. It is only called after the
     * confirmation dialog has been dismissed.
     */
    public void deleteRequest() {
        tools.showLoading();
        call.deletePaymentRequest(
                "deleteRequest",
                preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(),
                maintenanceDetailsResponseNew.getPayment_request_id(),
                preferenceManager.getLanguageId()
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any request failure stops the loading indicator and is reported as a
                        // missing connection.
                        tools.stopLoading();
                        Tools.toast(MaintenanceInvoice.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        tools.stopLoading();
                        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            MaintenanceInvoice.this.finish();
                        } else {
                            Tools.toast(MaintenanceInvoice.this, response.getMessage(), VariableBag.ERROR);
                        }
                    }
                });
    }

    /**
     * Dismisses the confirmation dialog before the request starts, so the dialog does not stay on
     * screen behind the loading indicator.
     */
    private void dismissAndDeleteRequest(FincasysDialog sDialog) {
        sDialog.dismiss();
        deleteRequest();
    }

}
