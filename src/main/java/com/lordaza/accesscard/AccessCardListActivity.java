package com.lordaza.accesscard;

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
import com.lordaza.networkResponce.ViewAccessCardDetails;

import java.util.List;

/**
 * The user's access cards: a tap opens the card for editing, the add button an empty form.
 */
public class AccessCardListActivity extends BaseListActivity {
    CardAdapter adapter;

    @Override
    protected String titleKey() {
        return "access_cards";
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        fabAdd.setVisibility(View.VISIBLE);
        fabAdd.setOnClickListener(v -> startActivity(new Intent(this, AddEditAccessCardActivity.class).putExtra("is_edit", false)));
    }

    @Override
    protected void load() {
        request(call.getAccessCards("getAccessCards", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId()), response -> {
            adapter = new CardAdapter(response.getAccessCard());
            recyList.setAdapter(adapter);
            showList(!response.getAccessCard().isEmpty());
        });
    }

    @Override
    protected void search(CharSequence text) {
    }

    /**
     * Card rows: the holder's name and designation.
     */
    class CardAdapter extends RecyclerView.Adapter<TwoLineAdapter.Holder> {
        final List<ViewAccessCardDetails> cards;

        CardAdapter(List<ViewAccessCardDetails> cards) {
            this.cards = cards;
        }

        @Override
        public int getItemCount() {
            return cards.size();
        }

        @NonNull
        @Override
        public TwoLineAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TwoLineAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_line, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TwoLineAdapter.Holder holder, int position) {
            ViewAccessCardDetails card = cards.get(position);
            holder.tvTitle.setText(card.getFirstName() + " " + card.getLastName());
            holder.tvSubtitle.setText(card.getDesignation() + " · " + card.getDepartment());
            holder.itemView.setOnClickListener(v -> startActivity(new Intent(AccessCardListActivity.this, AddEditAccessCardActivity.class)
                    .putExtra("is_edit", true).putExtra("viewAccessCardDetails", card)));
        }
    }
}
