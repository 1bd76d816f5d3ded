/*
 * Shows discussion forum posts in a RecyclerView with a title filter, a per-row popup menu and
 * click callbacks. The full list is kept in discussion and the shown list in searchDiscussion.
 * search swaps searchDiscussion, and every other method reads only from it, so adapter positions
 * index the filtered list. onBindViewHolder fills a row, picks an attachment icon from the file
 * name, builds the report/block menu and sends clicks to the DiscussionInterFace given through
 * setUInterface. MyHolder gets its views through ButterKnife.
 */
package com.lordaza.discussion;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordaza.R;
import com.lordaza.networkResponce.DiscussionResponse;
import com.lordaza.utils.OnSingleClickListener;
import com.lordaza.utils.PreferenceManager;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import java.util.ArrayList;
import java.util.List;

public class DiscussionAdapter extends RecyclerView.Adapter<DiscussionAdapter.MyHolder> {

    private final Context context;
    /**
     * Holds the menu built by the most recent more-button tap of any row. It is shared across
     * rows, so the item handler dismisses whichever menu was built last.
     */
    public PowerMenu powerMenu;
    /**
     * Receiver of row actions. It is null until setUInterface is called, and every click handler
     * checks for that before calling it.
     */
    DiscussionInterFace discussionInterFace;
    /**
     * discussion is the unfiltered list and searchDiscussion the one displayed. Both start as the
     * same list instance until a non-empty search replaces searchDiscussion.
     */
    public List<DiscussionResponse.Discussion> discussion, searchDiscussion;
    /**
     * Supplies the menu labels through getJSONKeyStringObject and the current user's id, which
     * onBindViewHolder compares against each post's owner.
     */
    private final PreferenceManager preferenceManager;

    public DiscussionAdapter(Context context, List<DiscussionResponse.Discussion> discussion) {
        this.context = context;
        this.discussion = discussion;
        // Sharing the instance means the caller's changes to the list appear without running a
        // search.
        this.searchDiscussion = discussion;
        preferenceManager = new PreferenceManager(context);
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so the row count shrinks while a search is active.
        return searchDiscussion.size();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discussion, parent, false);
        return new MyHolder(v);
    }

    /**
     * Keeps posts whose title contains the trimmed query, ignoring case. For example, "park"
     * matches "Parking rules". An empty or all-space query restores the full list.
     */
    @SuppressLint({"DefaultLocale", "NotifyDataSetChanged"})
    public void search(CharSequence s, final RelativeLayout nodata, final RecyclerView recyclerView) {
        try {
            final String charString = s.toString().trim();
            if (charString.isEmpty()) {
                // Restoring the shared instance puts the adapter back in its unfiltered state.
                searchDiscussion = discussion;
                recyclerView.setVisibility(View.VISIBLE);
                nodata.setVisibility(View.GONE);

                notifyDataSetChanged();
            } else {

                ArrayList<DiscussionResponse.Discussion> filteredList = new ArrayList<>();
                // Becomes true on the first match, so it is true exactly when filteredList is
                // non-empty.
                boolean islist = false;
                for (DiscussionResponse.Discussion post : discussion) {
                    if (post.getDiscussionForumTitle().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(post);
                        islist = true;
                    }
                }
                if (islist) {
                    searchDiscussion = filteredList;
                    recyclerView.setVisibility(View.VISIBLE);
                    nodata.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    nodata.setVisibility(View.VISIBLE);
                }
                notifyDataSetChanged();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setUInterface(DiscussionInterFace discussionInterFace){
        // May be set or replaced at any time, because handlers read this field when the click
        // happens.
        this.discussionInterFace = discussionInterFace;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {
        // Concatenating with "" turns a null title into the text "null" instead of passing null to
        // setText.
        holder.tv_dis_title.setText("" + searchDiscussion.get(position).getDiscussionForumTitle());
        holder.tv_desc.setText(searchDiscussion.get(position).getDiscussionForumDescription());
        holder.tv_dis_resi_name.setText(searchDiscussion.get(position).getCreatedBy() + " " + searchDiscussion.get(position).getCreatedUnit());
        holder.tv_date.setText(searchDiscussion.get(position).getCreatedDate());
        // The "" prefix turns the count into text whatever its type.
        holder.tv_comment.setText(""+searchDiscussion.get(position).getTotalComents());

        // The icon shows only when the trimmed file name has more than one character. For example,
        // "" or "a" hides it, while "a.pdf" shows it.
        if(searchDiscussion.get(position).getDiscussion_file().trim().length() > 1){
            holder.imgType.setVisibility(View.VISIBLE);
        }
        else {
            holder.imgType.setVisibility(View.GONE);
        }

        // A post whose user id is "0" gets no menu button. Further down, the button is also hidden
        // for the current user's own posts, which takes precedence.
        if(searchDiscussion.get(position).getUserId().equalsIgnoreCase("0")){
            holder.iv_more.setVisibility(View.GONE);
        }else {
            holder.iv_more.setVisibility(View.VISIBLE);
        }

        // The menu is built at bind time, so its labels and the block/unblock choice reflect the
        // data as bound. Item order matters: onItemClick dispatches on index 0 = report post, 1 =
        // report user, 2 = block or unblock.
        List<PowerMenuItem> powerMenuItems = new ArrayList<>();
        powerMenuItems.add(new PowerMenuItem(preferenceManager.getJSONKeyStringObject("report_post"))); // add an item.
        powerMenuItems.add(new PowerMenuItem(preferenceManager.getJSONKeyStringObject("report_user"))); // add an item.

        // A non-null block_status other than "0" offers unblock. A null status or "0" offers
        // block.
        if(searchDiscussion.get(position).getBlock_status() != null && !searchDiscussion.get(position).getBlock_status().equalsIgnoreCase("0")){
            powerMenuItems.add(new PowerMenuItem(preferenceManager.getJSONKeyStringObject("unblock_user"))); // add an item.
        }else{
            powerMenuItems.add(new PowerMenuItem(preferenceManager.getJSONKeyStringObject("block_user"))); // add an item.
        }

        holder.iv_more.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {


                // A fresh menu is built on every tap and stored in the shared field. The cast
                // requires context to be a LifecycleOwner, otherwise the tap throws
                // ClassCastException.
                powerMenu = new PowerMenu.Builder(context)
                        .addItemList(powerMenuItems)
                        .setAnimation(MenuAnimation.SHOWUP_TOP_LEFT) // Animation start point (TOP | LEFT).
                        .setMenuRadius(10f) // sets the corner radius.
                        .setMenuShadow(10f) // sets the shadow.
                        .setTextColor(ContextCompat.getColor(context, R.color.black))
                        .setTextGravity(Gravity.CENTER_VERTICAL)
                        .setTextTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD))
                        .setSelectedTextColor(Color.WHITE)
                        .setMenuColor(Color.WHITE)
                        .setAutoDismiss(true)
                        .setLifecycleOwner((LifecycleOwner) context)
                        .setSelectedMenuColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        .setOnMenuItemClickListener(onMenuItemClickListener)
                        .build();
                powerMenu.showAsDropDown(holder.iv_more);
            }

            // This is a field of the anonymous click listener, set when the listener is created,
            // so it is already non-null when the builder above uses it.
            OnMenuItemClickListener<PowerMenuItem> onMenuItemClickListener = new OnMenuItemClickListener<PowerMenuItem>() {
                @Override
                public void onItemClick(int index, PowerMenuItem item) {
                    // Dispatches by item index, matching the order the items were added above.
                    if(index == 0){
                        ///report
                        if(discussionInterFace != null){
                            discussionInterFace.clickReport(searchDiscussion.get(position));
                        }
                    }
                    else if(index == 1){
                        //report user
                        if(discussionInterFace != null){
                            discussionInterFace.ReportUser(searchDiscussion.get(position));
                        }

                    }
                    else if(index == 2){
                        //block
                        if(discussionInterFace != null){
                            // The same callback serves block and unblock. The receiver gets the
                            // post and its position and must tell the two apart from the post's
                            // block status.
                            discussionInterFace.BlockUnblockUser(searchDiscussion.get(position), position);
                        }

                    }
                    if (powerMenu != null) {
                        // Dismisses the menu held in the shared field, which is the one most
                        // recently built.
                        powerMenu.dismiss();
                    }
                }


            };
        });
        // Checks substrings in order and the first match wins. For example, "notes.docx" contains
        // ".doc" and gets the doc icon, and "a.pdf.zip" hits ".pdf" first. Matching is
        // case-sensitive, so "A.PDF" falls through to document_new. The icon is set even when
        // imgType was hidden above.
        if (searchDiscussion.get(position).getDiscussion_file().contains(".pdf")) {
            holder.imgType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.pdf));
        } else if (searchDiscussion.get(position).getDiscussion_file().contains(".doc") ||
                searchDiscussion.get(position).getDiscussion_file().contains(".docx")) {
            holder.imgType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.doc));
        } else if (searchDiscussion.get(position).getDiscussion_file().contains(".ppt") ||
                searchDiscussion.get(position).getDiscussion_file().contains(".pptx")) {
            holder.imgType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ppt));
        } else if (searchDiscussion.get(position).getDiscussion_file().contains(".xlsx") ||
                searchDiscussion.get(position).getDiscussion_file().contains(".xls")) {
            holder.imgType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.xls));
        } else if (searchDiscussion.get(position).getDiscussion_file().contains(".jpg") ||
                searchDiscussion.get(position).getDiscussion_file().contains(".jpeg")) {
            holder.imgType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.jpg));
        } else if (searchDiscussion.get(position).getDiscussion_file().contains(".png")) {
            holder.imgType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.png));
        } else if (searchDiscussion.get(position).getDiscussion_file().contains(".zip")) {
            holder.imgType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.zip));
        } else {
            holder.imgType.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.document_new));
        }

        // Like the other handlers, it reads searchDiscussion at click time, using the position
        // captured when the row was bound.
        holder.lin_comment.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if(discussionInterFace != null){
                    discussionInterFace.clickComment(searchDiscussion.get(position));
                }
            }
        });

        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if(discussionInterFace != null){
                    discussionInterFace.clickView(searchDiscussion.get(position));
                }
            }
        });

        // The current user's own post gets a delete icon and no menu, and its hide tap passes
        // status false and "0". Other users' posts toggle mute: status true with "1" when already
        // muted, or "0" when not.
        if(preferenceManager.getRegisteredUserId().equalsIgnoreCase(searchDiscussion.get(position).getUserId())){
            holder.iv_hide.setImageResource(R.drawable.ic_delete_black_24dp);
            holder.iv_more.setVisibility(View.GONE);
            holder.lin_hide.setOnClickListener(view -> {
                if(discussionInterFace != null){
                    discussionInterFace.clickHide(position, searchDiscussion.get(position), false, "0");
                }
            });
        }else
        {
            if(searchDiscussion.get(position).isMute()){
                holder.iv_hide.setImageResource(R.drawable.ic_mute);
                holder.lin_hide.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        if(discussionInterFace != null){
                            discussionInterFace.clickHide(position, searchDiscussion.get(position), true, "1");
                        }
                    }
                });
            }else {
                holder.iv_hide.setImageResource(R.drawable.ic_unmute);
                holder.lin_hide.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        if(discussionInterFace != null){
                            discussionInterFace.clickHide(position, searchDiscussion.get(position), true, "0");
                        }
                    }
                });
            }
        }

    }

    /**
     * Callbacks through which rows report user actions. Each one receives the post from
     * searchDiscussion at the tapped row's bound position.
     */
    public interface DiscussionInterFace{
        void clickReport(DiscussionResponse.Discussion data);
        void clickView(DiscussionResponse.Discussion data);
        void clickComment(DiscussionResponse.Discussion data);
        /**
         * status is false for the user's own post and true otherwise. isMute is "1" only when an
         * already-muted post is tapped.
         */
        void clickHide(int position, DiscussionResponse.Discussion data, boolean status, String isMute);
        void ReportUser(DiscussionResponse.Discussion data);
        /**
         * Also receives the row position.
         */
        void BlockUnblockUser(DiscussionResponse.Discussion data, int position);

    }

    @SuppressLint("NonConstantResourceId")
    public static class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_comment)
        public TextView tv_comment;
        @BindView(R.id.tv_desc)
        public TextView tv_desc;
        @BindView(R.id.tv_date)
        public TextView tv_date;
        @BindView(R.id.tv_dis_resi_name)
        public TextView tv_dis_resi_name;
        @BindView(R.id.tv_dis_title)
        public TextView tv_dis_title;

        @BindView(R.id.lin_comment)
        public LinearLayout lin_comment;
        @BindView(R.id.lin_hide)
        public LinearLayout lin_hide;
        @BindView(R.id.iv_hide)
        public ImageView iv_hide;
        @BindView(R.id.imgType)
        public ImageView imgType;
        @BindView(R.id.iv_more)
        public ImageView iv_more;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            // Must run before onBindViewHolder touches any field, since all of them stay null
            // until bound.
            ButterKnife.bind(this, itemView);

        }
    }
}
