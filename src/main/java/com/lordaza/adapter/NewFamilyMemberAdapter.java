/*
 * Shows family members in a RecyclerView, one row per entry with name, relation and age. The
 * caller supplies the list and an editable flag, and gives a MemberClick receiver through
 * setUpInterFace. Taps on a row and on its remove icon go to that receiver with the member's data
 * and the row position. updateData replaces the list and redraws every row.
 */
package com.lordaza.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordaza.R;
import com.lordaza.helper.NewFamilyMemberHelper;
import com.lordaza.utils.OnSingleClickListener;
import com.lordaza.utils.Tools;

import java.util.List;

public class NewFamilyMemberAdapter  extends RecyclerView.Adapter<NewFamilyMemberAdapter.FamilyMemberHolder> {

    public List<NewFamilyMemberHelper> list;
    public Context context;
    private MemberClick memberClick;
    /**
     * When false, tapping a row does nothing, but the remove icon still reports through
     * MemberClick.remove.
     */
    private final Boolean editable;

    public interface MemberClick {
        void click(String memberName,String memberAge,String relation,int position,String memberId);
        void remove(String memberId,int position);
    }

    public NewFamilyMemberAdapter(List<NewFamilyMemberHelper> list, Context context, Boolean editable) {
        this.list = list;
        this.context = context;
        this.editable = editable;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public FamilyMemberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_family_memger, parent, false);
        return new FamilyMemberHolder(view);
    }

    /**
     * Call this before any row can be tapped, because both listeners call memberClick without
     * checking for null.
     */
    public void setUpInterFace(MemberClick memberClick){
        this.memberClick = memberClick;
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to it appear on the
     * next bind.
     */
    public void updateData(List<NewFamilyMemberHelper> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull FamilyMemberHolder holder, int position) {

        // The relation goes in brackets after the formatted name, as "<name> (Son)". A memberAge
        // of "34" makes the age line read "Age: 34".
        holder.membername.setText(Tools.toCamelCase(list.get(position).memberName) + " (" + list.get(position).relation + ")");
        String memberAgeNew = "Age: "+list.get(position).memberAge;
        holder.memberage.setText(memberAgeNew);

        // Both listeners read the entry at the position captured during this bind. The list must
        // not shrink before a tap unless the row is bound again.
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(editable) {
                    memberClick.click(list.get(position).memberName,list.get(position).memberAge,list.get(position).relation,position,list.get(position).memberId);
                }
            }
        });
        holder.iv_remove.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                memberClick.remove(list.get(position).memberId,position);
            }
        });
    }

    public class FamilyMemberHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textview_membername)
        public TextView membername;
        @BindView(R.id.textview_memberage)
        public TextView memberage;
        @BindView(R.id.iv_remove)
        public ImageView iv_remove;

        public FamilyMemberHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
