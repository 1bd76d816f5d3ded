/*
 * Binds string pairs to item_two_line rows and, when built with an OnRowClick, reports the tapped
 * row's current position. Its Holder is the row holder used by RowAdapter and every subclass.
 */
package com.lordaza.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lordaza.R;

import java.util.List;

/**
 * Rows of a title and a line below it; a tap on a row is handed on when a listener is given.
 */
public class TwoLineAdapter extends RowAdapter<String[]> {

    public interface OnRowClick {
        void onRowClick(int position);
    }

    private final OnRowClick onRowClick;

    /**
     * Rows built this way take no taps.
     */
    public TwoLineAdapter(List<String[]> rows) {
        this(rows, null);
    }

    public TwoLineAdapter(List<String[]> rows, OnRowClick onRowClick) {
        super(rows);
        this.onRowClick = onRowClick;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Each array needs at least two entries: index 0 fills the title and index 1 the subtitle.
        // A shorter array throws ArrayIndexOutOfBoundsException, and extra entries are ignored.
        holder.tvTitle.setText(rows.get(position)[0]);
        holder.tvSubtitle.setText(rows.get(position)[1]);
        // The position is read when the tap happens, not when the row was bound, so it follows
        // rows that have moved since. It can be RecyclerView.NO_POSITION, -1, while the list is
        // laying out a change.
        if (onRowClick != null) holder.itemView.setOnClickListener(v -> onRowClick.onRowClick(holder.getAdapterPosition()));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView tvTitle;
        public final TextView tvSubtitle;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // Both ids must exist in item_two_line, or the fields stay null and binding fails.
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvSubtitle = itemView.findViewById(R.id.tvSubtitle);
        }
    }
}
