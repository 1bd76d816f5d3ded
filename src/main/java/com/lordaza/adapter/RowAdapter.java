/*
 * Shared base of the list adapters. It holds the items, counts them and inflates every row from
 * item_two_line into a TwoLineAdapter.Holder, leaving each subclass only onBindViewHolder.
 */
package com.lordaza.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lordaza.R;

import java.util.List;

/**
 * A list shown in item_two_line rows; each adapter fills the rows of its own items.
 */
public abstract class RowAdapter<T> extends RecyclerView.Adapter<TwoLineAdapter.Holder> {
    /**
     * The caller's list itself, not a copy. Changes to it show only after the adapter is notified
     * or replaced.
     */
    protected List<T> rows;

    protected RowAdapter(List<T> rows) {
        this.rows = rows;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @NonNull
    @Override
    public TwoLineAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent without attaching lets the row take its layout parameters from
        // the list, which attaches it itself.
        return new TwoLineAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_line, parent, false));
    }
}
