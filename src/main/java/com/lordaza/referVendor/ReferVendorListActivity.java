package com.lordaza.referVendor;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lordaza.R;
import com.lordaza.adapter.TwoLineAdapter;
import com.lordaza.baseclass.BaseListActivity;
import com.lordaza.networkResponce.ReferListResponce;

import java.util.List;

/**
 * The vendors the user referred: a tap opens one for editing, the add button an empty form.
 */
public class ReferVendorListActivity extends BaseListActivity {
    ReferAdapter adapter;

    @Override
    protected String titleKey() {
        return "refer_vendor";
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        fabAdd.setVisibility(View.VISIBLE);
        fabAdd.setOnClickListener(v -> startActivity(new Intent(this, AddReferVendorActivity.class)));
    }

    @Override
    protected void load() {
        request(call.getReferVendors("getReferVendors", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId()), response -> {
            adapter = new ReferAdapter(response.getRefer());
            recyList.setAdapter(adapter);
            showList(!response.getRefer().isEmpty());
        });
    }

    @Override
    protected void search(CharSequence text) {
    }

    /**
     * Rows: the vendor and company, and the category and phone.
     */
    class ReferAdapter extends RecyclerView.Adapter<TwoLineAdapter.Holder> {
        final List<ReferListResponce.Refer> refers;

        ReferAdapter(List<ReferListResponce.Refer> refers) {
            this.refers = refers;
        }

        @Override
        public int getItemCount() {
            return refers.size();
        }

        @NonNull
        @Override
        public TwoLineAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TwoLineAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_line, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TwoLineAdapter.Holder holder, int position) {
            ReferListResponce.Refer refer = refers.get(position);
            holder.tvTitle.setText(refer.getReferVendorName() + " · " + refer.getReferVendorCompany());
            holder.tvSubtitle.setText(refer.getBusinessCategory() + " · " + refer.getReferVendorContactNumber());
            holder.itemView.setOnClickListener(v -> startActivity(new Intent(ReferVendorListActivity.this, AddReferVendorActivity.class)
                    .putExtra("refer", refer)));
        }
    }
}
