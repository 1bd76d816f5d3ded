package com.firebase.ui.firestore;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QueryAccess;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for FirebaseUI's list adapter (not served): while listening, its rows are the
 * documents of its query, read again after each write to the collection.
 */
public abstract class FirestoreRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final FirestoreRecyclerOptions<T> options;
    private final Runnable reload = this::reload;
    private List<T> items = new ArrayList<>();

    public FirestoreRecyclerAdapter(@NonNull FirestoreRecyclerOptions<T> options) {
        this.options = options;
    }

    public void startListening() {
        QueryAccess.listen(options.query, reload);
        // Rows are read at once here, on the calling thread; FirebaseUI fills them when its
        // snapshot listener first fires.
        reload();
    }

    public void stopListening() {
        QueryAccess.unlisten(options.query, reload);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void reload() {
        try {
            items = QueryAccess.read(options.query, options.type);
        } catch (RuntimeException e) {
            onError(new FirebaseFirestoreException("" + e.getMessage()));
            return;
        }
        // All rows are redrawn on each reload; FirebaseUI notifies each inserted, changed, moved
        // or removed row.
        notifyDataSetChanged();
        onDataChanged();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindViewHolder(holder, position, getItem(position));
    }

    protected abstract void onBindViewHolder(@NonNull VH holder, int position, @NonNull T model);

    public void onDataChanged() {
    }

    public void onError(@NonNull FirebaseFirestoreException e) {
    }
}
