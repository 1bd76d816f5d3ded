/*
 * Lists file paths in item_two_line rows, showing only each file's name. A tap on a row is
 * reported to the AgreementInterface set through setUpInterface, which decides what removal means.
 */
package com.lordaza.adapter;

import androidx.annotation.NonNull;

import com.lordaza.R;

import java.io.File;
import java.util.List;

/**
 * Files picked for upload: the name of each, and a tap that asks AgreementInterface to drop it.
 */
public class AgreementAdapter extends RowAdapter<String> {

    public interface AgreementInterface {
        void remove(String path);
    }

    private AgreementInterface agreementInterface;

    public AgreementAdapter(List<String> paths) {
        super(paths);
    }

    public void setUpInterface(AgreementInterface agreementInterface) {
        this.agreementInterface = agreementInterface;
    }

    @Override
    public void onBindViewHolder(@NonNull TwoLineAdapter.Holder holder, int position) {
        String path = rows.get(position);
        // File.getName keeps only the part after the last separator, so a path ending in
        // /docs/lease.pdf shows as lease.pdf.
        holder.tvTitle.setText(new File(path).getName());
        holder.tvSubtitle.setText(R.string.tap_to_remove);
        // The listener captures the path itself, not the position. A tap before setUpInterface is
        // called does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (agreementInterface != null) agreementInterface.remove(path);
        });
    }
}
