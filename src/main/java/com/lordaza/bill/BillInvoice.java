/*
 * Shows the details of a single bill and lets the user pay it, report it as already paid, cancel
 * that report, or open its invoice. onCreate binds the views and builds the preference store, the
 * REST client and the Tools helper. Each onResume runs initCode. initCode reads a bill stub from
 * the intent extras, shows the progress bar and calls callApi. callApi's onNext swaps in the full
 * bill record and runs setUpData to fill the screen. setUpData also copies values into fields that
 * the click handlers later read. Bill status "3" picks the paid layout, and any other status picks
 * the unpaid one with payment buttons.
 */
package com.lordaza.bill;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.lordaza.networkResponce.BillResponse;
import com.lordaza.networkResponce.CommonResponse;
import com.lordaza.payment.AlreadyPaymentDoneActivity;
import com.lordaza.payment.AlreadyPaymentDonePayload;
import com.lordaza.payment.PaymentFetchDataActivity;
import com.lordaza.payment.PaymentPayload;
import com.lordaza.utils.FincasysDialog;
import com.lordaza.utils.FincasysTextView;
import com.lordaza.utils.PreferenceManager;
import com.lordaza.utils.Tools;
import com.lordaza.utils.VariableBag;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.Objects;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The fields are public because ButterKnife writes the bound views into them from generated code,
 * which cannot reach private members.
 */
@SuppressLint("NonConstantResourceId")
public class BillInvoice extends AppCompatActivity {
    @BindView(R.id.tv_bill_name)
    public TextView tvBillName;
    @BindView(R.id.tv_bill_amount)
    public TextView tvBillAmount;
    @BindView(R.id.tv_bill_date)
    public TextView tvBillDate;
    @BindView(R.id.tv_bill_due_date)
    public TextView tvBillDueDate;
    @BindView(R.id.tv_bill_payment_date)
    public TextView tvBillPaymentDate;
    @BindView(R.id.tv_bill_payment_late)
    public TextView tvBillPaymentLate;
    @BindView(R.id.tv_bill_desc)
    public TextView tvBillDesc;
    @BindView(R.id.btn_download_bill)
    public Button btnDownloadBill;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    @BindView(R.id.btn_pay_now)
    public Button btnPayNow;
    /**
     * These readings use FincasysTextView so that setUpData can call setTextWithMarquee on them
     * instead of plain setText.
     */
    @BindView(R.id.tvPricePerUnit)
    public FincasysTextView tvPricePerUnit;
    @BindView(R.id.tvUsedUnit)
    public FincasysTextView tvUsedUnit;
    @BindView(R.id.tvPreviousUnit)
    public FincasysTextView tvPreviousUnit;
    @BindView(R.id.tvTotalAmount)
    public TextView tvTotalAmount;
    /**
     * llGST holds the CGST and SGST rows and rlIGST holds the single IGST row. For a taxable bill,
     * setUpData shows exactly one of the two, depending on gstType.
     */
    @BindView(R.id.llGST)
    public LinearLayout llGST;
    @BindView(R.id.tvIGST)
    public TextView tvIGST;
    @BindView(R.id.rlIGST)
    public LinearLayout rlIGST;
    @BindView(R.id.tvLateFee)
    public TextView tvLateFee;
    @BindView(R.id.tvFixFee)
    public TextView tvFixFee;
    @BindView(R.id.relViewFixFee)
    public LinearLayout relViewFixFee;
    @BindView(R.id.tvCurrentUnit)
    public FincasysTextView tvCurrentUnit;
    @BindView(R.id.tvStatus)
    public TextView tvStatus;
    @BindView(R.id.lin_late)
    public LinearLayout linLate;
    @BindView(R.id.relViewLateFee)
    public LinearLayout relViewLateFee;
    /**
     * This is the label for the amount before tax; its text comes from setData. The amount itself
     * goes into tvAmountWithOutGst.
     */
    @BindView(R.id.tvamount_without_gst)
    public TextView tvamount_without_gst;
    /**
     * This is a label only; setData fills it with the "late_fee_applied" text.
     */
    @BindView(R.id.tvlate_fee_applied)
    public TextView tvlate_fee_applied;
    @BindView(R.id.tvAmountWithOutGst)
    public TextView tvAmountWithOutGst;
    @BindView(R.id.rlAmountWithOutGst)
    public LinearLayout rlAmountWithOutGst;
    @BindView(R.id.tvIGSTAmount)
    public TextView tvIGSTAmount;
    @BindView(R.id.tvCGST)
    public TextView tvCGST;
    @BindView(R.id.tvCGSTAmount)
    public TextView tvCGSTAmount;
    @BindView(R.id.tvSGST)
    public TextView tvSGST;
    @BindView(R.id.tvSGSTAmount)
    public TextView tvSGSTAmount;

    /**
     * setUpData fills this with the bill's unit reading date, whichever bill status is shown.
     */
    @BindView(R.id.tv_unitReadDate)
    public TextView tv_unitReadDate;
    /**
     * setUpData fills this with the previous reading date of the bill.
     */
    @BindView(R.id.tv_prevUnitDate)
    public TextView tv_prevUnitDate;

    /**
     * This instance is used only for showLoading and hideLoading around deleteRequest; the other
     * helpers are called statically on Tools.
     */
    public Tools tools;
    @BindView(R.id.tv_note)
    public TextView tv_note;
    /**
     * At first this holds the stub deserialized from the intent, which is only needed for its two
     * ids. callApi's onNext replaces it with the full record, and the click handlers read that
     * record.
     */
    public BillResponse.Bill billData;
    @BindView(R.id.user_pic)
    public CircularImageView user_pic;
    @BindView(R.id.txt_user_name)
    public TextView tvUserUnitName;
    @BindView(R.id.txt_user_email)
    public TextView tvUserEmail;
    /**
     * This holds the intent extras and is read again on every resume by initCode.
     */
    public Bundle bundle;
    public PreferenceManager preferenceManager;
    /**
     * setUpData copies these from billData. billStatus "3" means paid, billType "1" means taxable,
     * and gstType "1" selects IGST over CGST plus SGST.
     */
    public String billStatus, billType, gstType, IGSTAmount, CGSTAmount, SGSTAmount, billName, billNo,
            unitPrice, amountWithoutGST, billAmount, rbId, unitPhoto, rvBillPhoto, noOfUnit, billDesc,
            billGDate, billEDate, currentUnit, previousUnit, billUrl, balanceSheetId, lateFee, payDate, payType;
    /**
     * Built in onCreate with the base URL, API key and user credentials from preferences, so it
     * exists before the first onResume.
     */
    private RestCall restCall;
    /**
     * ps_bar and scroll are toggled against each other: loading shows the bar and hides the
     * content, and a successful response reverses that.
     */
    @BindView(R.id.ps_bar)
    public ProgressBar ps_bar;
    @BindView(R.id.scroll)
    public ScrollView scroll;
    /**
     * This text shows as an unpaid marker only in the unpaid branch; the paid branch shows
     * BillInvoicebtn_paid instead.
     */
    @BindView(R.id.btn_unpaid)
    public TextView btnUnpaid;

    @BindView(R.id.tvMonth)
    public TextView tvMonth;
    @BindView(R.id.tvUnits)
    public TextView tvUnits;
    @BindView(R.id.tvBillAmountLast)
    public TextView tvBillAmountLast;
    @BindView(R.id.tvSubAmount)
    public TextView tvSubAmount;
    @BindView(R.id.rlSubAmount)
    public LinearLayout rlSubAmount;
    /**
     * This list of earlier bills is filled by LastBillAdapter only when the response includes a
     * non-empty last-bill list.
     */
    @BindView(R.id.recy_last_bill)
    public RecyclerView recy_last_bill;
    @BindView(R.id.lin_last_bill)
    public LinearLayout lin_last_bill;
    @BindView(R.id.tv_list_size)
    public TextView tv_list_size;
    /**
     * Shown with the server's message only when a minimum charge was applied to this bill.
     */
    @BindView(R.id.tv_minimumCharge)
    public TextView tv_minimumCharge;
    @BindView(R.id.relViewDisCount)
    public LinearLayout relViewDisCount;
    @BindView(R.id.tvDisscount)
    public TextView tvDisscount;
    /**
     * This label becomes "discount (N%)" when a positive discount is shown; otherwise it keeps the
     * plain text set in setData.
     */
    @BindView(R.id.tvDiscount)
    public TextView tvDiscountText;
    @BindView(R.id.tvTotalAmountText)
    public TextView tvTotalAmountText;
    @BindView(R.id.tvSubAmountText)
    public TextView tvSubAmountText;
    @BindView(R.id.tvBillAmount)
    public TextView tvBillAmountText;
    @BindView(R.id.tvFixedCharge)
    public TextView tvFixedChargeText;

    /**
     * The title views below hold only label text, and setData writes it on every initCode run.
     */
    @BindView(R.id.BillInvoiceUnitReadingDateTitle)
    public TextView BillInvoiceUnitReadingDateTitle;
    @BindView(R.id.BillInvoicetvCurrentUnitTitle)
    public TextView BillInvoicetvCurrentUnitTitle;
    @BindView(R.id.BillInvoicetvLatefeeTitle)
    public TextView BillInvoicetvLatefeeTitle;
    @BindView(R.id.BillInvoicetvDescription)
    public TextView BillInvoicetvDescription;
    @BindView(R.id.BillInvoicetvPayDateTitle)
    public TextView BillInvoicetvPayDateTitle;
    @BindView(R.id.BillInvoicetvCategoryTitle)
    public TextView BillInvoicetvCategoryTitle;
    @BindView(R.id.BillInvoicePreviousReadingTitle)
    public TextView BillInvoicePreviousReadingTitle;
    @BindView(R.id.BillInvoicetvCurrentReadingTitle)
    public TextView BillInvoicetvCurrentReadingTitle;
    @BindView(R.id.BillInvoicetvUnitComsumedTitle)
    public TextView BillInvoicetvUnitComsumedTitle;
    @BindView(R.id.BillInvoicetvPricePerUnitTitle)
    public TextView BillInvoicetvPricePerUnitTitle;
    @BindView(R.id.BillInvoicetvBilldueDateTitle)
    public TextView BillInvoicetvBilldueDateTitle;
    @BindView(R.id.BillInvoicetvBilledtoTitle)
    public TextView BillInvoicetvBilledtoTitle;
    @BindView(R.id.BillInvoiceSummaryOfTitle)
    public TextView BillInvoiceSummaryOfTitle;
    @BindView(R.id.BillInvoicebtn_paid)
    public TextView BillInvoicebtn_paid;
    @BindView(R.id.tvBillDateTitle)
    public TextView tvBillDateTitle;

    /**
     * Its text switches between "already_paid" and "cancel_payment_request", following
     * billData.isAlready_request(). The click handler checks the same flag.
     */
    @BindView(R.id.btnAlreadyPaid)
    public Button btnAlreadyPaid;

    /**
     * Copied from billData.isPay() in setUpData. When it is false, the pay button shows the
     * "online payment off" dialog instead of starting a payment.
     */
    public boolean isPay = false;

    /**
     * Starts at "0" and changes only when no late fee is applied and the discount amount parses
     * above zero. Its value goes into the payment payload.
     */
    public String discount_amount = "0";
    /**
     * Copied from the bill in setUpData. The display logic reads billData.isLateFeeApplied()
     * directly rather than this field.
     */
    public boolean isLateFeeApplied = false;

    // The details request in flight, released when the screen pauses; onResume asks again.
    private Subscription subscription;

    /**
     * Fetches the full details for one bill, identified by its master id and its receive-bill id.
     * The request also carries the unit, society, user, country and language ids from preferences.
     */
    @SuppressLint("CheckResult")
    private void callApi(String billMasterId, String rbId) {
        // The network call runs on the io scheduler and its results arrive on the main thread.
        // That lets onNext touch views directly.
        subscription = restCall.getBillListDetails("getBillDetailsNew", preferenceManager.getUnitId(),
                        preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), rbId, billMasterId,
                        preferenceManager.getCountryID(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BillResponse>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the progress bar stays visible and the content stays hidden.
                        // The next onResume is the only point that asks again.
                        Log.e("retrofitCall", "onError: " + e.getMessage());
                        // Every failure, whatever its cause, is reported to the user with the
                        // "no_internet_connection" text.
                        Tools.toast(BillInvoice.this, "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(BillResponse billResponse) {
                        // The status string is compared without regard to case against
                        // VariableBag.SUCCESS_CODE.
                        if (billResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            ps_bar.setVisibility(View.GONE);
                            scroll.setVisibility(View.VISIBLE);
                            // Only the first bill in the response is used, and it replaces the
                            // stub that came with the intent.
                            billData = billResponse.getBill().get(0);
                            setUpData();
                        } else {
                            // A non-success status shows the server's message and closes the
                            // screen, so the user never sees half-filled details.
                            Tools.toast(BillInvoice.this, "" + billResponse.getMessage(), VariableBag.ERROR);
                            finish();
                        }
                    }
                });
    }

    /**
     * Maps the payment type code to display text: "0" gives by_cash, "1" gives by_cheque, "2"
     * gives by_online, and null or any other code gives an empty string. For example, "1" returns
     * the by_cheque text.
     */
    private String getPaymentType(String payType) {
        return payType != null && payType.equalsIgnoreCase("0") ?
                preferenceManager.getJSONKeyStringObject("by_cash") :
                payType != null && payType.equalsIgnoreCase("1") ?
                        preferenceManager.getJSONKeyStringObject("by_cheque") :
                        payType != null && payType.equalsIgnoreCase("2") ?
                                preferenceManager.getJSONKeyStringObject("by_online") : "";
    }

    /**
     * Writes the fixed labels and button captions from the preference text lookups. Since initCode
     * calls it on every resume, labels set here can overwrite changes made in setUpData, such as
     * the discount percentage label.
     */
    @SuppressLint("SetTextI18n")
    private void setData() {
        btnPayNow.setText(preferenceManager.getJSONKeyStringObject("pay_now"));
        BillInvoicetvBilledtoTitle.setText(preferenceManager.getJSONKeyStringObject("billed_to"));
        BillInvoiceSummaryOfTitle.setText(preferenceManager.getJSONKeyStringObject("summary_of_bill"));
        BillInvoicetvCategoryTitle.setText(preferenceManager.getJSONKeyStringObject("category"));
        // The date titles get a " : " suffix so the value placed beside them reads as a
        // label/value pair.
        tvBillDateTitle.setText(preferenceManager.getJSONKeyStringObject("bill_date") + " : ");
        BillInvoicetvBilldueDateTitle.setText(preferenceManager.getJSONKeyStringObject("due_date") + " : ");
        BillInvoicetvPayDateTitle.setText(preferenceManager.getJSONKeyStringObject("pay_date") + " : ");
        BillInvoiceUnitReadingDateTitle.setText(preferenceManager.getJSONKeyStringObject("previous_unit_reading_date"));
        BillInvoicetvCurrentUnitTitle.setText(preferenceManager.getJSONKeyStringObject("current_unit_reading_date"));
        BillInvoicetvLatefeeTitle.setText(preferenceManager.getJSONKeyStringObject("late_fees"));
        BillInvoicetvDescription.setText(preferenceManager.getJSONKeyStringObject("description"));
        BillInvoicetvCurrentReadingTitle.setText(preferenceManager.getJSONKeyStringObject("current_reading"));
        BillInvoicePreviousReadingTitle.setText(preferenceManager.getJSONKeyStringObject("previous_reading"));
        BillInvoicetvUnitComsumedTitle.setText(preferenceManager.getJSONKeyStringObject("unit_nconsumed"));
        BillInvoicetvPricePerUnitTitle.setText(preferenceManager.getJSONKeyStringObject("price_nper_unit"));
        BillInvoicebtn_paid.setText(preferenceManager.getJSONKeyStringObject("paid"));

        tvBillAmountText.setText(preferenceManager.getJSONKeyStringObject("bill_amount"));
        tvDiscountText.setText(preferenceManager.getJSONKeyStringObject("discount"));
        tvFixedChargeText.setText(preferenceManager.getJSONKeyStringObject("fixed_charge"));
        tvSubAmountText.setText(preferenceManager.getJSONKeyStringObject("sub_amount"));
        tvTotalAmountText.setText(preferenceManager.getJSONKeyStringObject("total_amount"));

        tvamount_without_gst.setText(preferenceManager.getJSONKeyStringObject("amount_without_gst"));
        tvlate_fee_applied.setText(preferenceManager.getJSONKeyStringObject("late_fee_applied"));
        btnDownloadBill.setText(preferenceManager.getJSONKeyStringObject("download_receipt"));
        tvMonth.setText(preferenceManager.getJSONKeyStringObject("month"));
        tvUnits.setText(preferenceManager.getJSONKeyStringObject("units"));
        tvBillAmountLast.setText(preferenceManager.getJSONKeyStringObject("bill_amount"));
        tvStatus.setText(preferenceManager.getJSONKeyStringObject("status"));
    }

    /**
     * Fills every data view from billData and sets which rows are visible. Nothing runs when
     * billData is null.
     */
    @SuppressLint("SetTextI18n")
    private void setUpData() {

        if (billData != null) {

            // Both a null list and an empty list hide the section. Otherwise the list size goes
            // into the heading, so three entries give "Last 3 Months Units".
            if (billData.getLastBill() != null && billData.getLastBill().size() > 0) {
                LastBillAdapter lastBillAdapter = new LastBillAdapter(this, billData.getLastBill());
                lin_last_bill.setVisibility(View.VISIBLE);
                recy_last_bill.setLayoutManager(new LinearLayoutManager(this));
                recy_last_bill.setAdapter(lastBillAdapter);
                tv_list_size.setText("Last " + billData.getLastBill().size() + " Months Units");
                // Tapping an earlier bill builds a stub Bill holding only the two ids that
                // initCode and callApi need. It then opens a new BillInvoice and finishes this
                // one, so the back stack does not grow.
                lastBillAdapter.setUp(bill -> {
                    BillResponse.Bill b = new BillResponse.Bill();
                    b.setReceiveBillId(bill.getReceive_bill_id());
                    b.setBillMasterId(bill.getBillMasterId());

                    Intent intent = new Intent(BillInvoice.this, BillInvoice.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("billData", b);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                });
            } else {
                lin_last_bill.setVisibility(View.GONE);
            }

            // These copies keep the values after the method returns, for getPaymentType, the click
            // handlers and the branches below.
            isLateFeeApplied = billData.isLateFeeApplied();
            billStatus = billData.getReceiveBillStatus();
            rbId = billData.getReceiveBillId();
            billUrl = billData.getInvoice_url();
            amountWithoutGST = billData.getAmount_without_gst_view();
            billAmount = billData.getPaybale_amount_view();
            unitPrice = billData.getUnitPrice();
            rvBillPhoto = billData.getReceiveBillReceiptPhoto();
            unitPhoto = billData.getUnitPhoto();
            payDate = billData.getBillPaymentDate();
            payType = billData.getBillPaymentType();
            noOfUnit = billData.getNoOfUnit();
            balanceSheetId = billData.getBalanceSheetId();
            billName = billData.getBillCategoryName();
            billDesc = billData.getBillDescription();
            billGDate = billData.getBillGenrateDate();
            billEDate = billData.getBillEndDate();
            billNo = billData.getBillNo();
            // isPay decides what btn_pay_now does later.
            isPay = billData.isPay();

            // requireNonNull throws if no action bar exists; onCreate installs the toolbar as the
            // action bar before any resume reaches this call.
            Objects.requireNonNull(getSupportActionBar()).setTitle("" + Tools.toCamelCase(billData.getBillName()));

            if (billData.getBillLateFees() != null && billData.getBillLateFees().length() > 0) {
                this.lateFee = billData.getUser_late_fee();
            } else {
                this.lateFee = billData.getUser_late_fee();
            }

            // The fixed charge row appears only when the raw value is non-empty and parses above
            // zero. So "0" hides it and "25" shows it using the formatted _view string.
            if (billData.getFixed_charge() != null
                    && billData.getFixed_charge().length() > 0 && Float.parseFloat(billData.getFixed_charge()) > 0) {

                relViewFixFee.setVisibility(View.VISIBLE);
                tvFixFee.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + billData.getFixed_charge_view());
            } else {
                relViewFixFee.setVisibility(View.GONE);
            }

            // The minimum-charge notice is driven by the server's flag and shows the server's own
            // message text.
            if (billData.isMinimum_charge_applied()) {
                tv_minimumCharge.setVisibility(View.VISIBLE);
                tv_minimumCharge.setText("" + billData.getMinimum_charge_message());

            } else {
                tv_minimumCharge.setVisibility(View.GONE);

            }

            // The readings are kept in fields and also shown; units used and the price per unit
            // are shown straight from the bill.
            currentUnit = billData.getCurrentUnitRead();
            previousUnit = billData.getPreviousUnit();
            tvCurrentUnit.setTextWithMarquee(billData.getCurrentUnitRead());
            tvPreviousUnit.setTextWithMarquee(billData.getPreviousUnit());

            tvUsedUnit.setTextWithMarquee(billData.getNoOfUnit());
            tvPricePerUnit.setTextWithMarquee(billData.getUnitPrice());

            billType = billData.getIsTaxble();
            gstType = billData.getTaxbleType();
            IGSTAmount = billData.getIgstAmount();
            CGSTAmount = billData.getCgstAmount();
            SGSTAmount = billData.getSgstAmount();

            // The avatar, name and email come from the stored user profile in preferences, not
            // from the bill.
            Tools.displayImageProfileCir(this, user_pic,
                    preferenceManager.getKeyValueString(VariableBag.USER_PROFILE));

            tvUserUnitName.setText(preferenceManager.getKeyValueString("firstName") +
                    " " + preferenceManager.getKeyValueString("lastName"));
            tvBillDate.setText("" + billGDate);
            tvBillDueDate.setText("" + billEDate);
            tvBillDesc.setText("" + billDesc);
            tvBillName.setText("" + billName);
            tvUserEmail.setText("" + preferenceManager.getKeyValueString("email"));
            // tvBillAmount shows the bill amount, while tvTotalAmount shows the payable amount
            // that the branches below keep showing.
            tvBillAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + billData.getBill_amount_view());
            tvTotalAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + billAmount);
            // Status "3" is the paid layout. It hides the pay, unpaid and already-paid controls
            // and shows the paid marker.
            if (billStatus.equalsIgnoreCase("3")) {
                Tools.log("&&", "onCreate: " + getPaymentType(payType));
                // The pay date and the payment type text are joined with no separator between
                // them. For example, a pay date followed by the by_online text appears as one
                // string.
                tvBillPaymentDate.setText(payDate + "" + getPaymentType(payType));
                BillInvoicebtn_paid.setVisibility(View.VISIBLE);
                btnUnpaid.setVisibility(View.GONE);
                btnPayNow.setVisibility(View.GONE);
                btnAlreadyPaid.setVisibility(View.GONE);
                // The download button appears only when the invoice URL passes Tools.isValidUrl;
                // btn_download_bill makes the same check again.
                if (billUrl != null && Tools.isValidUrl(billUrl)) {
                    btnDownloadBill.setVisibility(View.VISIBLE);
                } else {
                    btnDownloadBill.setVisibility(View.GONE);
                }
                rlSubAmount.setVisibility(View.VISIBLE);
                tvSubAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + billData.getSub_amount_view());
                // With a late fee applied, both the late fee row and the late line are shown.
                // Without it, the late line still shows whenever getBillLateFees() is non-empty,
                // and the late fee row is hidden.
                if (billData.isLateFeeApplied()) {
                    linLate.setVisibility(View.VISIBLE);
                    relViewLateFee.setVisibility(View.VISIBLE);
                    tvBillPaymentLate.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + billData.getBillLateFees());
                    tvLateFee.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + lateFee);
                } else {
                    if (billData.getBillLateFees() != null && billData.getBillLateFees().length() > 0) {
                        linLate.setVisibility(View.VISIBLE);
                        tvBillPaymentLate.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + billData.getBillLateFees());
                    } else {
                        linLate.setVisibility(View.GONE);
                    }
                    relViewLateFee.setVisibility(View.GONE);
                }
                // A taxable bill shows the pre-tax amount and then either the IGST row or the CGST
                // and SGST rows. A non-taxable bill hides all three.
                if (billType != null && billType.equalsIgnoreCase("1")) {
                    rlAmountWithOutGst.setVisibility(View.VISIBLE);
                    tvAmountWithOutGst.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + amountWithoutGST);
                    if (gstType.equalsIgnoreCase("1")) {
                        rlIGST.setVisibility(View.VISIBLE);
                        llGST.setVisibility(View.GONE);
                        tvIGST.setText(billData.getIgst_lbl_view());
                        tvIGSTAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + IGSTAmount);
                    } else {
                        rlIGST.setVisibility(View.GONE);
                        llGST.setVisibility(View.VISIBLE);
                        tvCGST.setText(billData.getCgst_lbl_view());
                        tvSGST.setText(billData.getSgst_lbl_view());
                        tvCGSTAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + CGSTAmount);
                        tvSGSTAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + SGSTAmount);
                    }
                } else {
                    rlAmountWithOutGst.setVisibility(View.GONE);
                    rlIGST.setVisibility(View.GONE);
                    llGST.setVisibility(View.GONE);
                }
            } else {
                // This is the unpaid layout. The "not yet paid" text is greyed and the pay, unpaid
                // and already-paid controls become visible.
                tvBillPaymentDate.setText(preferenceManager.getJSONKeyStringObject("not_yet_paid"));
                tvBillPaymentDate.setTextColor(ContextCompat.getColor(this, R.color.grey_20));
                BillInvoicebtn_paid.setVisibility(View.GONE);
                btnUnpaid.setVisibility(View.VISIBLE);
                btnPayNow.setVisibility(View.VISIBLE);
                btnAlreadyPaid.setVisibility(View.VISIBLE);
                // If a payment request already exists, the button offers to cancel it; otherwise
                // it offers to report the bill as already paid.
                if (billData.isAlready_request()) {
                    btnAlreadyPaid.setText(preferenceManager.getJSONKeyStringObject("cancel_payment_request"));
                } else {
                    btnAlreadyPaid.setText(preferenceManager.getJSONKeyStringObject("already_paid"));
                }
                rlSubAmount.setVisibility(View.VISIBLE);
                tvSubAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + billData.getSub_amount_view());
                // Here the late rows need both a non-empty lateFee and the applied flag. If either
                // is missing, the late line still appears when getBillLateFees() is non-empty.
                if (lateFee != null && lateFee.length() > 0 && billData.isLateFeeApplied()) {
                    linLate.setVisibility(View.VISIBLE);
                    relViewLateFee.setVisibility(View.VISIBLE);
                    tvBillPaymentLate.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + billData.getBillLateFees());

                } else {
                    relViewLateFee.setVisibility(View.GONE);
                    linLate.setVisibility(View.GONE);
                    if (billData.getBillLateFees() != null && billData.getBillLateFees().length() > 0) {
                        linLate.setVisibility(View.VISIBLE);
                        tvBillPaymentLate.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + billData.getBillLateFees());
                    } else {
                        linLate.setVisibility(View.GONE);
                    }

                }


                // Every path sets the total to billAmount. The applied flag only decides whether
                // the late fee row and its amount are shown.
                if (billData.isLateFeeApplied()) {
                    if (lateFee != null && lateFee.length() > 0) {
                        tvLateFee.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + lateFee);
                        tvTotalAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + billAmount);
                    } else {
                        tvTotalAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + billAmount);
                    }
                    relViewLateFee.setVisibility(View.VISIBLE);
                } else {
                    relViewLateFee.setVisibility(View.GONE);
                    tvTotalAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + billAmount);
                }
                // The tax display rules here are the same as in the paid branch.
                if (billType != null && billType.equalsIgnoreCase("1")) {
                    rlAmountWithOutGst.setVisibility(View.VISIBLE);
                    tvAmountWithOutGst.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + amountWithoutGST);
                    if (gstType.equalsIgnoreCase("1")) {
                        rlIGST.setVisibility(View.VISIBLE);
                        llGST.setVisibility(View.GONE);
                        tvIGST.setText(billData.getIgst_lbl_view());
                        tvIGSTAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + IGSTAmount);
                    } else {
                        rlIGST.setVisibility(View.GONE);
                        llGST.setVisibility(View.VISIBLE);
                        tvCGST.setText(billData.getCgst_lbl_view());
                        tvSGST.setText(billData.getSgst_lbl_view());
                        tvCGSTAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + CGSTAmount);
                        tvSGSTAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + SGSTAmount);
                    }
                } else {
                    rlAmountWithOutGst.setVisibility(View.GONE);
                    rlIGST.setVisibility(View.GONE);
                    llGST.setVisibility(View.GONE);
                }
            }

            // The reading dates are filled after the status branches, so both layouts get them.
            tv_prevUnitDate.setText("" + billData.getPreviousReadingDate());
            tv_unitReadDate.setText("" + billData.getUnit_reading_date());

            // A discount is considered only when no late fee is applied. If one is applied, the
            // discount row and discount_amount are left untouched.
            if (!billData.isLateFeeApplied()) {
                if (billData.getDiscount_per() != null) {
                    // For example, a discount amount of "12.50" at 5 percent shows as "-12.50"
                    // with the label "discount (5%)", and the amount is kept for the payment
                    // payload. An amount of "0" hides the row.
                    if (Float.parseFloat(billData.getDiscount_amount()) > 0) {
                        relViewDisCount.setVisibility(View.VISIBLE);
                        tvDisscount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " -" + billData.getDiscount_amount());
                        tvDiscountText.setText(preferenceManager.getJSONKeyStringObject("discount") + " (" + billData.getDiscount_per() + "%)");
                        discount_amount = billData.getDiscount_amount();
                    } else {
                        relViewDisCount.setVisibility(View.GONE);
                    }
                } else {
                    relViewDisCount.setVisibility(View.GONE);
                }
            }

            // The note is trimmed before the length test, so a note that is only whitespace hides
            // the view.
            if (billData.getAdjustment_note() != null && billData.getAdjustment_note().trim().length() > 0) {
                tv_note.setVisibility(View.VISIBLE);
                tv_note.setText("" + billData.getAdjustment_note());
            } else {
                tv_note.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Acts on the same isAlready_request flag that chose the button's text in setUpData.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.btnAlreadyPaid)
    public void btnAlreadyPaid() {
        if (billData.isAlready_request()) {
            FincasysDialog dialog = new FincasysDialog(BillInvoice.this, 4);
            dialog.setTitleText(preferenceManager.getJSONKeyStringObject("sure_to_cancel_payment_request"));
            dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("cancel_payment"));
            dialog.setCancelText(preferenceManager.getJSONKeyStringObject("close"));
            // Close only dismisses the dialog. setCancelable(false) stops the dialog being
            // dismissed with the back button, so the user must choose one of the two buttons.
            dialog.setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.dismiss());
            dialog.setCancelable(false);
            dialog.setConfirmClickListener(sweetAlertDialog -> {
                sweetAlertDialog.dismiss();
                // The dialog is dismissed before the network call starts, so only the loading
                // indicator from deleteRequest is on screen.
                deleteRequest();
            });

            dialog.show();
        } else {
            // The payload carries the bill's ids and name to the already-paid screen.
            Intent intent = new Intent(BillInvoice.this, AlreadyPaymentDoneActivity.class);
            AlreadyPaymentDonePayload alreadyPaymentDonePayload = new AlreadyPaymentDonePayload();
            alreadyPaymentDonePayload.setBillMasterId(billData.getBillMasterId());
            alreadyPaymentDonePayload.setReceivedBillId(billData.getReceiveBillId());
            alreadyPaymentDonePayload.setBalanceSheetId(billData.getBalanceSheetId());
            alreadyPaymentDonePayload.setPaidFor(billData.getBillName());
            // The transaction amount and the minimum amount both start from
            // getMinimumPaidRequestAmount(), so the form opens at its lowest allowed value.
            alreadyPaymentDonePayload.setTransactionAmount(billData.getMinimumPaidRequestAmount());
            alreadyPaymentDonePayload.setMinimumAmount(billData.getMinimumPaidRequestAmount());
            // The payload is flagged as not maintenance and gets request type "1".
            alreadyPaymentDonePayload.setMaintenance(false);
            alreadyPaymentDonePayload.setRequestType("1");
            Bundle bundle = new Bundle();
            bundle.putSerializable("paymentPayload", alreadyPaymentDonePayload);
            intent.putExtras(bundle);
            // This screen is not finished here. Coming back runs onResume, which reloads the bill
            // and shows any change in request state.
            startActivity(intent);
        }
    }

    /**
     * The invoice opens in an InvoiceFragment dialog rather than leaving the screen.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.btn_download_bill)
    public void btn_download_bill() {
        if (billUrl != null && Tools.isValidUrl(billUrl)) {
            // The language id is joined with "&", so it becomes one more query parameter after
            // whatever billUrl already carries.
            InvoiceFragment invoiceFragment = new InvoiceFragment(billUrl + "&language_id=" + preferenceManager.getLanguageId());
            invoiceFragment.show(getSupportFragmentManager(), "invoiceDialog");
        }
    }

    /**
     * Starts an online payment only when the bill allows it (isPay); otherwise it shows an
     * information dialog.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.btn_pay_now)
    public void btn_pay_now() {
        if (isPay) {
            Intent in = new Intent(BillInvoice.this, PaymentFetchDataActivity.class);
            PaymentPayload paymentPayload = new PaymentPayload();
            String amount;
            String desc;
            paymentPayload.setPaymentTypeFor(VariableBag.PAYMENTFORTYPE_BILL);

            paymentPayload.setPaymentForName("" + billData.getBillName());
            desc = Tools.capitalize(billData.getBillDescription());
            paymentPayload.setPaymentDesc(desc);
            // The raw payable amount is sent, not the _view string shown in tvTotalAmount.
            amount = billData.getPaybale_amount();
            paymentPayload.setPaymentAmount(amount);
            // lateFee and discount_amount come from the last setUpData run, so the payload matches
            // what was last shown on screen.
            paymentPayload.setPaymentLateFee(lateFee);

            paymentPayload.setPaymentDiscountAmount(discount_amount);
            paymentPayload.setPaymentFor("Bill");
            paymentPayload.setPaymentBillId(billData.getBillMasterId());
            paymentPayload.setPaymentReceivedBillId(billData.getReceiveBillId());
            paymentPayload.setPaymentBalanceSheetId(billData.getBalanceSheetId());
            Bundle bundle = new Bundle();
            bundle.putSerializable("paymentPayload", paymentPayload);
            in.putExtras(bundle);
            startActivity(in);
            // This screen is finished once the payment flow starts.
            finish();
        } else {
            // The dialog offers only an OK button, and it just dismisses the dialog.
            FincasysDialog dialog = new FincasysDialog(BillInvoice.this, 3);
            dialog.setTitleText(preferenceManager.getJSONKeyStringObject("online_payment_off"));
            dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
            dialog.hideConfirmButton(false);
            dialog.setConfirmClickListener(sweetAlertDialog -> {
                sweetAlertDialog.dismiss();

            });

            dialog.show();
        }
    }


    /**
     * Cancels the user's payment request using the request id from the loaded bill. A loading
     * indicator covers the call, and it is hidden on both success and error.
     */
    @SuppressLint("CheckResult")
    public void deleteRequest() {
        tools.showLoading();
        restCall.deletePaymentRequest("deleteRequest",
                        preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(),
                        billData.getPayment_request_id(),
                        preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        tools.hideLoading();
                        Log.e("retrofitCall", "onError: " + e.getMessage());
                        Tools.toast(BillInvoice.this,
                                preferenceManager.getJSONKeyStringObject("no_internet_connection"),
                                VariableBag.ERROR);
                    }

                    @Override
                    public void onNext(CommonResponse deleteBillResponse) {
                        tools.hideLoading();
                        if (deleteBillResponse.getStatus()
                                .equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            // On success the screen closes.
                            finish();
                        } else {
                            // On a non-success status the server's message is shown and the screen
                            // stays open.
                            Tools.toast(BillInvoice.this, deleteBillResponse.getMessage(), VariableBag.ERROR);
                        }
                    }
                });
    }

    /**
     * Runs on every resume. It reloads the intent's stub into billData, switches to the loading
     * view and fetches fresh details.
     */
    public void initCode() {
        // get intent bundle
        bundle = getIntent().getExtras();
        if (bundle != null) {
            billData = (BillResponse.Bill) bundle.getSerializable("billData");
            ps_bar.setVisibility(View.VISIBLE);
            scroll.setVisibility(View.GONE);
            // If the extras contain no "billData" entry, the progress bar stays visible and no
            // request is made.
            if (billData != null) {
                callApi(billData.getBillMasterId(), billData.getReceiveBillId());
            }
        } else {
            // Without any extras the screen finishes, but the rest of the method still runs
            // afterwards.
            finish();
        }

        // The up arrow shown here is handled in onOptionsItemSelected as a close.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        setData();
    }

    @SuppressLint({"ResourceAsColor", "UseCompatLoadingForDrawables", "RtlHardcoded"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_bill_invoice);
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        preferenceManager = new PreferenceManager(this);
        // The client is built with the base URL, API key and user id, plus a value that
        // Tools.getCurrentPassword derives from the society id, user id and mobile number.
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(),
                preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // This instance keeps a reference to this activity for its loading indicator.
        tools = new Tools(this);

    }

    /**
     * Home closes the screen after hiding the soft keyboard; other items go to the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            Tools.hideSoftKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reloading here keeps the bill current after returning from the payment or already-paid
     * screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        initCode();
    }

    /**
     * Unsubscribing stops callApi's callbacks from reaching the views while the screen is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (subscription != null) subscription.unsubscribe();
    }
}
