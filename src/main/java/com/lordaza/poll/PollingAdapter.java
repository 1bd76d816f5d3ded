/*
 * Feeds a RecyclerView with poll rows and filters them by question text. Two lists are kept:
 * allPolls is the full set from the last load, and shownPolls is what the rows show. updateData
 * resets both to the new list, and search rebuilds shownPolls from allPolls, so every search
 * starts from the full set. The attachment icon hands its poll to the PollInterFace set through
 * setPollInterFace.
 */
package com.lordaza.poll;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lordaza.R;
import com.lordaza.networkResponce.VotingListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The poll rows: question, description and dates, and the attachment, which opens through
 * PollInterFace. search narrows the rows by question.
 */
public class PollingAdapter extends RecyclerView.Adapter<PollingAdapter.PollHolder> {

    public interface PollInterFace {
        void click(VotingListResponse.Voting item);
    }

    private final Context context;
    private List<VotingListResponse.Voting> allPolls;
    private List<VotingListResponse.Voting> shownPolls;
    private PollInterFace pollInterFace;

    /**
     * Both lists point to the caller's list itself, not a copy, until a search replaces
     * shownPolls.
     */
    public PollingAdapter(Context context, List<VotingListResponse.Voting> polls) {
        this.context = context;
        this.allPolls = polls;
        this.shownPolls = polls;
    }

    public void setPollInterFace(PollInterFace pollInterFace) {
        this.pollInterFace = pollInterFace;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateData(List<VotingListResponse.Voting> polls) {
        this.allPolls = polls;
        this.shownPolls = polls;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void search(CharSequence query, LinearLayout noData, RecyclerView list) {
        // Query and question are both lower-cased, so "  Gym " finds "New gym hours?"; an empty
        // query matches every poll.
        String text = query.toString().trim().toLowerCase();
        List<VotingListResponse.Voting> found = new ArrayList<>();
        for (VotingListResponse.Voting poll : allPolls) {
            if (poll.getVotingQuestion().toLowerCase().contains(text)) found.add(poll);
        }
        shownPolls = found;
        // No match hides the list and shows the given no-data layout; any match does the reverse.
        list.setVisibility(found.isEmpty() ? View.GONE : View.VISIBLE);
        noData.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return shownPolls.size();
    }

    @NonNull
    @Override
    public PollHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PollHolder(LayoutInflater.from(context).inflate(R.layout.item_poll, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PollHolder holder, int position) {
        VotingListResponse.Voting poll = shownPolls.get(position);
        holder.tvQuestion.setText(poll.getVotingQuestion());
        holder.tvDescription.setText(poll.getVotingDescription());
        holder.tvDate.setText(poll.getVotingStartDate() + " - " + poll.getVotingEndDate());
        // An attachment that is null or only spaces counts as none and hides the icon.
        boolean hasAttachment = poll.getPollAttachment() != null && !poll.getPollAttachment().trim().isEmpty();
        holder.ivAttachment.setVisibility(hasAttachment ? View.VISIBLE : View.GONE);
        // The click reads pollInterFace when tapped, so a listener set after binding still gets
        // it; with none set, the tap does nothing.
        holder.ivAttachment.setOnClickListener(v -> {
            if (pollInterFace != null) pollInterFace.click(poll);
        });
    }

    public static class PollHolder extends RecyclerView.ViewHolder {
        public final TextView tvQuestion;
        public final TextView tvDescription;
        public final TextView tvDate;
        public final ImageView ivAttachment;

        public PollHolder(@NonNull View itemView) {
            super(itemView);
            tvQuestion = itemView.findViewById(R.id.tvQuestion);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            tvDate = itemView.findViewById(R.id.tvDate);
            ivAttachment = itemView.findViewById(R.id.ivAttachment);
        }
    }
}
