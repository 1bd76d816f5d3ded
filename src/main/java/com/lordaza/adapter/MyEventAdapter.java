package com.lordaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lordaza.R;
import com.lordaza.networkResponce.MyEventResponse;

import java.util.List;

/**
 * The user's bookings: event, day and persons. A tap hands the booking to MyEventInterface.
 */
public class MyEventAdapter extends RecyclerView.Adapter<TwoLineAdapter.Holder> {

    public interface MyEventInterface {
        void onEventClick(MyEventResponse.Event event);
    }

    private final Context context;
    private final List<MyEventResponse.Event> events;
    private MyEventInterface myEventInterface;

    public MyEventAdapter(Context context, List<MyEventResponse.Event> events) {
        this.context = context;
        this.events = events;
    }

    public void SetUpInterface(MyEventInterface myEventInterface) {
        this.myEventInterface = myEventInterface;
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    @NonNull
    @Override
    public TwoLineAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TwoLineAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_two_line, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TwoLineAdapter.Holder holder, int position) {
        MyEventResponse.Event event = events.get(position);
        holder.tvTitle.setText(event.getEventTitle());
        holder.tvSubtitle.setText(event.getEventDayName() + " · " + event.getEventDate() + " · " + event.getTotalPerson());
        holder.itemView.setOnClickListener(v -> {
            if (myEventInterface != null) myEventInterface.onEventClick(event);
        });
    }
}
