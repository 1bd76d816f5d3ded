/*
 * Shows each received payment as two lines, receipt number with amount over received date with
 * payment mode, joined by a middle dot.
 */
package com.lordaza.Maintenance;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lordaza.adapter.RowAdapter;
import com.lordaza.adapter.TwoLineAdapter;
import com.lordaza.networkResponce.MaintenanceDetailsResponse;

import java.util.List;

/**
 * The payments received against a maintenance due: receipt, amount, date and mode.
 */
public class MaintenancePaidReciptAdapter extends RowAdapter<MaintenanceDetailsResponse.Receipt> {

    public MaintenancePaidReciptAdapter(Context context, List<MaintenanceDetailsResponse.Receipt> receipts) {
        super(receipts);
    }

    @Override
    public void onBindViewHolder(@NonNull TwoLineAdapter.Holder holder, int position) {
        MaintenanceDetailsResponse.Receipt receipt = rows.get(position);
        // A getter that returns null prints as "null" through string concatenation, for example
        // "R1 · null".
        holder.tvTitle.setText(receipt.getReceiptNo() + " · " + receipt.getReceivedAmount());
        holder.tvSubtitle.setText(receipt.getReceivedDate() + " · " + receipt.getPaymentMode());
    }
}
