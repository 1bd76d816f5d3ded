package com.lordaza.accesscard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lordaza.R;
import com.lordaza.adapter.TwoLineAdapter;
import com.lordaza.networkResponce.ViewAccessCardDetails;

import java.util.List;

/**
 * The ID proofs an access card already has; a tap opens one through ViewDocClick.
 */
public class ViewDocAdapter extends RecyclerView.Adapter<TwoLineAdapter.Holder> {

    public interface ViewDocClick {
        void DataOpen(ViewAccessCardDetails.IdProofDoc doc);
    }

    private final Context context;
    private final List<ViewAccessCardDetails.IdProofDoc> docs;
    private ViewDocClick viewDocClick;

    public ViewDocAdapter(Context context, List<ViewAccessCardDetails.IdProofDoc> docs) {
        this.context = context;
        this.docs = docs;
    }

    public void SetpUp(ViewDocClick viewDocClick) {
        this.viewDocClick = viewDocClick;
    }

    @Override
    public int getItemCount() {
        return docs.size();
    }

    @NonNull
    @Override
    public TwoLineAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TwoLineAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_two_line, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TwoLineAdapter.Holder holder, int position) {
        ViewAccessCardDetails.IdProofDoc doc = docs.get(position);
        holder.tvTitle.setText(doc.getDocName());
        holder.tvSubtitle.setText(doc.getDocUrl());
        holder.itemView.setOnClickListener(v -> {
            if (viewDocClick != null) viewDocClick.DataOpen(doc);
        });
    }
}
