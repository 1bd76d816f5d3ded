/*
 * Lists notices in a RecyclerView, with loading rows, a text search and handling for each row's
 * attachment. allnotice holds the full list and searchnotice holds what is shown. Both point to
 * the same list until search narrows it, and updateData, updateDataPos and an empty search make
 * them the same again. Rows are bound from searchnotice, so the positions passed to the listener
 * and to delete refer to the shown list. Taps on a row go to the NoticeboardListener, and taps on
 * the attachment open an image dialog or pass the file to another app through openFile.
 */
package com.lordaza.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordaza.R;
import com.lordaza.fragment.ImageViewFragment;
import com.lordaza.networkResponce.NoticeBoardResponse;
import com.lordaza.utils.FincasysTextView;
import com.lordaza.utils.PreferenceManager;
import com.lordaza.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class NoticeBoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    public FragmentManager fragmentManager;
    public Context context;
    public PreferenceManager preferenceManager;
    public NoticeboardListener onLoadMoreListener;
    /**
     * Full list from the last update; search filters it but never changes it.
     */
    private List<NoticeBoardResponse.Notice> allnotice;
    /**
     * The list the adapter shows. It is either the same object as allnotice or a filtered list
     * built by search.
     */
    private List<NoticeBoardResponse.Notice> searchnotice;

    @Override
    public int getItemViewType(int position) {
        // A null entry is drawn with the loading layout, and any other entry with the notice
        // layout.
        return searchnotice.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    public interface NoticeboardListener {
        void onLoadMore(NoticeBoardResponse.Notice notice, int position);
    }

    /**
     * Both fields start as the caller's own list, so removals made by delete also change that
     * list.
     */
    public NoticeBoardAdapter(Context context, List<NoticeBoardResponse.Notice> dataList, FragmentManager fragmentManager) {
        this.allnotice = dataList;
        this.searchnotice = dataList;
        this.context = context;
        this.fragmentManager = fragmentManager;
        preferenceManager = new PreferenceManager(context);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateData(List<NoticeBoardResponse.Notice> result) {
        this.allnotice = result;
        this.searchnotice = result;
        notifyDataSetChanged();

    }

    /**
     * Only the row at pos is redrawn, so the new list must match the old one everywhere else.
     * Otherwise other rows keep showing their old data until they are bound again.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void updateDataPos(List<NoticeBoardResponse.Notice> result, int pos) {
        this.allnotice = result;
        this.searchnotice = result;
        notifyItemChanged(pos);

    }

    public void delete(int position) {
        Tools.log("Position : ", "" + position);
        // Removes from the shown list, and from the full list too while a search result is shown,
        // so the notice does not come back when the search is cleared.
        if (searchnotice != allnotice) allnotice.remove(searchnotice.get(position));
        searchnotice.remove(position);
        notifyItemRemoved(position);
        // Binds every row from the removed position onward again, so their click listeners pick up
        // the shifted positions. Without this, a tap on a row below the removed one would report
        // its old index.
        notifyItemRangeChanged(position, searchnotice.size());
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns only these two types, so the null return is not reached.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_board, parent, false);
            return new myHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
        return null;
    }

    @SuppressLint({"SetTextI18n", "RecyclerView"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof myHolder) {
            myHolder holder = (myHolder) viewHolder;
            // The card and the description text both send a tap with the notice and its bound
            // position. They do this only when a listener has been set.
            holder.carddata.setOnClickListener(view -> {
                if (onLoadMoreListener != null) {
                    onLoadMoreListener.onLoadMore(searchnotice.get(i), i);

                }
            });

            // The description is HTML and is shown as styled text. Android N and later take the
            // FROM_HTML_MODE_LEGACY flag, while older releases have only the one-argument call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.web_notice.setText(Html.fromHtml(searchnotice.get(i).getNoticeDescription(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.web_notice.setText(Html.fromHtml(searchnotice.get(i).getNoticeDescription()));
            }

            // Concatenating with an empty string turns the value into text, so a null time is
            // shown as "null".
            holder.tv_time.setText("" + searchnotice.get(i).getNoticeTime());
            holder.tv_view_more.setText(preferenceManager.getJSONKeyStringObject("view_more"));
            holder.tv_title.setText("" + searchnotice.get(i).getNoticeTitle());
            // Unread notices get a bold title in the primary colour, and read ones a normal grey
            // title. Both branches set both properties because a holder is reused for other
            // notices.
            if (searchnotice.get(i).isReadStatus()) {
                holder.tv_title.setTypeface(null, Typeface.NORMAL);
                holder.tv_title.setTextColor(ContextCompat.getColor(context, R.color.grey_60));

            } else {
                holder.tv_title.setTypeface(null, Typeface.BOLD);
                holder.tv_title.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));

            }
            holder.web_notice.setOnClickListener(view -> {
                if (onLoadMoreListener != null) {
                    onLoadMoreListener.onLoadMore(searchnotice.get(i), i);
                }
            });

            // The row shows only when the trimmed path is longer than two characters. "a.b" shows
            // it, while " ab " trims to "ab" and hides it.
            if (searchnotice.get(i).getNoticeAttachment() != null && searchnotice.get(i).getNoticeAttachment().trim().length() > 2) {
                holder.llAttachment.setVisibility(View.VISIBLE);
            } else {
                holder.llAttachment.setVisibility(View.GONE);
            }
            // The first matching text in this order picks the icon. The match can be anywhere in
            // the value, so "a.pdf.zip" gets the PDF icon, and ".docx", ".pptx" and ".xlsx"
            // already match their shorter forms. A notice without an attachment keeps its hidden row.
            if (searchnotice.get(i).getNoticeAttachment() == null) {
                holder.llAttachment.setVisibility(View.GONE);
            } else if (searchnotice.get(i).getNoticeAttachment().contains(".pdf")) {
                holder.imgAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.pdf));
            } else if (
                    searchnotice.get(i).getNoticeAttachment().contains(".doc") || searchnotice.get(i).getNoticeAttachment().contains(".docx")) {
                holder.imgAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.doc));
            } else if (
                    searchnotice.get(i).getNoticeAttachment().contains(".ppt") || searchnotice.get(i).getNoticeAttachment().contains(".pptx")) {
                holder.imgAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ppt));
            } else if (
                    searchnotice.get(i).getNoticeAttachment().contains(".xls")
                            || searchnotice.get(i).getNoticeAttachment().contains(".xlsx")
                            || searchnotice.get(i).getNoticeAttachment().contains(".csv")) {
                holder.imgAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.xls));
            } else if (searchnotice.get(i).getNoticeAttachment().contains(".jpg") || searchnotice.get(i).getNoticeAttachment().contains(".jpeg")) {
                holder.imgAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.jpg));
            } else if (searchnotice.get(i).getNoticeAttachment().contains(".png")) {
                holder.imgAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.png));
            } else if (searchnotice.get(i).getNoticeAttachment().contains(".zip")) {
                holder.imgAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.zip));
            } else {
                holder.imgAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.document_new));
            }
            holder.viewAttachment.setOnClickListener(view -> {
                String fileUploadPath = searchnotice.get(i).getNoticeAttachment();
                // This check uses the lowercased path and no dot, so "photo.JPG" opens in the
                // image dialog. The icon chain above matches the case as written.
                if (fileUploadPath.toLowerCase().contains("jpg") || fileUploadPath.toLowerCase().contains("jpeg") || fileUploadPath.toLowerCase().contains("png")) {
                    // Shown as a dialog through the FragmentManager given to the constructor,
                    // under the tag dialogPop.
                    ImageViewFragment imageViewFragment = new ImageViewFragment(fileUploadPath, false, true);
                    imageViewFragment.show(fragmentManager, "dialogPop");
                } else {
                    openFile(fileUploadPath);
                }

            });
        } else if (viewHolder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) viewHolder;
            // Loading rows carry no data, and their spinner runs with no end.
            loadingViewHolder.progressBar.setIndeterminate(true);
        }
    }

    /**
     * Keeps the notices from allnotice whose title or description contains the query, and switches
     * between the list and the empty-state layout that is passed in.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void search(CharSequence constraint, LinearLayout layout, RecyclerView listView) {
        try {
            String charString = constraint.toString().trim();
            // A blank query brings back the full list object itself.
            if (charString.isEmpty()) {
                searchnotice = allnotice;
                listView.setVisibility(View.VISIBLE);
                layout.setVisibility(View.GONE);
            } else {
                List<NoticeBoardResponse.Notice> resultList = new ArrayList<>();
                boolean isFound = false;
                // Both sides are lowercased, so "meet" keeps a notice titled "Team Meeting".
                for (NoticeBoardResponse.Notice pstate : allnotice) {
                    if (pstate.getNoticeTitle().toLowerCase().contains(charString.toLowerCase()) ||
                            pstate.getNoticeDescription().toLowerCase().contains(charString.toLowerCase())) {
                        resultList.add(pstate);
                        isFound = true;
                    }
                }
                // When nothing matches, searchnotice stays as it was and only the empty-state
                // layout replaces the list.
                if (isFound) {
                    searchnotice = resultList;
                    listView.setVisibility(View.VISIBLE);
                    layout.setVisibility(View.GONE);
                } else {
                    listView.setVisibility(View.GONE);
                    layout.setVisibility(View.VISIBLE);
                }
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            // Any exception, such as a notice with a null title or description, is printed here.
            // The rest of the search is skipped and notifyDataSetChanged is not called.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null shown list counts as empty.
        return searchnotice == null ? 0 : searchnotice.size();
    }

    /**
     * With no listener set, taps on the card and the description do nothing.
     */
    public void setListener(NoticeboardListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }


    /**
     * ButterKnife.bind fills these fields through NoticeBoardAdapter$myHolder_ViewBinding, so they
     * must not be private.
     */
    @SuppressLint({"SetTextI18n", "ResourceType"})
    public static class myHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.carddata)
        public CardView carddata;
        @BindView(R.id.web_notice)
        public FincasysTextView web_notice;
        @BindView(R.id.tv_time)
        public TextView tv_time;
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.imgAttachment)
        public ImageView imgAttachment;
        @BindView(R.id.tv_view_more)
        public FincasysTextView tv_view_more;
        @BindView(R.id.llAttachment)
        public LinearLayout llAttachment;
        @BindView(R.id.viewAttachment)
        public TextView viewAttachment;


        public myHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds only the loading row's progress bar, which it finds directly by id.
     */
    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }

    /**
     * Starts an app to view the url, choosing the MIME type from the first extension text found in
     * it. If that start fails, it tries again with only the url, and if that fails too, it shows a
     * toast.
     */
    public void openFile(String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Pick the MIME type from the extension in the url,
            // so Android knows which application can open the file
            if (url.contains(".doc") || url.contains(".docx")) {
                // Word document
                intent.setDataAndType(uri, "application/msword");
            } else if (url.contains(".pdf")) {
                // PDF file
                intent.setDataAndType(uri, "application/pdf");
            } else if (url.contains(".ppt") || url.contains(".pptx")) {
                // Powerpoint file
                intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
            } else if (url.contains(".xls") || url.contains(".xlsx")
                    || url.contains(".csv")) {
                // Excel file
                intent.setDataAndType(uri, "application/vnd.ms-excel");
            } else if (url.contains(".zip") || url.contains(".rar")) {
                // Archive file
                intent.setDataAndType(uri, "application/zip");
            } else if (url.contains(".rtf")) {
                // RTF file
                intent.setDataAndType(uri, "application/rtf");
            } else if (url.contains(".wav") || url.contains(".mp3")) {
                // WAV audio file
                intent.setDataAndType(uri, "audio/x-wav");
            } else if (url.contains(".gif")) {
                // GIF file
                intent.setDataAndType(uri, "image/gif");
            } else if (url.contains(".jpg") || url.contains(".jpeg") || url.contains(".png")) {
                // Image file
                intent.setDataAndType(uri, "image/jpeg");
            } else if (url.contains(".txt")) {
                // Text file
                intent.setDataAndType(uri, "text/plain");
            } else if (url.contains(".3gp") || url.contains(".mpg") || url.contains(".mpeg") || url.contains(".mpe") || url.contains(".mp4") || url.contains(".avi")) {
                // Video files
                intent.setDataAndType(uri, "video/*");
            } else {
                // Unknown extension: Android shows all installed applications to choose from
                intent.setDataAndType(uri, "*/*");
            }

            // Android starts an activity from a context that is not an Activity only with this
            // flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // The retry sets no type and no NEW_TASK flag and lets Android resolve the url by
            // itself. For example, "a.pdf" with no PDF viewer installed ends up here, and if this
            // also fails the toast is shown.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
            } catch (Exception e1) {
                e1.printStackTrace();
                Tools.toast(context, "No any document viewer found", Toast.LENGTH_LONG);
            }
        }
    }

}
