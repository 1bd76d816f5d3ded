package com.lordaza.bill;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lordaza.Maintenance.MaintenanceInvoice;
import com.lordaza.R;
import com.lordaza.adapter.TwoLineAdapter;
import com.lordaza.baseclass.BaseListActivity;
import com.lordaza.networkResponce.BillResponse;
import com.lordaza.networkResponce.MaintenanceResponse;
import com.lordaza.utils.Tools;
import com.lordaza.utils.VariableBag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The unit's bills and maintenance dues; a bill opens BillInvoice, a due MaintenanceInvoice.
 */
public class DuesActivity extends BaseListActivity {
    DuesAdapter adapter;

    @Override
    protected String titleKey() {
        return "bills_and_maintenance";
    }

    @Override
    protected void load() {
        String societyId = preferenceManager.getSocietyId();
        String unitId = preferenceManager.getUnitId();
        String userId = preferenceManager.getRegisteredUserId();
        Observable.zip(call.getBills("getBills", societyId, unitId, userId),
                        call.getMaintenanceList("getMaintenance", societyId, unitId, userId), this::rows)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(rows -> {
                    lin_ps_load.setVisibility(View.GONE);
                    swipe.setRefreshing(false);
                    adapter = new DuesAdapter(rows);
                    recyList.setAdapter(adapter);
                    showList(!rows.isEmpty());
                }, error -> {
                    lin_ps_load.setVisibility(View.GONE);
                    swipe.setRefreshing(false);
                    showList(false);
                    Tools.toast(this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                });
    }

    private List<Serializable> rows(BillResponse bills, MaintenanceResponse dues) {
        List<Serializable> rows = new ArrayList<>();
        if (VariableBag.SUCCESS_CODE.equals(bills.getStatus())) rows.addAll(bills.getBill());
        if (VariableBag.SUCCESS_CODE.equals(dues.getStatus())) rows.addAll(dues.getMaintenance());
        return rows;
    }

    @Override
    protected void search(CharSequence text) {
    }

    private void open(Serializable due) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(due instanceof BillResponse.Bill ? "billData" : "maintenanceData", due);
        startActivity(new Intent(this, due instanceof BillResponse.Bill ? BillInvoice.class : MaintenanceInvoice.class).putExtras(bundle));
    }

    /**
     * Bill and due rows: name, and the amount to pay.
     */
    class DuesAdapter extends RecyclerView.Adapter<TwoLineAdapter.Holder> {
        final List<Serializable> rows;

        DuesAdapter(List<Serializable> rows) {
            this.rows = rows;
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @NonNull
        @Override
        public TwoLineAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TwoLineAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_line, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TwoLineAdapter.Holder holder, int position) {
            Serializable due = rows.get(position);
            String currency = preferenceManager.getKeyValueString(VariableBag.CURRENCY);
            if (due instanceof BillResponse.Bill) {
                holder.tvTitle.setText(((BillResponse.Bill) due).getBillName());
                holder.tvSubtitle.setText(currency + " " + ((BillResponse.Bill) due).getPaybale_amount_view());
            } else {
                holder.tvTitle.setText(((MaintenanceResponse.Maintenance) due).getMaintenanceName());
                holder.tvSubtitle.setText(currency + " " + ((MaintenanceResponse.Maintenance) due).getTotalPaybleAmount());
            }
            holder.itemView.setOnClickListener(v -> open(due));
        }
    }
}
