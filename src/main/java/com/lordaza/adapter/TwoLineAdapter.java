package com.lordaza.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lordaza.R;

import java.util.List;

/**
 * Rows of a title and a line below it; a tap on a row is handed on when a listener is given.
 */
public class TwoLineAdapter extends RecyclerView.Adapter<TwoLineAdapter.Holder> {

    public interface OnRowClick {
        void onRowClick(int position);
    }

    private final List<String[]> rows;
    private final OnRowClick onRowClick;

    public TwoLineAdapter(List<String[]> rows) {
        this(rows, null);
    }

    public TwoLineAdapter(List<String[]> rows, OnRowClick onRowClick) {
        this.rows = rows;
        this.onRowClick = onRowClick;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_line, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.tvTitle.setText(rows.get(position)[0]);
        holder.tvSubtitle.setText(rows.get(position)[1]);
        if (onRowClick != null) holder.itemView.setOnClickListener(v -> onRowClick.onRowClick(holder.getAdapterPosition()));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView tvTitle;
        public final TextView tvSubtitle;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvSubtitle = itemView.findViewById(R.id.tvSubtitle);
        }
    }
}
