/*
 * Lists ID proof documents as name over URL and passes the tapped document object to the
 * ViewDocClick set through SetpUp.
 */
package com.lordaza.accesscard;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lordaza.adapter.RowAdapter;
import com.lordaza.adapter.TwoLineAdapter;
import com.lordaza.networkResponce.ViewAccessCardDetails;

import java.util.List;

/**
 * The ID proofs an access card already has; a tap opens one through ViewDocClick.
 */
public class ViewDocAdapter extends RowAdapter<ViewAccessCardDetails.IdProofDoc> {

    public interface ViewDocClick {
        void DataOpen(ViewAccessCardDetails.IdProofDoc doc);
    }

    private ViewDocClick viewDocClick;

    public ViewDocAdapter(Context context, List<ViewAccessCardDetails.IdProofDoc> docs) {
        super(docs);
    }

    public void SetpUp(ViewDocClick viewDocClick) {
        this.viewDocClick = viewDocClick;
    }

    @Override
    public void onBindViewHolder(@NonNull TwoLineAdapter.Holder holder, int position) {
        ViewAccessCardDetails.IdProofDoc doc = rows.get(position);
        holder.tvTitle.setText(doc.getDocName());
        holder.tvSubtitle.setText(doc.getDocUrl());
        // The document is captured at bind time, and a click is ignored until SetpUp supplies a
        // listener; rebinding a recycled row replaces the listener with one for its new document.
        holder.itemView.setOnClickListener(v -> {
            if (viewDocClick != null) viewDocClick.DataOpen(doc);
        });
    }
}
