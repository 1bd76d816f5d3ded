package com.lordaza.accesscard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lordaza.R;
import com.lordaza.adapter.TwoLineAdapter;

import java.util.List;

/**
 * The vehicles of an access card; a long press asks ClickData to delete one.
 */
public class VehicleAdapter extends RecyclerView.Adapter<TwoLineAdapter.Holder> {

    public interface ClickData {
        void DeleteData(int pos);
    }

    private final Context context;
    private List<AddVehicleModel> vehicles;
    private ClickData clickData;

    public VehicleAdapter(Context context, List<AddVehicleModel> vehicles) {
        this.context = context;
        this.vehicles = vehicles;
    }

    public void SetUp(ClickData clickData) {
        this.clickData = clickData;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void DataUpdate(List<AddVehicleModel> vehicles) {
        this.vehicles = vehicles;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    @NonNull
    @Override
    public TwoLineAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TwoLineAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_two_line, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TwoLineAdapter.Holder holder, int position) {
        AddVehicleModel vehicle = vehicles.get(position);
        holder.tvTitle.setText(vehicle.getVehicle_type() + " · " + vehicle.getVehicle_model());
        holder.tvSubtitle.setText(vehicle.getVehicle_rto_number() + " · " + vehicle.getAllotted_parking_no());
        holder.itemView.setOnLongClickListener(v -> {
            if (clickData != null) clickData.DeleteData(holder.getAdapterPosition());
            return true;
        });
    }
}
