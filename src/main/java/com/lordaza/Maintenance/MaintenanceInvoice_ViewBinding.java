/*
 * Looks up every view MaintenanceInvoice needs in one pass and writes each into the activity's
 * fields. It also wires five clickable views to the activity's methods of the same name: pay now,
 * already paid, custom pay and the two close icons. The binding must be built after
 * setContentView, because each lookup throws if its id is absent or the view is of another type.
 * unbind reverses the work: it drops the target, nulls every field it wrote and detaches the five
 * listeners, and it may run only once per binding.
 */
package com.lordaza.Maintenance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lordaza.R;
import com.lordaza.utils.FincasysButton;
import com.lordaza.utils.FincasysEditText;
import com.lordaza.utils.FincasysTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Binds MaintenanceInvoice's views and clicks.
 */
public class MaintenanceInvoice_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here is what marks the binding as
     * already released.
     */
    private MaintenanceInvoice target;
    /**
     * Raw clickable views kept apart from the activity's fields, so unbind can still detach their
     * listeners after it has nulled those fields; imgClose and imgClose2 have no activity field at
     * all.
     */
    private View view_new_btn_pay_now;
    private View view_imgClose;
    private View view_imgClose2;
    private View view_customPay;
    private View view_btnAlreadyPaid;

    /**
     * For an activity whose content view is already set; runs on the main thread.
     */
    @UiThread
    public MaintenanceInvoice_ViewBinding(MaintenanceInvoice target) {
        // Binds against the window's decor view, so ids anywhere in the window, toolbar included,
        // are found; if the content is not yet set, the first lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source can be any view tree that holds every id below, so the same binding works on a root
     * other than the decor view.
     */
    @UiThread
    public MaintenanceInvoice_ViewBinding(final MaintenanceInvoice target, View source) {
        // Stored first so unbind can find the activity later; the constructor itself works on the
        // final parameter, which the click listeners capture.
        this.target = target;
        View view;
        // Each lookup finds the id under source and checks its class; the quoted text only labels
        // the exception when the view is missing or of the wrong type. The lookups are
        // independent, but the first failure aborts the constructor and leaves the fields set
        // before it in place, with no binding returned to unbind them.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", RelativeLayout.class);
        target.tvBillDate = Utils.findRequiredViewAsType(source, R.id.tv_bill_date, "field 'tvBillDate'", TextView.class);
        target.tvBillDueDate = Utils.findRequiredViewAsType(source, R.id.tv_bill_due_date, "field 'tvBillDueDate'", TextView.class);
        target.tvBillPaymentDate = Utils.findRequiredViewAsType(source, R.id.tv_bill_payment_date, "field 'tvBillPaymentDate'", TextView.class);
        target.tvUserUnitName = Utils.findRequiredViewAsType(source, R.id.tv_user_unit_name, "field 'tvUserUnitName'", TextView.class);
        target.tvUserEmail = Utils.findRequiredViewAsType(source, R.id.tv_user_email, "field 'tvUserEmail'", TextView.class);
        target.tvBillDesc = Utils.findRequiredViewAsType(source, R.id.tv_bill_desc, "field 'tvBillDesc'", TextView.class);
        target.tvBillPaymentLate = Utils.findRequiredViewAsType(source, R.id.tv_bill_payment_late, "field 'tvBillPaymentLate'", TextView.class);
        // btnPaid and btnUnpaid are typed as TextView, so the layout must put a TextView or a
        // subclass at those ids.
        target.btnPaid = Utils.findRequiredViewAsType(source, R.id.btn_paid, "field 'btnPaid'", TextView.class);
        target.btnUnpaid = Utils.findRequiredViewAsType(source, R.id.btn_unpaid, "field 'btnUnpaid'", TextView.class);
        target.rlPayableAmount = Utils.findRequiredViewAsType(source, R.id.rlPayableAmount, "field 'rlPayableAmount'", RelativeLayout.class);
        // A view that is both a field and a click target is fetched untyped first and then cast,
        // so one instance serves the field, the stored view and the listener; the cast throws if
        // the layout's view is not a FincasysButton.
        view = Utils.findRequiredView(source, R.id.btnAlreadyPaid, "field 'btnAlreadyPaid' and method 'btnAlreadyPaid'");
        target.btnAlreadyPaid = Utils.castView(view, R.id.btnAlreadyPaid, "field 'btnAlreadyPaid'", FincasysButton.class);
        view_btnAlreadyPaid = view;
        // The debouncing listener drops taps that arrive before the main thread has run again
        // after the first one, so a quick double tap calls the action once. The anonymous class
        // holds target until unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnAlreadyPaid();
            }
        });
        target.btnProformaInvoice = Utils.findRequiredViewAsType(source, R.id.btnProformaInvoice, "field 'btnProformaInvoice'", FincasysButton.class);
        // The amount and title views below are plain field assignments; the binding sets no text
        // or visibility on them.
        target.txt_full_pay_amount = Utils.findRequiredViewAsType(source, R.id.txt_full_pay_amount, "field 'txt_full_pay_amount'", FincasysTextView.class);
        target.txt_min_amount = Utils.findRequiredViewAsType(source, R.id.txt_min_amount, "field 'txt_min_amount'", FincasysTextView.class);
        target.txt_maintenanceName = Utils.findRequiredViewAsType(source, R.id.txt_maintenanceName, "field 'txt_maintenanceName'", FincasysTextView.class);
        target.tv_currency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tv_currency'", TextView.class);
        target.new_tv_bill_amount = Utils.findRequiredViewAsType(source, R.id.new_tv_bill_amount, "field 'new_tv_bill_amount'", FincasysTextView.class);
        target.new_rlIGST = Utils.findRequiredViewAsType(source, R.id.new_rlIGST, "field 'new_rlIGST'", RelativeLayout.class);
        target.new_tvSubAmount = Utils.findRequiredViewAsType(source, R.id.new_tvSubAmount, "field 'new_tvSubAmount'", FincasysTextView.class);
        // new_viewSubAmount is bound as a plain View, so any view type at that id passes the
        // check.
        target.new_viewSubAmount = Utils.findRequiredViewAsType(source, R.id.new_viewSubAmount, "field 'new_viewSubAmount'", View.class);
        target.new_rlSubAmount = Utils.findRequiredViewAsType(source, R.id.new_rlSubAmount, "field 'new_rlSubAmount'", RelativeLayout.class);
        target.new_tvDisAmount = Utils.findRequiredViewAsType(source, R.id.new_tvDisAmount, "field 'new_tvDisAmount'", FincasysTextView.class);
        target.new_relViewLateFee = Utils.findRequiredViewAsType(source, R.id.new_relViewLateFee, "field 'new_relViewLateFee'", RelativeLayout.class);
        target.new_tvLateFee = Utils.findRequiredViewAsType(source, R.id.new_tvLateFee, "field 'new_tvLateFee'", FincasysTextView.class);
        target.new_tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.new_tvTotalAmount, "field 'new_tvTotalAmount'", FincasysTextView.class);
        target.new_tvPaybaleAmount = Utils.findRequiredViewAsType(source, R.id.new_tvPaybaleAmount, "field 'new_tvPaybaleAmount'", FincasysTextView.class);
        target.lyt_bill_pay_date = Utils.findRequiredViewAsType(source, R.id.lyt_bill_pay_date, "field 'lyt_bill_pay_date'", LinearLayout.class);
        target.linLate = Utils.findRequiredViewAsType(source, R.id.lin_late, "field 'linLate'", LinearLayout.class);
        target.payment_recipt = Utils.findRequiredViewAsType(source, R.id.payment_recipt, "field 'payment_recipt'", RecyclerView.class);
        target.new_calculation = Utils.findRequiredViewAsType(source, R.id.new_calculation, "field 'new_calculation'", LinearLayout.class);
        target.new_version_lyt_paymentDetails = Utils.findRequiredViewAsType(source, R.id.new_version_lyt_paymentDetails, "field 'new_version_lyt_paymentDetails'", LinearLayout.class);
        // Same fetch, cast and listen sequence as btnAlreadyPaid; a click calls the activity's
        // new_btn_pay_now method.
        view = Utils.findRequiredView(source, R.id.new_btn_pay_now, "field 'new_btn_pay_now' and method 'new_btn_pay_now'");
        target.new_btn_pay_now = Utils.castView(view, R.id.new_btn_pay_now, "field 'new_btn_pay_now'", FincasysButton.class);
        view_new_btn_pay_now = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.new_btn_pay_now();
            }
        });
        target.payInfoBottomSheet = Utils.findRequiredViewAsType(source, R.id.payInfoBottomSheet, "field 'payInfoBottomSheet'", RelativeLayout.class);
        target.card_full_pay = Utils.findRequiredViewAsType(source, R.id.card_full_pay, "field 'card_full_pay'", LinearLayout.class);
        target.card_min_pay = Utils.findRequiredViewAsType(source, R.id.card_min_pay, "field 'card_min_pay'", LinearLayout.class);
        target.pay_min_amount = Utils.findRequiredViewAsType(source, R.id.pay_min_amount, "field 'pay_min_amount'", TextView.class);
        target.pay_total_amount = Utils.findRequiredViewAsType(source, R.id.pay_total_amount, "field 'pay_total_amount'", TextView.class);
        target.enter_amount = Utils.findRequiredViewAsType(source, R.id.enter_amount, "field 'enter_amount'", TextView.class);
        // customPay is bound as a LinearLayout, not a button, so the whole row is the click target
        // and calls the activity's customPay method.
        view = Utils.findRequiredView(source, R.id.customPay, "field 'customPay' and method 'customPay'");
        target.customPay = Utils.castView(view, R.id.customPay, "field 'customPay'", LinearLayout.class);
        view_customPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.customPay();
            }
        });
        target.pay_custom = Utils.findRequiredViewAsType(source, R.id.pay_custom, "field 'pay_custom'", TextView.class);
        target.etv_custom_pay = Utils.findRequiredViewAsType(source, R.id.etv_custom_pay, "field 'etv_custom_pay'", FincasysEditText.class);
        target.CustompayBottomSheet = Utils.findRequiredViewAsType(source, R.id.CustompayBottomSheet, "field 'CustompayBottomSheet'", RelativeLayout.class);
        // btn_pay_custom gets no listener from the binding; only the five views kept in the view_
        // fields receive one.
        target.btn_pay_custom = Utils.findRequiredViewAsType(source, R.id.btn_pay_custom, "field 'btn_pay_custom'", FincasysButton.class);
        target.choose_amount = Utils.findRequiredViewAsType(source, R.id.choose_amount, "field 'choose_amount'", TextView.class);
        target.tvYouArePayingFor = Utils.findRequiredViewAsType(source, R.id.tvYouArePayingFor, "field 'tvYouArePayingFor'", TextView.class);
        // user_pic is checked against CircularImageView, so the layout must use that class or a
        // subclass at this id.
        target.user_pic = Utils.findRequiredViewAsType(source, R.id.user_pic, "field 'user_pic'", CircularImageView.class);
        target.MaintenanceInvoicenew_tvDis = Utils.findRequiredViewAsType(source, R.id.MaintenanceInvoicenew_tvDis, "field 'MaintenanceInvoicenew_tvDis'", TextView.class);
        target.MaintenanceInvoicePayDateTitle = Utils.findRequiredViewAsType(source, R.id.MaintenanceInvoicePayDateTitle, "field 'MaintenanceInvoicePayDateTitle'", TextView.class);
        target.MaintenanceInvoiceDueDateTitle = Utils.findRequiredViewAsType(source, R.id.MaintenanceInvoiceDueDateTitle, "field 'MaintenanceInvoiceDueDateTitle'", TextView.class);
        target.MaintenanceInvoiceBilledToTitle = Utils.findRequiredViewAsType(source, R.id.MaintenanceInvoiceBilledToTitle, "field 'MaintenanceInvoiceBilledToTitle'", TextView.class);
        target.MaintenanceInvoiceSummaryToTitle = Utils.findRequiredViewAsType(source, R.id.MaintenanceInvoiceSummaryToTitle, "field 'MaintenanceInvoiceSummaryToTitle'", TextView.class);
        target.MaintenanceInvoiceBillDateTitle = Utils.findRequiredViewAsType(source, R.id.MaintenanceInvoiceBillDateTitle, "field 'MaintenanceInvoiceBillDateTitle'", TextView.class);
        target.MaintenanceInvoiceDescriptionTitle = Utils.findRequiredViewAsType(source, R.id.MaintenanceInvoiceDescriptionTitle, "field 'MaintenanceInvoiceDescriptionTitle'", TextView.class);
        target.MaintenanceInvoiceAmountTitle = Utils.findRequiredViewAsType(source, R.id.MaintenanceInvoiceAmountTitle, "field 'MaintenanceInvoiceAmountTitle'", TextView.class);
        target.MaintenanceInvoiceSubAmountTitle = Utils.findRequiredViewAsType(source, R.id.MaintenanceInvoiceSubAmountTitle, "field 'MaintenanceInvoiceSubAmountTitle'", TextView.class);
        target.MaintenanceInvoiceLateFeeTitle = Utils.findRequiredViewAsType(source, R.id.MaintenanceInvoiceLateFeeTitle, "field 'MaintenanceInvoiceLateFeeTitle'", TextView.class);
        target.MaintenanceInvoiceLateFeesTitle = Utils.findRequiredViewAsType(source, R.id.MaintenanceInvoiceLateFeesTitle, "field 'MaintenanceInvoiceLateFeesTitle'", TextView.class);
        target.MaintenanceInvoiceReceivedAmountTitle = Utils.findRequiredViewAsType(source, R.id.MaintenanceInvoiceReceivedAmountTitle, "field 'MaintenanceInvoiceReceivedAmountTitle'", TextView.class);
        target.MaintenanceInvoicePayableAmountTitle = Utils.findRequiredViewAsType(source, R.id.MaintenanceInvoicePayableAmountTitle, "field 'MaintenanceInvoicePayableAmountTitle'", TextView.class);
        target.MaintenanceInvoicePaidDetailsTitle = Utils.findRequiredViewAsType(source, R.id.MaintenanceInvoicePaidDetailsTitle, "field 'MaintenanceInvoicePaidDetailsTitle'", TextView.class);
        // imgClose and imgClose2 are looked up only for their clicks, so the description names
        // just the method, and the activity holds no field for them.
        view = Utils.findRequiredView(source, R.id.imgClose, "method 'imgClose'");
        view_imgClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imgClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgClose2, "method 'imgClose2'");
        view_imgClose2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imgClose2();
            }
        });
    }

    /**
     * Releases everything the constructor set, in a fixed order: take and clear the target, null
     * the activity's fields, then detach the listeners through the stored views. Any override must
     * still call this.
     */
    @Override
    @CallSuper
    public void unbind() {
        MaintenanceInvoice target = this.target;
        // A second call finds target already null and throws instead of silently succeeding, so
        // each binding is unbound at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are touched, so the binding stops referring to the activity
        // while it keeps working through the local copy below.
        this.target = null;

        // Nulling the fields releases the views while the activity object lives on; code that
        // reads these fields after unbind gets null.
        target.toolBar = null;
        target.loading = null;
        target.tvBillDate = null;
        target.tvBillDueDate = null;
        target.tvBillPaymentDate = null;
        target.tvUserUnitName = null;
        target.tvUserEmail = null;
        target.tvBillDesc = null;
        target.tvBillPaymentLate = null;
        target.btnPaid = null;
        target.btnUnpaid = null;
        target.rlPayableAmount = null;
        target.btnAlreadyPaid = null;
        target.btnProformaInvoice = null;
        target.txt_full_pay_amount = null;
        target.txt_min_amount = null;
        target.txt_maintenanceName = null;
        target.tv_currency = null;
        target.new_tv_bill_amount = null;
        target.new_rlIGST = null;
        target.new_tvSubAmount = null;
        target.new_viewSubAmount = null;
        target.new_rlSubAmount = null;
        target.new_tvDisAmount = null;
        target.new_relViewLateFee = null;
        target.new_tvLateFee = null;
        target.new_tvTotalAmount = null;
        target.new_tvPaybaleAmount = null;
        target.lyt_bill_pay_date = null;
        target.linLate = null;
        target.payment_recipt = null;
        target.new_calculation = null;
        target.new_version_lyt_paymentDetails = null;
        target.new_btn_pay_now = null;
        target.payInfoBottomSheet = null;
        target.card_full_pay = null;
        target.card_min_pay = null;
        target.pay_min_amount = null;
        target.pay_total_amount = null;
        target.enter_amount = null;
        target.customPay = null;
        target.pay_custom = null;
        target.etv_custom_pay = null;
        target.CustompayBottomSheet = null;
        target.btn_pay_custom = null;
        target.choose_amount = null;
        target.tvYouArePayingFor = null;
        target.user_pic = null;
        target.MaintenanceInvoicenew_tvDis = null;
        target.MaintenanceInvoicePayDateTitle = null;
        target.MaintenanceInvoiceDueDateTitle = null;
        target.MaintenanceInvoiceBilledToTitle = null;
        target.MaintenanceInvoiceSummaryToTitle = null;
        target.MaintenanceInvoiceBillDateTitle = null;
        target.MaintenanceInvoiceDescriptionTitle = null;
        target.MaintenanceInvoiceAmountTitle = null;
        target.MaintenanceInvoiceSubAmountTitle = null;
        target.MaintenanceInvoiceLateFeeTitle = null;
        target.MaintenanceInvoiceLateFeesTitle = null;
        target.MaintenanceInvoiceReceivedAmountTitle = null;
        target.MaintenanceInvoicePayableAmountTitle = null;
        target.MaintenanceInvoicePaidDetailsTitle = null;

        // Removing each listener cuts the path from the view back to the activity held by the
        // anonymous classes, and then the stored view is dropped too; the constructor sets all
        // five, so none is null here.
        view_new_btn_pay_now.setOnClickListener(null);
        view_new_btn_pay_now = null;
        view_imgClose.setOnClickListener(null);
        view_imgClose = null;
        view_imgClose2.setOnClickListener(null);
        view_imgClose2 = null;
        view_customPay.setOnClickListener(null);
        view_customPay = null;
        view_btnAlreadyPaid.setOnClickListener(null);
        view_btnAlreadyPaid = null;
    }
}
