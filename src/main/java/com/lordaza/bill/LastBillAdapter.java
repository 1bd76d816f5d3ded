/*
 * Fills two-line rows from the inherited rows list, with the month as title and units and amount
 * beneath, and passes a tapped bill to whatever listener setUp gave.
 */
package com.lordaza.bill;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lordaza.adapter.RowAdapter;
import com.lordaza.adapter.TwoLineAdapter;
import com.lordaza.networkResponce.BillResponse;

import java.util.List;

/**
 * The bills of the months before: month, units and amount. A tap hands the bill on.
 */
public class LastBillAdapter extends RowAdapter<BillResponse.LastBill> {

    public interface LastBillInterface {
        void onBillClick(BillResponse.LastBill bill);
    }

    private LastBillInterface lastBillInterface;

    public LastBillAdapter(Context context, List<BillResponse.LastBill> bills) {
        super(bills);
    }

    /**
     * The listener is read at tap time, so one set after the rows are bound still gets the taps.
     */
    public void setUp(LastBillInterface lastBillInterface) {
        this.lastBillInterface = lastBillInterface;
    }

    @Override
    public void onBindViewHolder(@NonNull TwoLineAdapter.Holder holder, int position) {
        BillResponse.LastBill bill = rows.get(position);
        holder.tvTitle.setText(bill.getBillMonth());
        holder.tvSubtitle.setText(bill.getNoOfUnit() + " · " + bill.getBillAmount());
        holder.itemView.setOnClickListener(v -> {
            // With no listener set, a tap does nothing.
            if (lastBillInterface != null) lastBillInterface.onBillClick(bill);
        });
    }
}
