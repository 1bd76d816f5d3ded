/*
 * Looks up EventPaymentActivity's views under a root view, stores them in the activity's fields,
 * and wires debounced click listeners from the save, delete and six add and remove buttons to the
 * activity's methods of the same names. The eight clickable views are also kept here so that
 * unbind can detach their listeners after it nulls every field it set. The constructor must run
 * before unbind, and unbind only once; a second call throws.
 */
package com.lordaza.events;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lordaza.R;
import com.lordaza.utils.FincasysTextView;

/**
 * Binds EventPaymentActivity's views and clicks.
 */
public class EventPaymentActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses a null here to detect a repeated call.
     */
    private EventPaymentActivity target;
    /**
     * Kept only so unbind can remove their listeners; the six add and remove views are never given
     * to the activity.
     */
    private View view_EventPaymentActivity_BtnSave;
    private View view_EventPaymentActivity_Btndelete;
    private View view_EventPaymentActivity_iv_add_adult;
    private View view_EventPaymentActivity_iv_add_child;
    private View view_EventPaymentActivity_iv_add_guest;
    private View view_EventPaymentActivity_iv_remove_adult;
    private View view_EventPaymentActivity_iv_remove_child;
    private View view_EventPaymentActivity_iv_remove_guest;

    @UiThread
    public EventPaymentActivity_ViewBinding(EventPaymentActivity target) {
        // Binds against the window's decor view, so every id is searched across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EventPaymentActivity_ViewBinding(final EventPaymentActivity target, View source) {
        this.target = target;
        View view;
        // The toolbar id carries no EventPaymentActivity_ prefix, unlike the rest of this layout's
        // ids.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        // The field is named linLayAdult but the checked type is RelativeLayout; a view of another
        // class makes the cast throw.
        target.linLayAdult = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_linLayAdult, "field 'linLayAdult'", RelativeLayout.class);
        target.relLayAdultTotal = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_relLayAdultTotal, "field 'relLayAdultTotal'", RelativeLayout.class);
        target.relLaychildTotal = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_relLaychildTotal, "field 'relLaychildTotal'", RelativeLayout.class);
        target.linLayChild = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_linLayChild, "field 'linLayChild'", RelativeLayout.class);
        target.linLayGuest = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_linLayGuest, "field 'linLayGuest'", RelativeLayout.class);
        // linLayGuestTotal is a RelativeLayout too, as are the other adult, child and guest rows
        // above.
        target.linLayGuestTotal = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_linLayGuestTotal, "field 'linLayGuestTotal'", RelativeLayout.class);
        // A required lookup throws if the id is absent; the message quotes the field and method to
        // name the failing binding.
        view = Utils.findRequiredView(source, R.id.EventPaymentActivity_BtnSave, "field 'BtnSave' and method 'BtnSave'");
        target.BtnSave = Utils.castView(view, R.id.EventPaymentActivity_BtnSave, "field 'BtnSave'", Button.class);
        view_EventPaymentActivity_BtnSave = view;
        // Repeat taps in quick succession are dropped by the debouncing listener, so BtnSave runs
        // once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.BtnSave();
            }
        });
        // Btndelete gets the same field, kept view and debounced listener as BtnSave.
        view = Utils.findRequiredView(source, R.id.EventPaymentActivity_Btndelete, "field 'Btndelete' and method 'Btndelete'");
        target.Btndelete = Utils.castView(view, R.id.EventPaymentActivity_Btndelete, "field 'Btndelete'", Button.class);
        view_EventPaymentActivity_Btndelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Btndelete();
            }
        });
        // From here the remaining fields are bound by findRequiredViewAsType, which finds and
        // casts in one step and attaches no listener.
        target.EventPaymentActivity_linLayTotal = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_linLayTotal, "field 'EventPaymentActivity_linLayTotal'", LinearLayout.class);
        target.tvTotalCharge = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tvTotalCharge, "field 'tvTotalCharge'", TextView.class);
        // The totals use FincasysTextView, so their views must be of that class or a subclass for
        // the cast to pass.
        target.tvAdultTotal = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tvAdultTotal, "field 'tvAdultTotal'", FincasysTextView.class);
        target.EventPaymentActivity_tvAdultChargeTitle = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tvAdultChargeTitle, "field 'EventPaymentActivity_tvAdultChargeTitle'", TextView.class);
        // EventPaymentActivity_notespotion is a FincasysTextView, bound separately from the
        // etNotes input below.
        target.EventPaymentActivity_notespotion = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_notespotion, "field 'EventPaymentActivity_notespotion'", FincasysTextView.class);
        target.EventPaymentActivity_tvChildChargesTitle = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tvChildChargesTitle, "field 'EventPaymentActivity_tvChildChargesTitle'", TextView.class);
        target.EventPaymentActivity_tvGuestTitle = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tvGuestTitle, "field 'EventPaymentActivity_tvGuestTitle'", TextView.class);
        // tvGrandTotalTitle and tvGrandTotal are bound as separate title and value views.
        target.tvGrandTotalTitle = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tvGrandTotalTitle, "field 'tvGrandTotalTitle'", TextView.class);
        // Child and adult totals share the FincasysTextView type with the guest and grand totals.
        target.tvChildTotal = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tvChildTotal, "field 'tvChildTotal'", FincasysTextView.class);
        target.EventPaymentActivity_tv_adult = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tv_adult, "field 'EventPaymentActivity_tv_adult'", TextView.class);
        target.EventPaymentActivity_tv_child = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tv_child, "field 'EventPaymentActivity_tv_child'", TextView.class);
        // Bound as a plain View, so any view class satisfies the cast.
        target.EventPaymentActivity_view1 = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_view1, "field 'EventPaymentActivity_view1'", View.class);
        target.EventPaymentActivity_tv_guest = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tv_guest, "field 'EventPaymentActivity_tv_guest'", TextView.class);
        target.EventPaymentActivity_tv_child_count = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tv_child_count, "field 'EventPaymentActivity_tv_child_count'", TextView.class);
        target.EventPaymentActivity_tv_guest_count = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tv_guest_count, "field 'EventPaymentActivity_tv_guest_count'", TextView.class);
        target.tvGuestTotal = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tvGuestTotal, "field 'tvGuestTotal'", FincasysTextView.class);
        // The field tvIGSTSlab receives the view with id EventPaymentActivity_tvIGST; field and id
        // names differ here.
        target.tvIGSTSlab = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tvIGST, "field 'tvIGSTSlab'", TextView.class);
        // tvCGST and tvSGST sit beside their own amount fields, tvCGSTAmount and tvSGSTAmount,
        // bound further down.
        target.tvCGST = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tvCGST, "field 'tvCGST'", TextView.class);
        target.tvSGST = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tvSGST, "field 'tvSGST'", TextView.class);
        target.tv_adult_count = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tv_adult_count, "field 'tv_adult_count'", TextView.class);
        target.tvIGSTAmount = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tvIGSTAmount, "field 'tvIGSTAmount'", TextView.class);
        // The IGST row and the CGST and SGST layout are bound as containers, separate from their
        // text views.
        target.EventPaymentActivity_rltIGST = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_rltIGST, "field 'EventPaymentActivity_rltIGST'", RelativeLayout.class);
        // The notes input is the only EditText bound here.
        target.etNotes = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_etNotes, "field 'etNotes'", EditText.class);
        target.tvCGSTAmount = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tvCGSTAmount, "field 'tvCGSTAmount'", TextView.class);
        target.tvSGSTAmount = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tvSGSTAmount, "field 'tvSGSTAmount'", TextView.class);
        target.tvGrandTotal = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_tvGrandTotal, "field 'tvGrandTotal'", FincasysTextView.class);
        // Bound as a LinearLayout, unlike the IGST row above, which is a RelativeLayout.
        target.EventPaymentActivity_lytCgstSgst = Utils.findRequiredViewAsType(source, R.id.EventPaymentActivity_lytCgstSgst, "field 'EventPaymentActivity_lytCgstSgst'", LinearLayout.class);
        // The add and remove views are bound for their clicks only; no activity field receives
        // them.
        view = Utils.findRequiredView(source, R.id.EventPaymentActivity_iv_add_adult, "method 'iv_add_adult'");
        view_EventPaymentActivity_iv_add_adult = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_add_adult();
            }
        });
        // The child and guest counterparts repeat the adult pattern, each calling its own method
        // on the activity.
        view = Utils.findRequiredView(source, R.id.EventPaymentActivity_iv_add_child, "method 'iv_add_child'");
        view_EventPaymentActivity_iv_add_child = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_add_child();
            }
        });
        // The guest add view is the third click-only binding; its reference exists only in this
        // class.
        view = Utils.findRequiredView(source, R.id.EventPaymentActivity_iv_add_guest, "method 'iv_add_guest'");
        view_EventPaymentActivity_iv_add_guest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_add_guest();
            }
        });
        // The remove handlers are bound the same way as the add handlers, one each for adult,
        // child and guest.
        view = Utils.findRequiredView(source, R.id.EventPaymentActivity_iv_remove_adult, "method 'iv_remove_adult'");
        view_EventPaymentActivity_iv_remove_adult = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_remove_adult();
            }
        });
        view = Utils.findRequiredView(source, R.id.EventPaymentActivity_iv_remove_child, "method 'iv_remove_child'");
        view_EventPaymentActivity_iv_remove_child = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_remove_child();
            }
        });
        // Last of the six click-only bindings; each is cleared in unbind like the save and delete
        // buttons.
        view = Utils.findRequiredView(source, R.id.EventPaymentActivity_iv_remove_guest, "method 'iv_remove_guest'");
        view_EventPaymentActivity_iv_remove_guest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_remove_guest();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Works on a local copy so the field can be nulled first, marking the binding released
        // before any field is touched.
        EventPaymentActivity target = this.target;
        // A second unbind sees null and throws IllegalStateException instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled, so the activity keeps no reference to the
        // bound views.
        target.toolBar = null;
        target.linLayAdult = null;
        target.relLayAdultTotal = null;
        target.relLaychildTotal = null;
        target.linLayChild = null;
        target.linLayGuest = null;
        target.linLayGuestTotal = null;
        target.BtnSave = null;
        target.Btndelete = null;
        target.EventPaymentActivity_linLayTotal = null;
        target.tvTotalCharge = null;
        target.tvAdultTotal = null;
        target.EventPaymentActivity_tvAdultChargeTitle = null;
        target.EventPaymentActivity_notespotion = null;
        target.EventPaymentActivity_tvChildChargesTitle = null;
        target.EventPaymentActivity_tvGuestTitle = null;
        target.tvGrandTotalTitle = null;
        target.tvChildTotal = null;
        target.EventPaymentActivity_tv_adult = null;
        target.EventPaymentActivity_tv_child = null;
        target.EventPaymentActivity_view1 = null;
        target.EventPaymentActivity_tv_guest = null;
        target.EventPaymentActivity_tv_child_count = null;
        target.EventPaymentActivity_tv_guest_count = null;
        target.tvGuestTotal = null;
        target.tvIGSTSlab = null;
        target.tvCGST = null;
        target.tvSGST = null;
        target.tv_adult_count = null;
        target.tvIGSTAmount = null;
        target.EventPaymentActivity_rltIGST = null;
        target.etNotes = null;
        target.tvCGSTAmount = null;
        target.tvSGSTAmount = null;
        target.tvGrandTotal = null;
        target.EventPaymentActivity_lytCgstSgst = null;

        // Listeners come off before the references are dropped, so none of the kept views can call
        // back into the released activity.
        view_EventPaymentActivity_BtnSave.setOnClickListener(null);
        view_EventPaymentActivity_BtnSave = null;
        view_EventPaymentActivity_Btndelete.setOnClickListener(null);
        view_EventPaymentActivity_Btndelete = null;
        view_EventPaymentActivity_iv_add_adult.setOnClickListener(null);
        view_EventPaymentActivity_iv_add_adult = null;
        view_EventPaymentActivity_iv_add_child.setOnClickListener(null);
        view_EventPaymentActivity_iv_add_child = null;
        view_EventPaymentActivity_iv_add_guest.setOnClickListener(null);
        view_EventPaymentActivity_iv_add_guest = null;
        view_EventPaymentActivity_iv_remove_adult.setOnClickListener(null);
        view_EventPaymentActivity_iv_remove_adult = null;
        view_EventPaymentActivity_iv_remove_child.setOnClickListener(null);
        view_EventPaymentActivity_iv_remove_child = null;
        // The last kept view is cleared the same way; after this the binding holds nothing.
        view_EventPaymentActivity_iv_remove_guest.setOnClickListener(null);
        view_EventPaymentActivity_iv_remove_guest = null;
    }
}
