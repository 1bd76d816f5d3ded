/*
 * Shows the passes of one booking. onViewReady binds the views and titles the toolbar from the
 * "eventTitle" extra. It then requests the passes for the stored society and user and the
 * "eventAttendId" extra. A response goes on the main thread to EventDetailsResultRunnable with
 * code 10, and any error shows a toast. PassAdapter renders each pass as a two-line row.
 */
package com.lordaza.events;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordaza.R;
import com.lordaza.adapter.RowAdapter;
import com.lordaza.adapter.TwoLineAdapter;
import com.lordaza.baseclass.BaseActivityClass;
import com.lordaza.networkResponce.PassResponse;
import com.lordaza.utils.Tools;
import com.lordaza.utils.VariableBag;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The passes of one booking ("eventAttendId"); the answer is shown by EventDetailsResultRunnable.
 */
public class MyEventPassActivity extends BaseActivityClass {
    public LinearLayout lin_ps_load;
    public LinearLayout linLayBottom;
    public LinearLayout linNoPass;
    public RecyclerView rvPassList;
    public PassAdapter passAdapter;

    @Override
    public int getContentView() {
        return R.layout.activity_my_event_pass;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        lin_ps_load = findViewById(R.id.lin_ps_load);
        linLayBottom = findViewById(R.id.linLayBottom);
        linNoPass = findViewById(R.id.linNoPass);
        rvPassList = findViewById(R.id.rvPassList);
        Toolbar toolBar = findViewById(R.id.toolBar);
        // A missing extra gives a null title, so the toolbar shows none.
        toolBar.setTitle(intent.getStringExtra("eventTitle"));
        toolBar.setNavigationOnClickListener(v -> finish());
        rvPassList.setLayoutManager(new LinearLayoutManager(this));
        ((TextView) findViewById(R.id.tvNoPass)).setText(preferenceManager.getJSONKeyStringObject("no_data"));
        getCallSociety().getEventPasses("getEventPasses", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        intent.getStringExtra("eventAttendId"))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> new EventDetailsResultRunnable(this, response, 10).run(),
                        error -> Tools.toast(this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR));
    }

    /**
     * Pass rows: the pass number, and who it is for on which day.
     */
    public static class PassAdapter extends RowAdapter<PassResponse.Pass> {
        public PassAdapter(List<PassResponse.Pass> passes) {
            // RowAdapter keeps the list as rows, which onBindViewHolder reads by position.
            super(passes);
        }

        @Override
        public void onBindViewHolder(@NonNull TwoLineAdapter.Holder holder, int position) {
            holder.tvTitle.setText(rows.get(position).getPassNo());
            // Type and day are joined by a middle dot: type "Adult" and day "Day 1" give "Adult ·
            // Day 1".
            holder.tvSubtitle.setText(rows.get(position).getPassType() + " · " + rows.get(position).getEventDayName());
        }
    }
}
