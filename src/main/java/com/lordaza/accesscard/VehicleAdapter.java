/*
 * Shows each vehicle as type and model over RTO number and parking number. A long press is
 * reported, by the row's current position, to the ClickData set through SetUp. DataUpdate swaps in
 * a new list and redraws every row.
 */
package com.lordaza.accesscard;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.lordaza.adapter.RowAdapter;
import com.lordaza.adapter.TwoLineAdapter;

import java.util.List;

/**
 * The vehicles of an access card; a long press asks ClickData to delete one.
 */
public class VehicleAdapter extends RowAdapter<AddVehicleModel> {

    public interface ClickData {
        void DeleteData(int pos);
    }

    private ClickData clickData;

    public VehicleAdapter(Context context, List<AddVehicleModel> vehicles) {
        super(vehicles);
    }

    public void SetUp(ClickData clickData) {
        this.clickData = clickData;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void DataUpdate(List<AddVehicleModel> vehicles) {
        // The list is held by reference, not copied, so later changes the caller makes to it
        // appear after the next notify.
        this.rows = vehicles;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull TwoLineAdapter.Holder holder, int position) {
        AddVehicleModel vehicle = rows.get(position);
        holder.tvTitle.setText(vehicle.getVehicle_type() + " · " + vehicle.getVehicle_model());
        holder.tvSubtitle.setText(vehicle.getVehicle_rto_number() + " · " + vehicle.getAllotted_parking_no());
        holder.itemView.setOnLongClickListener(v -> {
            // Reads the position at press time rather than at bind time, so it stays right after
            // earlier rows are removed; with no listener set, the press is still consumed.
            if (clickData != null) clickData.DeleteData(holder.getAdapterPosition());
            return true;
        });
    }
}
