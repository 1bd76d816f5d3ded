/*
 * Shows a list of documents from a DocumentResponse and supports filtering the list by name.
 * documentsList holds the full list and documentsSearchList holds the rows actually shown. search
 * rebuilds documentsSearchList from documentsList, and UpdateData replaces both. Binding a row
 * chooses an icon from the file name or the type, then fills in the text. Taps on a row and on the
 * delete control go to the DocInterface given through setInterface; until one is set, those taps
 * do nothing.
 */
package com.lordaza.document;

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
import com.lordaza.networkResponce.DocumentResponse;
import com.lordaza.utils.FincasysTextView;
import com.lordaza.utils.OnSingleClickListener;
import com.lordaza.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.myHolder> {

    private final Context context;
    /**
     * Unfiltered source that search matches against and restores from.
     */
    private List<DocumentResponse.Document> documentsList;
    /**
     * Rows currently displayed; getItemCount, onBindViewHolder and both callbacks index into this
     * list, not documentsList.
     */
    private List<DocumentResponse.Document> documentsSearchList;
    private final String userId;
    private DocumentResponse documentResponse;
    private DocInterface docInterface;


    public DocumentAdapter(Context context, DocumentResponse documentResponse, String userId) {
        this.context = context;
        this.documentResponse = documentResponse;
        this.userId = userId;
        this.documentsList = documentResponse.getList();
        this.documentsSearchList = documentResponse.getList();
    }

    /**
     * The position indexes the displayed list, so the item passed on is the one the user tapped
     * even while filtered; the adapter removes nothing itself and leaves that to the callback.
     */
    private void removeItem(int position, View view) {
        if (docInterface != null) {
            docInterface.remove(documentsSearchList.get(position));
        }
    }

    /**
     * Replacing documentsSearchList drops any active filter, so the full new list shows until
     * search runs again.
     */
    public void UpdateData(DocumentResponse documentResponse) {
        this.documentResponse = documentResponse;
        this.documentsList = documentResponse.getList();
        this.documentsSearchList = documentResponse.getList();
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return documentsSearchList.size();
    }

    @NonNull
    @Override
    public myHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_document_raw, parent, false);
        return new myHolder(view);
    }

    /**
     * Does a trimmed, case-insensitive substring match on the document name; for example, the
     * query "  Rent " matches "rent_agreement.pdf". Any exception, such as one from a null name,
     * is printed and swallowed, which leaves whatever state was already set.
     */
    public void search(CharSequence characterSequence, LinearLayout ll_emptyData, RecyclerView recy_documents) {
        try {
            String searchString = characterSequence.toString().trim();
            // A query made only of spaces also counts as empty and restores the full list.
            if (searchString.isEmpty()) {
                documentsSearchList = documentsList;

                recy_documents.setVisibility(View.VISIBLE);
                ll_emptyData.setVisibility(View.GONE);
                notifyDataSetChanged();

                Tools.log("###", "search: 1     " + documentsSearchList.size());
            } else {
                boolean check = false;
                List<DocumentResponse.Document> filteredList = new ArrayList<>();
                for (DocumentResponse.Document model : documentsList) {
                    if (model.getDucumentName().toLowerCase().contains(searchString.toLowerCase())) {
                        check = true;
                        filteredList.add(model);
                    }
                }
                Tools.log("###", "search: 2");
                // When nothing matches, documentsSearchList keeps its earlier contents; the empty
                // view is shown and the list is hidden instead of being shown with no rows.
                if (check) {
                    documentsSearchList = filteredList;
                    recy_documents.setVisibility(View.VISIBLE);
                    ll_emptyData.setVisibility(View.GONE);
                } else {
                    recy_documents.setVisibility(View.GONE);
                    ll_emptyData.setVisibility(View.VISIBLE);
                }
                notifyDataSetChanged();
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void setInterface(DocInterface docInterface) {
        this.docInterface = docInterface;
    }

    @Override
    public void onBindViewHolder(@NonNull myHolder holder, int position) {

        // The order of the checks decides the icon: extensions are tested before the type, so a
        // name ending in ".pdf" with type "1" gets the pdf icon, while type "1" or "2" beats
        // ".zip" and ".txt". endsWith is case-sensitive, so "A.PDF" falls through to the default
        // icon.
        if (documentsSearchList.get(position).getDucumentName().endsWith(".pdf")) {
            holder.imgDoc.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.pdf));
        } else if (documentsSearchList.get(position).getDucumentName().endsWith(".doc") || documentsSearchList.get(position).getDucumentName().endsWith(".docx")) {
            holder.imgDoc.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.doc));
        } else if (documentsSearchList.get(position).getDucumentName().endsWith(".xls") || documentsSearchList.get(position).getDucumentName().endsWith(".xlsx")) {
            holder.imgDoc.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.xls));
        } else if (documentsSearchList.get(position).getDucumentName().endsWith(".ppt") || documentsSearchList.get(position).getDucumentName().endsWith(".pptx")) {
            holder.imgDoc.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ppt));
        } else if (documentsSearchList.get(position).getDucumentName().endsWith(".jpg") || documentsSearchList.get(position).getDucumentName().endsWith(".jpeg")) {
            holder.imgDoc.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.jpg));
        } else if (documentsSearchList.get(position).getDucumentName().endsWith(".png")) {
            holder.imgDoc.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.png));
        }else if (documentsSearchList.get(position).getType()!=null && (documentsSearchList.get(position).getType().equalsIgnoreCase("1") || documentsSearchList.get(position).getType().equalsIgnoreCase("2"))) {
            holder.imgDoc.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.web_link));
        }else if (documentsSearchList.get(position).getDucumentName().endsWith(".zip")) {
            holder.imgDoc.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.zip));
        }else if (documentsSearchList.get(position).getDucumentName().endsWith(".txt")) {
            holder.imgDoc.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.txt));
        } else{
            holder.imgDoc.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.document_new));
        }

        holder.tv_doc_name.setText(documentsSearchList.get(position).getDucumentName());
        holder.txt_ducument_description.setText(documentsSearchList.get(position).getDucumentDescription());
        holder.txt_uploade_date.setText(documentsSearchList.get(position).getUploadeDate());
        holder.txt_share_with.setText(documentsSearchList.get(position).getShareWith());

        // The listener reads documentsSearchList when the click happens, using the position
        // captured at bind time; notifyDataSetChanged after each list change rebinds the rows, so
        // the two stay in step.
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (docInterface != null) {
                    docInterface.openDoc(documentsSearchList.get(position), holder.itemView);
                }
            }
        });

        // The delete control appears only when the item's userId equals this adapter's userId,
        // ignoring case; a null item userId hides it. Visibility is set in both branches because
        // recycled rows keep the state from their last binding.
        if (documentsSearchList.get(position).getUserId()!=null && userId.equalsIgnoreCase(documentsSearchList.get(position).getUserId())) {
            holder.iv_delete.setOnClickListener(view -> removeItem(position, view));
            holder.iv_delete.setVisibility(View.VISIBLE);
        } else {
            holder.iv_delete.setVisibility(View.GONE);
        }

    }

    /**
     * Callbacks for row actions: openDoc receives the tapped document and its row view, and remove
     * receives the document whose delete control was tapped.
     */
    public interface DocInterface {
        void openDoc(DocumentResponse.Document fileUrl, View view);

        void remove(DocumentResponse.Document fileUrl);
    }


    /**
     * The holder for one row; ButterKnife.bind fills the annotated fields through
     * DocumentAdapter$myHolder_ViewBinding, and every field must match a view of the stated type
     * in view_document_raw.
     */
    public static class myHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_doc_name)
        public FincasysTextView tv_doc_name;

        @BindView(R.id.txt_ducument_description)
        public FincasysTextView txt_ducument_description;

        @BindView(R.id.txt_uploade_date)
        public FincasysTextView txt_uploade_date;

        @BindView(R.id.txt_share_with)
        public FincasysTextView txt_share_with;
        @BindView(R.id.imgDoc)
        public ImageView imgDoc;

        @BindView(R.id.iv_delete)
        public FincasysTextView iv_delete;

        public myHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
