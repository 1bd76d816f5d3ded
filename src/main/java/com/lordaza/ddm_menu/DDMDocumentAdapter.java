/*
 * Shows a list of documents in a RecyclerView, each row with a file-type icon, title, description
 * and upload date. The adapter keeps a full list from the response and a shown list, and
 * getItemCount and onBindViewHolder read only the shown list. search swaps the shown list for a
 * title-filtered copy, and UpdateData replaces both lists from a new response. Tapping a row is
 * passed to the DocInterface registered through setInterface, and taps do nothing until one is
 * set.
 */
package com.lordaza.ddm_menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordaza.R;
import com.lordaza.networkResponce.DDMDocumentResponse;
import com.lordaza.utils.FileExtension;
import com.lordaza.utils.FincasysTextView;
import com.lordaza.utils.OnSingleClickListener;
import com.lordaza.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class DDMDocumentAdapter extends RecyclerView.Adapter<DDMDocumentAdapter.myHolder> {


    /**
     * Receiver for row taps; while this is null, taps are ignored.
     */
    private DocInterface docInterface;
    /**
     * Full list from the last response; every search filters this list.
     */
    private List<DDMDocumentResponse.DDMList> documentsList;
    /**
     * List currently on screen; every position given to count and bind refers to it, so it is
     * swapped only together with notifyDataSetChanged.
     */
    private List<DDMDocumentResponse.DDMList> documentsSearchList;
    private DDMDocumentResponse documentResponse;
    private final Context context;
    private final String userId;

    public DDMDocumentAdapter(Context context, DDMDocumentResponse documentResponse, String userId) {
        this.context = context;
        this.documentResponse = documentResponse;
        this.userId = userId;
        // Both lists start from the response's list, so every document shows until a search
        // narrows it.
        this.documentsList = documentResponse.getList();
        this.documentsSearchList = documentResponse.getList();
    }

    /**
     * Replaces the data and drops any active search, because the shown list is taken from the new
     * response rather than refiltered.
     */
    public void UpdateData(DDMDocumentResponse documentResponse) {
        this.documentResponse = documentResponse;
        this.documentsList = documentResponse.getList();
        this.documentsSearchList = documentResponse.getList();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Counts the shown list, not the full one, so a search with 3 matches out of 10 documents
        // yields 3 rows.
        return documentsSearchList.size();
    }

    @NonNull
    @Override
    public myHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_document_raw, parent, false);
        return new myHolder(view);
    }

    /**
     * Filters by document title, ignoring case, and switches between the caller's RecyclerView and
     * its empty-state layout. The query is trimmed first, so "  Tax " is searched as "Tax". Any
     * exception is caught and printed.
     */
    public void search(CharSequence query,LinearLayout lnr_no_document_available,RecyclerView rv_view_folder) {
        try {

            query = query.toString().trim();
            // An empty or whitespace-only query restores the full list and shows the RecyclerView
            // again.
            if (query.toString().isEmpty()) {
                documentsSearchList = documentsList;
                rv_view_folder.setVisibility(View.VISIBLE);
                lnr_no_document_available.setVisibility(View.GONE);
                notifyDataSetChanged();
                Tools.log("###", "search: 1     " + documentsSearchList.size());
            } else {
                boolean isMatch = false;
                List<DDMDocumentResponse.DDMList> filteredList = new ArrayList<>();
                for (DDMDocumentResponse.DDMList document : documentsList) {
                    // Both sides are lowercased, so the query "tax" matches a title such as
                    // "Annual TAX Report".
                    if (document.getDucumentTitle().toLowerCase().contains(query.toString().toLowerCase())) {
                        filteredList.add(document);
                        isMatch = true;
                    }
                }
                Tools.log("###", "search: 2");
                // isMatch is set exactly when at least one document was added, so it is the same
                // as filteredList being non-empty.
                if (isMatch) {
                    documentsSearchList = filteredList;
                    rv_view_folder.setVisibility(View.VISIBLE);
                    lnr_no_document_available.setVisibility(View.GONE);
                } else {
                    rv_view_folder.setVisibility(View.GONE);
                    lnr_no_document_available.setVisibility(View.VISIBLE);
                }
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void setInterface(DocInterface docInterface) {
        this.docInterface = docInterface;
    }

    @Override
    public void onBindViewHolder(@NonNull myHolder holder, int position) {
        // The first branch whose test passes picks the icon: office and image extensions come
        // first, then the type check, then zip and txt, and a generic icon is used when none
        // applies.
        if (FileExtension.matches(documentsSearchList.get(position), ".pdf")) {
            holder.imgDoc.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.pdf));
        } else if (FileExtension.matches(documentsSearchList.get(position), ".doc") || FileExtension.matches(documentsSearchList.get(position), ".docx")) {
            holder.imgDoc.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.doc));
        } else if (FileExtension.matches(documentsSearchList.get(position), ".xls") || FileExtension.matches(documentsSearchList.get(position), ".xlsx")) {
            holder.imgDoc.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.xls));
        } else if (FileExtension.matches(documentsSearchList.get(position), ".ppt") || FileExtension.matches(documentsSearchList.get(position), ".pptx")) {
            holder.imgDoc.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ppt));
        } else if (FileExtension.matches(documentsSearchList.get(position), ".jpg") || FileExtension.matches(documentsSearchList.get(position), ".jpeg")) {
            holder.imgDoc.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.jpg));
        } else if (FileExtension.matches(documentsSearchList.get(position), ".png")) {
            holder.imgDoc.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.png));
        } else if (documentsSearchList.get(position).getType()!= null&&
                (documentsSearchList.get(position).getType().equalsIgnoreCase("1") ||
                documentsSearchList.get(position).getType().equalsIgnoreCase("2"))) {
            holder.imgDoc.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.web_link));
        } else if (FileExtension.matches(documentsSearchList.get(position), ".zip")) {
            holder.imgDoc.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.zip));
        } else if (FileExtension.matches(documentsSearchList.get(position), ".txt")) {
            holder.imgDoc.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.txt));
        } else {
            holder.imgDoc.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.document_new));
        }

        holder.tv_doc_name.setText(documentsSearchList.get(position).getDucumentTitle());
        holder.txt_ducument_description.setText(documentsSearchList.get(position).getDucumentDescription());
        holder.txt_uploade_date.setText(documentsSearchList.get(position).getUploadeDate());
        // A new listener is set on every bind, so a recycled row view does not keep the previous
        // item's click target.
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (docInterface != null) {
                    docInterface.openDoc(documentsSearchList.get(position), holder.itemView);
                }
            }
        });


        // The delete control is hidden on every row this adapter binds.
        holder.iv_delete.setVisibility(View.GONE);
    }

    /**
     * Row holder; ButterKnife.bind fills the annotated fields from the row layout through the
     * matching binding class.
     */
    public static class myHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgDoc)
        public ImageView imgDoc;
        @BindView(R.id.iv_delete)
        public FincasysTextView iv_delete;
        @BindView(R.id.txt_ducument_description)
        public FincasysTextView txt_ducument_description;
        @BindView(R.id.txt_uploade_date)
        public FincasysTextView txt_uploade_date;

        @BindView(R.id.tv_doc_name)
        public FincasysTextView tv_doc_name;

        public myHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback contract for the screen that hosts the list; openDoc receives the tapped document
     * together with its row view.
     */
    public interface DocInterface {
        void openDoc(DDMDocumentResponse.DDMList document, View view);

        void remove(DDMDocumentResponse.DDMList document);
    }

}
