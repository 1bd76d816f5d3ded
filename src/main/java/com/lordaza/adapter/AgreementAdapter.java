package com.lordaza.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lordaza.R;

import java.io.File;
import java.util.List;

/**
 * Files picked for upload: the name of each, and a tap that asks AgreementInterface to drop it.
 */
public class AgreementAdapter extends RecyclerView.Adapter<TwoLineAdapter.Holder> {

    public interface AgreementInterface {
        void remove(String path);
    }

    private final List<String> paths;
    private AgreementInterface agreementInterface;

    public AgreementAdapter(List<String> paths) {
        this.paths = paths;
    }

    public void setUpInterface(AgreementInterface agreementInterface) {
        this.agreementInterface = agreementInterface;
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @NonNull
    @Override
    public TwoLineAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TwoLineAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_line, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TwoLineAdapter.Holder holder, int position) {
        String path = paths.get(position);
        holder.tvTitle.setText(new File(path).getName());
        holder.tvSubtitle.setText(R.string.tap_to_remove);
        holder.itemView.setOnClickListener(v -> {
            if (agreementInterface != null) agreementInterface.remove(path);
        });
    }
}
