package com.lordaza.referAssociation;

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
import com.lordaza.networkResponce.AssociationReferListResponse;

import java.util.List;

/**
 * The associations the user referred: a tap opens one for editing, the add button an empty form.
 */
public class ReferAssociationListActivity extends BaseListActivity {
    ReferAdapter adapter;

    @Override
    protected String titleKey() {
        return "refer_association";
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        fabAdd.setVisibility(View.VISIBLE);
        fabAdd.setOnClickListener(v -> startActivity(new Intent(this, AddReferAssociationActivity.class)));
    }

    @Override
    protected void load() {
        request(call.getReferAssociations("getReferAssociations", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId()), response -> {
            adapter = new ReferAdapter(response.getRefer());
            recyList.setAdapter(adapter);
            showList(!response.getRefer().isEmpty());
        });
    }

    @Override
    protected void search(CharSequence text) {
    }

    /**
     * Rows: the name, and the phone and email.
     */
    class ReferAdapter extends RecyclerView.Adapter<TwoLineAdapter.Holder> {
        final List<AssociationReferListResponse.Refer> refers;

        ReferAdapter(List<AssociationReferListResponse.Refer> refers) {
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
            AssociationReferListResponse.Refer refer = refers.get(position);
            holder.tvTitle.setText(refer.getFirstName() + " " + refer.getLastName());
            holder.tvSubtitle.setText(refer.getCountry_code() + " " + refer.getMobileNo() + " · " + refer.getEmail());
            holder.itemView.setOnClickListener(v -> startActivity(new Intent(ReferAssociationListActivity.this, AddReferAssociationActivity.class)
                    .putExtra("refer", refer)));
        }
    }
}
