/*
 * Connects an AlreadyPaymentDoneActivity to the views of its layout, following the ButterKnife
 * Unbinder pattern. The constructor looks up each view by id under a root view and stores it in
 * the activity's field. It also wires the photo image to the activity's imgTransactionPhoto
 * method, and unbind later reverses all of this. Binding must come after the activity's content
 * view is set, and unbind may run only once.
 */
package com.lordaza.payment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.lordaza.R;

/**
 * Binds AlreadyPaymentDoneActivity's views and clicks.
 */
public class AlreadyPaymentDoneActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here is how a second unbind is detected.
     */
    private AlreadyPaymentDoneActivity target;
    /**
     * Kept so that unbind can remove the click listener from this exact view.
     */
    private View view_imgTransactionPhoto;

    @UiThread
    public AlreadyPaymentDoneActivity_ViewBinding(AlreadyPaymentDoneActivity target) {
        // Uses the window's decor view as the search root, so the whole activity layout is
        // searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AlreadyPaymentDoneActivity_ViewBinding(final AlreadyPaymentDoneActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the
        // id is missing under source or the view has another type. A layout that drops one of
        // these ids therefore fails at bind time rather than later.
        target.btnSavePaymentDetails = Utils.findRequiredViewAsType(source, R.id.btnSavePaymentDetails, "field 'btnSavePaymentDetails'", Button.class);
        target.edtBankName = Utils.findRequiredViewAsType(source, R.id.edtBankName, "field 'edtBankName'", EditText.class);
        target.edtChequeNo = Utils.findRequiredViewAsType(source, R.id.edtChequeNo, "field 'edtChequeNo'", EditText.class);
        target.edtTransactionAmount = Utils.findRequiredViewAsType(source, R.id.edtTransactionAmount, "field 'edtTransactionAmount'", EditText.class);
        target.edtTransactionDate = Utils.findRequiredViewAsType(source, R.id.edtTransactionDate, "field 'edtTransactionDate'", EditText.class);
        target.edtTransactionRemark = Utils.findRequiredViewAsType(source, R.id.edtTransactionRemark, "field 'edtTransactionRemark'", EditText.class);
        target.llBank = Utils.findRequiredViewAsType(source, R.id.llBank, "field 'llBank'", LinearLayout.class);
        target.llCheque = Utils.findRequiredViewAsType(source, R.id.llCheque, "field 'llCheque'", LinearLayout.class);
        target.spinnerTransactionType = Utils.findRequiredViewAsType(source, R.id.spinnerTransactionType, "field 'spinnerTransactionType'", Spinner.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
        target.tvChequeNo = Utils.findRequiredViewAsType(source, R.id.tvChequeNo, "field 'tvChequeNo'", TextView.class);
        target.tvMinimumAmountText = Utils.findRequiredViewAsType(source, R.id.tvMinimumAmountText, "field 'tvMinimumAmountText'", TextView.class);
        target.tvSelectTransactionPhoto = Utils.findRequiredViewAsType(source, R.id.tvSelectTransactionPhoto, "field 'tvSelectTransactionPhoto'", TextView.class);
        target.tvTransactionAmount = Utils.findRequiredViewAsType(source, R.id.tvTransactionAmount, "field 'tvTransactionAmount'", TextView.class);
        target.tvTransactionDate = Utils.findRequiredViewAsType(source, R.id.tvTransactionDate, "field 'tvTransactionDate'", TextView.class);
        target.tvTransactionRemark = Utils.findRequiredViewAsType(source, R.id.tvTransactionRemark, "field 'tvTransactionRemark'", TextView.class);
        // This view is both a field and a click target, so it is found once, cast separately and
        // remembered for unbind.
        view = Utils.findRequiredView(source, R.id.imgTransactionPhoto, "field 'imgTransactionPhoto' and method 'imgTransactionPhoto'");
        target.imgTransactionPhoto = Utils.castView(view, R.id.imgTransactionPhoto, "field 'imgTransactionPhoto'", PorterShapeImageView.class);
        view_imgTransactionPhoto = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a fast double tap calls imgTransactionPhoto once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imgTransactionPhoto();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AlreadyPaymentDoneActivity target = this.target;
        // Clearing target before nulling the fields means a second unbind always fails here
        // instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field stops the activity from holding on to its views after unbinding.
        target.btnSavePaymentDetails = null;
        target.edtBankName = null;
        target.edtChequeNo = null;
        target.edtTransactionAmount = null;
        target.edtTransactionDate = null;
        target.edtTransactionRemark = null;
        target.llBank = null;
        target.llCheque = null;
        target.spinnerTransactionType = null;
        target.toolBar = null;
        target.tvBankName = null;
        target.tvChequeNo = null;
        target.tvMinimumAmountText = null;
        target.tvSelectTransactionPhoto = null;
        target.tvTransactionAmount = null;
        target.tvTransactionDate = null;
        target.tvTransactionRemark = null;
        target.imgTransactionPhoto = null;

        // The listener's anonymous class holds the activity, so it is removed to stop the view
        // from keeping the activity reachable.
        view_imgTransactionPhoto.setOnClickListener(null);
        view_imgTransactionPhoto = null;
    }
}
