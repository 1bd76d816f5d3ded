package com.lordaza.Maintenance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lordaza.R;
import com.lordaza.adapter.TwoLineAdapter;
import com.lordaza.networkResponce.MaintenanceDetailsResponse;

import java.util.List;

/**
 * The payments received against a maintenance due: receipt, amount, date and mode.
 */
public class MaintenancePaidReciptAdapter extends RecyclerView.Adapter<TwoLineAdapter.Holder> {
    private final Context context;
    private final List<MaintenanceDetailsResponse.Receipt> receipts;

    public MaintenancePaidReciptAdapter(Context context, List<MaintenanceDetailsResponse.Receipt> receipts) {
        this.context = context;
        this.receipts = receipts;
    }

    @Override
    public int getItemCount() {
        return receipts.size();
    }

    @NonNull
    @Override
    public TwoLineAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TwoLineAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_two_line, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TwoLineAdapter.Holder holder, int position) {
        MaintenanceDetailsResponse.Receipt receipt = receipts.get(position);
        holder.tvTitle.setText(receipt.getReceiptNo() + " · " + receipt.getReceivedAmount());
        holder.tvSubtitle.setText(receipt.getReceivedDate() + " · " + receipt.getPaymentMode());
    }
}
