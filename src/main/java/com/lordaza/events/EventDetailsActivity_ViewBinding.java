/*
 * Finds each of EventDetailsActivity's views by id under a root view, casts it and stores it in
 * the activity's field, and attaches debounced click listeners that call the activity's handler
 * methods. Views that carry a listener are also kept here so that unbind can detach their
 * listeners after it has cleared every field it set. Construction has to come before unbind, and
 * unbind may run only once.
 */
package com.lordaza.events;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lordaza.R;
import com.lordaza.utils.FincasysTextView;
import com.lordaza.utils.SeeMoreTextView;

/**
 * Binds EventDetailsActivity's views and clicks.
 */
public class EventDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null here marks the binding as cleared.
     */
    private EventDetailsActivity target;
    /**
     * The clickable views are held for unbind; the gallery card and back image exist only here,
     * since no activity field receives them.
     */
    private View view_card_event_gallery;
    private View view_EventDetailsActivity_TvEventAddress;
    private View view_EventDetailsActivity_downloadPass;
    private View view_EventDetailsActivity_downloadEventRecept;
    private View view_EventDetailsActivity_imgEventImage;
    private View view_EventDetailsActivity_imgBack;

    @UiThread
    public EventDetailsActivity_ViewBinding(EventDetailsActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EventDetailsActivity_ViewBinding(final EventDetailsActivity target, View source) {
        this.target = target;
        View view;
        // A missing id makes findRequiredView throw, with the quoted field and method names in its
        // message; the view is then cast and kept for its listener.
        view = Utils.findRequiredView(source, R.id.EventDetailsActivity_imgEventImage, "field 'imgEventImage' and method 'imgEventImage'");
        target.imgEventImage = Utils.castView(view, R.id.EventDetailsActivity_imgEventImage, "field 'imgEventImage'", ImageView.class);
        view_EventDetailsActivity_imgEventImage = view;
        // The debouncing listener drops further clicks that arrive before the current one has been
        // handled, so a quick double tap calls imgEventImage once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imgEventImage();
            }
        });
        // findRequiredViewAsType finds and casts in one step; views bound this way get no listener
        // and need no cleanup beyond nulling the field.
        target.TvNameOfEvent = Utils.findRequiredViewAsType(source, R.id.EventDetailsActivity_TvNameOfEvent, "field 'TvNameOfEvent'", FincasysTextView.class);
        view = Utils.findRequiredView(source, R.id.EventDetailsActivity_TvEventAddress, "field 'TvEventAddress' and method 'TvEventAddress'");
        target.TvEventAddress = Utils.castView(view, R.id.EventDetailsActivity_TvEventAddress, "field 'TvEventAddress'", TextView.class);
        view_EventDetailsActivity_TvEventAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.TvEventAddress();
            }
        });
        // The two card ids carry no EventDetailsActivity_ prefix, unlike most ids in this layout.
        target.card_event_address = Utils.findRequiredViewAsType(source, R.id.card_event_address, "field 'card_event_address'", CardView.class);
        target.card_event_description = Utils.findRequiredViewAsType(source, R.id.card_event_description, "field 'card_event_description'", CardView.class);
        target.TvEventDescription = Utils.findRequiredViewAsType(source, R.id.EventDetailsActivity_TvEventDescription, "field 'TvEventDescription'", SeeMoreTextView.class);
        target.TvEventDate = Utils.findRequiredViewAsType(source, R.id.EventDetailsActivity_TvEventDate, "field 'TvEventDate'", TextView.class);
        target.llEntreeFee = Utils.findRequiredViewAsType(source, R.id.EventDetailsActivity_llEntreeFee, "field 'llEntreeFee'", LinearLayout.class);
        // Both buttons are stored as fields only; this binding gives them no listener.
        target.BtnEVentEdit = Utils.findRequiredViewAsType(source, R.id.EventDetailsActivity_BtnEVentEdit, "field 'BtnEVentEdit'", Button.class);
        target.BtnEVentYes = Utils.findRequiredViewAsType(source, R.id.EventDetailsActivity_BtnEVentYes, "field 'BtnEVentYes'", Button.class);
        target.rvEventDate = Utils.findRequiredViewAsType(source, R.id.EventDetailsActivity_rvEventDate, "field 'rvEventDate'", RecyclerView.class);
        target.ps_bar = Utils.findRequiredViewAsType(source, R.id.EventDetailsActivity_ps_bar, "field 'ps_bar'", LinearLayout.class);
        target.linLayBottom = Utils.findRequiredViewAsType(source, R.id.EventDetailsActivity_linLayBottom, "field 'linLayBottom'", LinearLayout.class);
        target.linLayReceipt = Utils.findRequiredViewAsType(source, R.id.EventDetailsActivity_linLayReceipt, "field 'linLayReceipt'", LinearLayout.class);
        // downloadPass and downloadEventRecept follow the same field-plus-listener pattern as the
        // image and the address.
        view = Utils.findRequiredView(source, R.id.EventDetailsActivity_downloadPass, "field 'downloadPass' and method 'downloadPass'");
        target.downloadPass = Utils.castView(view, R.id.EventDetailsActivity_downloadPass, "field 'downloadPass'", TextView.class);
        view_EventDetailsActivity_downloadPass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.downloadPass();
            }
        });
        view = Utils.findRequiredView(source, R.id.EventDetailsActivity_downloadEventRecept, "field 'downloadEventRecept' and method 'downloadEventRecept'");
        target.downloadEventRecept = Utils.castView(view, R.id.EventDetailsActivity_downloadEventRecept, "field 'downloadEventRecept'", TextView.class);
        view_EventDetailsActivity_downloadEventRecept = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.downloadEventRecept();
            }
        });
        // Bound for its click only: the view is kept in this class and never assigned to the
        // activity.
        view = Utils.findRequiredView(source, R.id.card_event_gallery, "method 'Gallerry'");
        view_card_event_gallery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Gallerry();
            }
        });
        // The same click-only binding; ivBack is called on the activity.
        view = Utils.findRequiredView(source, R.id.EventDetailsActivity_imgBack, "method 'ivBack'");
        view_EventDetailsActivity_imgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EventDetailsActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding counts as released, while the rest of the
        // method works on the local copy.
        this.target = null;

        // Nulling the fields lets the activity drop its references to the bound views.
        target.imgEventImage = null;
        target.TvNameOfEvent = null;
        target.TvEventAddress = null;
        target.card_event_address = null;
        target.card_event_description = null;
        target.TvEventDescription = null;
        target.TvEventDate = null;
        target.llEntreeFee = null;
        target.BtnEVentEdit = null;
        target.BtnEVentYes = null;
        target.rvEventDate = null;
        target.ps_bar = null;
        target.linLayBottom = null;
        target.linLayReceipt = null;
        target.downloadPass = null;
        target.downloadEventRecept = null;

        // Detaching listeners stops the kept views from calling handlers on the released activity,
        // and nulling the references frees them from this binding.
        view_card_event_gallery.setOnClickListener(null);
        view_card_event_gallery = null;
        view_EventDetailsActivity_TvEventAddress.setOnClickListener(null);
        view_EventDetailsActivity_TvEventAddress = null;
        view_EventDetailsActivity_downloadPass.setOnClickListener(null);
        view_EventDetailsActivity_downloadPass = null;
        view_EventDetailsActivity_downloadEventRecept.setOnClickListener(null);
        view_EventDetailsActivity_downloadEventRecept = null;
        view_EventDetailsActivity_imgEventImage.setOnClickListener(null);
        view_EventDetailsActivity_imgEventImage = null;
        view_EventDetailsActivity_imgBack.setOnClickListener(null);
        view_EventDetailsActivity_imgBack = null;
    }
}
