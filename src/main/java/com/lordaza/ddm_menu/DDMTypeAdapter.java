/*
 * Lists document types in a RecyclerView, each row showing an icon taken from the type's icon
 * value and the type's name. It keeps a full list and a shown list: a name search narrows the
 * shown list and switches to an empty-state layout when nothing matches. Taps are forwarded to the
 * DocInterface set through setInterface. UpdateData replaces both lists from a new response and
 * clears any search.
 */
package com.lordaza.ddm_menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordaza.R;
import com.lordaza.networkResponce.DDMTypeResponse;
import com.lordaza.utils.OnSingleClickListener;
import com.lordaza.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class DDMTypeAdapter extends RecyclerView.Adapter<DDMTypeAdapter.myHolder> {


    private DocInterface docInterface;
    private List<DDMTypeResponse.DdmType> documentsList;
    /**
     * Shown list that count and bind read; the full list is never reassigned by search, so
     * clearing the query can restore it.
     */
    private List<DDMTypeResponse.DdmType> documentsSearchList;
    private DDMTypeResponse documentResponse;
    private final Context context;
    private final String userId;

    public DDMTypeAdapter(Context context, DDMTypeResponse documentResponse, String userId) {
        this.context = context;
        this.documentResponse = documentResponse;
        this.userId = userId;
        this.documentsList = documentResponse.getDdmTypeList();
        this.documentsSearchList = documentResponse.getDdmTypeList();
    }

    /**
     * Drops any active search, because the shown list is replaced from the new response.
     */
    public void UpdateData(DDMTypeResponse documentResponse) {
        this.documentResponse = documentResponse;
        this.documentsList = documentResponse.getDdmTypeList();
        this.documentsSearchList = documentResponse.getDdmTypeList();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Counts the shown list, so 2 matches out of 8 types give 2 rows.
        return documentsSearchList.size();
    }

    @NonNull
    @Override
    public myHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.document_raw, parent, false);
        return new myHolder(view);
    }

    /**
     * Trims the query, then keeps the types whose name contains it, ignoring case, so "rent"
     * matches "Monthly Rent". An empty query restores the full list and shows the RecyclerView
     * again. Exceptions are printed and swallowed.
     */
    public void search(CharSequence query, LinearLayout lnr_no_document_available, RecyclerView rv_view_folder) {
        try {

            query = query.toString().trim();
            if (query.toString().isEmpty()) {
                documentsSearchList = documentsList;
                rv_view_folder.setVisibility(View.VISIBLE);
                lnr_no_document_available.setVisibility(View.GONE);
                notifyDataSetChanged();
                Tools.log("###", "search: 1     " + documentsSearchList.size());
            } else {
                boolean isMatch = false;
                List<DDMTypeResponse.DdmType> filteredList = new ArrayList<>();
                for (DDMTypeResponse.DdmType type : documentsList) {
                    if (type.getDdmName().toLowerCase().contains(query.toString().toLowerCase())) {
                        filteredList.add(type);
                        isMatch = true;
                    }
                }
                Tools.log("###", "search: 2");
                // isMatch is set exactly when at least one type was added, so it is the same as
                // filteredList being non-empty.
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
        Tools.displayImage(context, holder.imgDoc, documentsSearchList.get(position).getDocumentIcon());


        holder.tv_doc_name.setText(documentsSearchList.get(position).getDdmName());

        // The listener is replaced on every bind, so a recycled row forwards the type it was most
        // recently bound to.
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (docInterface != null) {
                    docInterface.openDoc(documentsSearchList.get(position), holder.itemView);
                }
            }
        });



    }

    public static class myHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgDoc)
        public ImageView imgDoc;
        @BindView(R.id.iv_delete)
        public ImageView iv_delete;

        @BindView(R.id.tv_doc_name)
        public TextView tv_doc_name;

        public myHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback contract for the hosting screen; openDoc receives the tapped type together with its
     * row view.
     */
    public interface DocInterface {
        void openDoc(DDMTypeResponse.DdmType document, View view);

        void remove(DDMTypeResponse.DdmType document);
    }

}
