/*
 * Connects BillInvoice to its layout. The constructor looks up each view by id, checks its type
 * and stores it in the activity's field, and hooks three buttons to the activity's click methods.
 * unbind reverses all of it, clearing every field and removing the three listeners, and may run
 * only once per binding. The one-argument constructor searches the whole window, so BillInvoice
 * must have set its layout before binding.
 */
package com.lordaza.bill;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lordaza.R;
import com.lordaza.utils.FincasysTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Binds BillInvoice's views and clicks.
 */
public class BillInvoice_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private BillInvoice target;
    /**
     * The three views given click listeners, kept only so unbind can remove those listeners; the
     * other views need no such record.
     */
    private View view_btnAlreadyPaid;
    private View view_btn_download_bill;
    private View view_btn_pay_now;

    /**
     * Must run on the main thread, as the annotation states, since it reads the activity's window.
     */
    @UiThread
    public BillInvoice_ViewBinding(BillInvoice target) {
        // The decor view is the root of the whole window, so every id in the content layout can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BillInvoice_ViewBinding(final BillInvoice target, View source) {
        this.target = target;
        // Reused for each view that is both a field and a click target, so one object gets the
        // cast, the listener and the record kept for unbind.
        View view;
        // Each required lookup throws when the id is missing from the layout or the view is of
        // another type. The quoted text names the field, and the method where there is one, in
        // that message.
        target.tvBillName = Utils.findRequiredViewAsType(source, R.id.tv_bill_name, "field 'tvBillName'", TextView.class);
        target.tvBillAmount = Utils.findRequiredViewAsType(source, R.id.tv_bill_amount, "field 'tvBillAmount'", TextView.class);
        target.tvBillDate = Utils.findRequiredViewAsType(source, R.id.tv_bill_date, "field 'tvBillDate'", TextView.class);
        target.tvBillDueDate = Utils.findRequiredViewAsType(source, R.id.tv_bill_due_date, "field 'tvBillDueDate'", TextView.class);
        target.tvBillPaymentDate = Utils.findRequiredViewAsType(source, R.id.tv_bill_payment_date, "field 'tvBillPaymentDate'", TextView.class);
        target.tvBillPaymentLate = Utils.findRequiredViewAsType(source, R.id.tv_bill_payment_late, "field 'tvBillPaymentLate'", TextView.class);
        target.tvBillDesc = Utils.findRequiredViewAsType(source, R.id.tv_bill_desc, "field 'tvBillDesc'", TextView.class);
        // Looked up first as a plain View, then cast: the field needs a Button, while the listener
        // and the record for unbind need only the view.
        view = Utils.findRequiredView(source, R.id.btn_download_bill, "field 'btnDownloadBill' and method 'btn_download_bill'");
        target.btnDownloadBill = Utils.castView(view, R.id.btn_download_bill, "field 'btnDownloadBill'", Button.class);
        view_btn_download_bill = view;
        // A debouncing listener ignores clicks on every such view until the main thread has run a
        // posted re-enable, so a quick double tap calls btn_download_bill once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_download_bill();
            }
        });
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        // Same pattern for the pay button: field, click target and record for unbind are one view.
        view = Utils.findRequiredView(source, R.id.btn_pay_now, "field 'btnPayNow' and method 'btn_pay_now'");
        target.btnPayNow = Utils.castView(view, R.id.btn_pay_now, "field 'btnPayNow'", Button.class);
        view_btn_pay_now = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_pay_now();
            }
        });
        // This and the other unit fields (used, previous and current) must be the custom text view
        // type in the layout. A plain TextView there fails this cast at binding.
        target.tvPricePerUnit = Utils.findRequiredViewAsType(source, R.id.tvPricePerUnit, "field 'tvPricePerUnit'", FincasysTextView.class);
        target.tvUsedUnit = Utils.findRequiredViewAsType(source, R.id.tvUsedUnit, "field 'tvUsedUnit'", FincasysTextView.class);
        target.tvPreviousUnit = Utils.findRequiredViewAsType(source, R.id.tvPreviousUnit, "field 'tvPreviousUnit'", FincasysTextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
        // Despite the rl and rel prefixes, llGST, rlIGST and the other row containers here are
        // checked as LinearLayout. Changing such a row's layout type in the XML breaks binding.
        target.llGST = Utils.findRequiredViewAsType(source, R.id.llGST, "field 'llGST'", LinearLayout.class);
        target.tvIGST = Utils.findRequiredViewAsType(source, R.id.tvIGST, "field 'tvIGST'", TextView.class);
        target.rlIGST = Utils.findRequiredViewAsType(source, R.id.rlIGST, "field 'rlIGST'", LinearLayout.class);
        target.tvLateFee = Utils.findRequiredViewAsType(source, R.id.tvLateFee, "field 'tvLateFee'", TextView.class);
        target.tvFixFee = Utils.findRequiredViewAsType(source, R.id.tvFixFee, "field 'tvFixFee'", TextView.class);
        target.relViewFixFee = Utils.findRequiredViewAsType(source, R.id.relViewFixFee, "field 'relViewFixFee'", LinearLayout.class);
        target.tvCurrentUnit = Utils.findRequiredViewAsType(source, R.id.tvCurrentUnit, "field 'tvCurrentUnit'", FincasysTextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        // Field and id names need not match. linLate comes from lin_late, and further down
        // tvUserUnitName comes from txt_user_name and tvDiscountText from tvDiscount, so search by
        // id when changing the layout.
        target.linLate = Utils.findRequiredViewAsType(source, R.id.lin_late, "field 'linLate'", LinearLayout.class);
        target.relViewLateFee = Utils.findRequiredViewAsType(source, R.id.relViewLateFee, "field 'relViewLateFee'", LinearLayout.class);
        target.tvamount_without_gst = Utils.findRequiredViewAsType(source, R.id.tvamount_without_gst, "field 'tvamount_without_gst'", TextView.class);
        target.tvlate_fee_applied = Utils.findRequiredViewAsType(source, R.id.tvlate_fee_applied, "field 'tvlate_fee_applied'", TextView.class);
        target.tvAmountWithOutGst = Utils.findRequiredViewAsType(source, R.id.tvAmountWithOutGst, "field 'tvAmountWithOutGst'", TextView.class);
        target.rlAmountWithOutGst = Utils.findRequiredViewAsType(source, R.id.rlAmountWithOutGst, "field 'rlAmountWithOutGst'", LinearLayout.class);
        target.tvIGSTAmount = Utils.findRequiredViewAsType(source, R.id.tvIGSTAmount, "field 'tvIGSTAmount'", TextView.class);
        target.tvCGST = Utils.findRequiredViewAsType(source, R.id.tvCGST, "field 'tvCGST'", TextView.class);
        target.tvCGSTAmount = Utils.findRequiredViewAsType(source, R.id.tvCGSTAmount, "field 'tvCGSTAmount'", TextView.class);
        target.tvSGST = Utils.findRequiredViewAsType(source, R.id.tvSGST, "field 'tvSGST'", TextView.class);
        target.tvSGSTAmount = Utils.findRequiredViewAsType(source, R.id.tvSGSTAmount, "field 'tvSGSTAmount'", TextView.class);
        target.tv_unitReadDate = Utils.findRequiredViewAsType(source, R.id.tv_unitReadDate, "field 'tv_unitReadDate'", TextView.class);
        target.tv_prevUnitDate = Utils.findRequiredViewAsType(source, R.id.tv_prevUnitDate, "field 'tv_prevUnitDate'", TextView.class);
        target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
        // The profile image must be a CircularImageView in the layout.
        target.user_pic = Utils.findRequiredViewAsType(source, R.id.user_pic, "field 'user_pic'", CircularImageView.class);
        target.tvUserUnitName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'tvUserUnitName'", TextView.class);
        target.tvUserEmail = Utils.findRequiredViewAsType(source, R.id.txt_user_email, "field 'tvUserEmail'", TextView.class);
        target.ps_bar = Utils.findRequiredViewAsType(source, R.id.ps_bar, "field 'ps_bar'", ProgressBar.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
        target.btnUnpaid = Utils.findRequiredViewAsType(source, R.id.btn_unpaid, "field 'btnUnpaid'", TextView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
        target.tvUnits = Utils.findRequiredViewAsType(source, R.id.tvUnits, "field 'tvUnits'", TextView.class);
        target.tvBillAmountLast = Utils.findRequiredViewAsType(source, R.id.tvBillAmountLast, "field 'tvBillAmountLast'", TextView.class);
        target.tvSubAmount = Utils.findRequiredViewAsType(source, R.id.tvSubAmount, "field 'tvSubAmount'", TextView.class);
        target.rlSubAmount = Utils.findRequiredViewAsType(source, R.id.rlSubAmount, "field 'rlSubAmount'", LinearLayout.class);
        // Only the type is checked; the binding sets no adapter or layout manager on this list.
        target.recy_last_bill = Utils.findRequiredViewAsType(source, R.id.recy_last_bill, "field 'recy_last_bill'", RecyclerView.class);
        target.lin_last_bill = Utils.findRequiredViewAsType(source, R.id.lin_last_bill, "field 'lin_last_bill'", LinearLayout.class);
        target.tv_list_size = Utils.findRequiredViewAsType(source, R.id.tv_list_size, "field 'tv_list_size'", TextView.class);
        target.tv_minimumCharge = Utils.findRequiredViewAsType(source, R.id.tv_minimumCharge, "field 'tv_minimumCharge'", TextView.class);
        target.relViewDisCount = Utils.findRequiredViewAsType(source, R.id.relViewDisCount, "field 'relViewDisCount'", LinearLayout.class);
        target.tvDisscount = Utils.findRequiredViewAsType(source, R.id.tvDisscount, "field 'tvDisscount'", TextView.class);
        target.tvDiscountText = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscountText'", TextView.class);
        target.tvTotalAmountText = Utils.findRequiredViewAsType(source, R.id.tvTotalAmountText, "field 'tvTotalAmountText'", TextView.class);
        target.tvSubAmountText = Utils.findRequiredViewAsType(source, R.id.tvSubAmountText, "field 'tvSubAmountText'", TextView.class);
        // tvBillAmountText is bound to id tvBillAmount, while the field tvBillAmount is bound to
        // tv_bill_amount, so the two names belong to different views. Likewise tvFixedChargeText
        // below comes from tvFixedCharge, not tvFixFee.
        target.tvBillAmountText = Utils.findRequiredViewAsType(source, R.id.tvBillAmount, "field 'tvBillAmountText'", TextView.class);
        target.tvFixedChargeText = Utils.findRequiredViewAsType(source, R.id.tvFixedCharge, "field 'tvFixedChargeText'", TextView.class);
        target.BillInvoiceUnitReadingDateTitle = Utils.findRequiredViewAsType(source, R.id.BillInvoiceUnitReadingDateTitle, "field 'BillInvoiceUnitReadingDateTitle'", TextView.class);
        target.BillInvoicetvCurrentUnitTitle = Utils.findRequiredViewAsType(source, R.id.BillInvoicetvCurrentUnitTitle, "field 'BillInvoicetvCurrentUnitTitle'", TextView.class);
        target.BillInvoicetvLatefeeTitle = Utils.findRequiredViewAsType(source, R.id.BillInvoicetvLatefeeTitle, "field 'BillInvoicetvLatefeeTitle'", TextView.class);
        target.BillInvoicetvDescription = Utils.findRequiredViewAsType(source, R.id.BillInvoicetvDescription, "field 'BillInvoicetvDescription'", TextView.class);
        target.BillInvoicetvPayDateTitle = Utils.findRequiredViewAsType(source, R.id.BillInvoicetvPayDateTitle, "field 'BillInvoicetvPayDateTitle'", TextView.class);
        target.BillInvoicetvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.BillInvoicetvCategoryTitle, "field 'BillInvoicetvCategoryTitle'", TextView.class);
        target.BillInvoicePreviousReadingTitle = Utils.findRequiredViewAsType(source, R.id.BillInvoicePreviousReadingTitle, "field 'BillInvoicePreviousReadingTitle'", TextView.class);
        target.BillInvoicetvCurrentReadingTitle = Utils.findRequiredViewAsType(source, R.id.BillInvoicetvCurrentReadingTitle, "field 'BillInvoicetvCurrentReadingTitle'", TextView.class);
        target.BillInvoicetvUnitComsumedTitle = Utils.findRequiredViewAsType(source, R.id.BillInvoicetvUnitComsumedTitle, "field 'BillInvoicetvUnitComsumedTitle'", TextView.class);
        target.BillInvoicetvPricePerUnitTitle = Utils.findRequiredViewAsType(source, R.id.BillInvoicetvPricePerUnitTitle, "field 'BillInvoicetvPricePerUnitTitle'", TextView.class);
        target.BillInvoicetvBilldueDateTitle = Utils.findRequiredViewAsType(source, R.id.BillInvoicetvBilldueDateTitle, "field 'BillInvoicetvBilldueDateTitle'", TextView.class);
        target.BillInvoicetvBilledtoTitle = Utils.findRequiredViewAsType(source, R.id.BillInvoicetvBilledtoTitle, "field 'BillInvoicetvBilledtoTitle'", TextView.class);
        target.BillInvoiceSummaryOfTitle = Utils.findRequiredViewAsType(source, R.id.BillInvoiceSummaryOfTitle, "field 'BillInvoiceSummaryOfTitle'", TextView.class);
        target.BillInvoicebtn_paid = Utils.findRequiredViewAsType(source, R.id.BillInvoicebtn_paid, "field 'BillInvoicebtn_paid'", TextView.class);
        target.tvBillDateTitle = Utils.findRequiredViewAsType(source, R.id.tvBillDateTitle, "field 'tvBillDateTitle'", TextView.class);
        // The last click target is bound after all the plain fields. Lookup order does not matter,
        // since each reads from the same source view.
        view = Utils.findRequiredView(source, R.id.btnAlreadyPaid, "field 'btnAlreadyPaid' and method 'btnAlreadyPaid'");
        target.btnAlreadyPaid = Utils.castView(view, R.id.btnAlreadyPaid, "field 'btnAlreadyPaid'", Button.class);
        view_btnAlreadyPaid = view;
        // Routes to btnAlreadyPaid with the same debouncing as the other two buttons.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnAlreadyPaid();
            }
        });
    }

    /**
     * A subclass overriding unbind must call this one, so the fields and listeners are still
     * cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is cleared before any work, so any later
        // unbind finds null at the check and throws instead of clearing twice.
        BillInvoice target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled, so the activity holds no views after
        // unbind. A field added to the constructor needs its line here too.
        target.tvBillName = null;
        target.tvBillAmount = null;
        target.tvBillDate = null;
        target.tvBillDueDate = null;
        target.tvBillPaymentDate = null;
        target.tvBillPaymentLate = null;
        target.tvBillDesc = null;
        target.btnDownloadBill = null;
        target.toolBar = null;
        target.btnPayNow = null;
        target.tvPricePerUnit = null;
        target.tvUsedUnit = null;
        target.tvPreviousUnit = null;
        target.tvTotalAmount = null;
        target.llGST = null;
        target.tvIGST = null;
        target.rlIGST = null;
        target.tvLateFee = null;
        target.tvFixFee = null;
        target.relViewFixFee = null;
        target.tvCurrentUnit = null;
        target.tvStatus = null;
        target.linLate = null;
        target.relViewLateFee = null;
        target.tvamount_without_gst = null;
        target.tvlate_fee_applied = null;
        target.tvAmountWithOutGst = null;
        target.rlAmountWithOutGst = null;
        target.tvIGSTAmount = null;
        target.tvCGST = null;
        target.tvCGSTAmount = null;
        target.tvSGST = null;
        target.tvSGSTAmount = null;
        target.tv_unitReadDate = null;
        target.tv_prevUnitDate = null;
        target.tv_note = null;
        target.user_pic = null;
        target.tvUserUnitName = null;
        target.tvUserEmail = null;
        target.ps_bar = null;
        target.scroll = null;
        target.btnUnpaid = null;
        target.tvMonth = null;
        target.tvUnits = null;
        target.tvBillAmountLast = null;
        target.tvSubAmount = null;
        target.rlSubAmount = null;
        target.recy_last_bill = null;
        target.lin_last_bill = null;
        target.tv_list_size = null;
        target.tv_minimumCharge = null;
        target.relViewDisCount = null;
        target.tvDisscount = null;
        target.tvDiscountText = null;
        target.tvTotalAmountText = null;
        target.tvSubAmountText = null;
        target.tvBillAmountText = null;
        target.tvFixedChargeText = null;
        target.BillInvoiceUnitReadingDateTitle = null;
        target.BillInvoicetvCurrentUnitTitle = null;
        target.BillInvoicetvLatefeeTitle = null;
        target.BillInvoicetvDescription = null;
        target.BillInvoicetvPayDateTitle = null;
        target.BillInvoicetvCategoryTitle = null;
        target.BillInvoicePreviousReadingTitle = null;
        target.BillInvoicetvCurrentReadingTitle = null;
        target.BillInvoicetvUnitComsumedTitle = null;
        target.BillInvoicetvPricePerUnitTitle = null;
        target.BillInvoicetvBilldueDateTitle = null;
        target.BillInvoicetvBilledtoTitle = null;
        target.BillInvoiceSummaryOfTitle = null;
        target.BillInvoicebtn_paid = null;
        target.tvBillDateTitle = null;
        target.btnAlreadyPaid = null;

        // Listeners are removed after the fields. Each anonymous listener holds the activity, so
        // leaving one on a view would keep the activity reachable from that view.
        view_btnAlreadyPaid.setOnClickListener(null);
        view_btnAlreadyPaid = null;
        view_btn_download_bill.setOnClickListener(null);
        view_btn_download_bill = null;
        view_btn_pay_now.setOnClickListener(null);
        view_btn_pay_now = null;
    }
}
