package com.lordaza.bill;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lordaza.R;
import com.lordaza.adapter.TwoLineAdapter;
import com.lordaza.networkResponce.BillResponse;

import java.util.List;

/**
 * The bills of the months before: month, units and amount. A tap hands the bill on.
 */
public class LastBillAdapter extends RecyclerView.Adapter<TwoLineAdapter.Holder> {

    public interface LastBillInterface {
        void onBillClick(BillResponse.LastBill bill);
    }

    private final Context context;
    private final List<BillResponse.LastBill> bills;
    private LastBillInterface lastBillInterface;

    public LastBillAdapter(Context context, List<BillResponse.LastBill> bills) {
        this.context = context;
        this.bills = bills;
    }

    public void setUp(LastBillInterface lastBillInterface) {
        this.lastBillInterface = lastBillInterface;
    }

    @Override
    public int getItemCount() {
        return bills.size();
    }

    @NonNull
    @Override
    public TwoLineAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TwoLineAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_two_line, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TwoLineAdapter.Holder holder, int position) {
        BillResponse.LastBill bill = bills.get(position);
        holder.tvTitle.setText(bill.getBillMonth());
        holder.tvSubtitle.setText(bill.getNoOfUnit() + " · " + bill.getBillAmount());
        holder.itemView.setOnClickListener(v -> {
            if (lastBillInterface != null) lastBillInterface.onBillClick(bill);
        });
    }
}
