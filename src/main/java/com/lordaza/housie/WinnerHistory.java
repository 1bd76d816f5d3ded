/*
 * Shows the current society's housie winners in a two-line list. onViewReady sets the title and
 * empty-state text from preference strings and makes back close the screen. It then fires
 * getWinnerHistory on the io scheduler and delivers the reply on the main thread to show. Success
 * and failure both end in show, which hides the spinner and picks between the list and the no-data
 * panel.
 */
package com.lordaza.housie;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordaza.R;
import com.lordaza.adapter.TwoLineAdapter;
import com.lordaza.baseclass.BaseActivityClass;
import com.lordaza.networkResponce.WinnerHistoryResponse;
import com.lordaza.utils.VariableBag;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The winners of the society's housie games.
 */
public class WinnerHistory extends BaseActivityClass {
    @BindView(R.id.layoutData)
    public RecyclerView layoutData;
    @BindView(R.id.progressGameList)
    public ProgressBar progressGameList;
    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.tvhisotyTitle)
    public TextView tvhisotyTitle;
    @BindView(R.id.tv_no_Event)
    public TextView tv_no_Event;

    @Override
    public int getContentView() {
        return R.layout.activity_winner_history;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        tvhisotyTitle.setText(preferenceManager.getJSONKeyStringObject("winner_history"));
        tv_no_Event.setText(preferenceManager.getJSONKeyStringObject("no_data"));
        ivBack.setOnClickListener(v -> finish());
        layoutData.setLayoutManager(new LinearLayoutManager(this));
        // An error is passed on as show(null), so a failed request draws the same empty state as a
        // reply with no winners, and the spinner is never left running.
        getCallSociety().getWinnerHistory("getWinnerHistory", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::show, error -> show(null));
    }

    private void show(WinnerHistoryResponse response) {
        progressGameList.setVisibility(View.GONE);
        List<String[]> rows = new ArrayList<>();
        // Rows are built only when a reply exists and its status equals SUCCESS_CODE, ignoring
        // case; anything else leaves rows empty. Each winner gives the name as the first line and
        // "prize · date" as the second.
        if (response != null && VariableBag.SUCCESS_CODE.equalsIgnoreCase(response.getStatus())) {
            for (WinnerHistoryResponse.Winner winner : response.getWinner()) {
                rows.add(new String[]{winner.getWinnerName(), winner.getPrizeName() + " · " + winner.getGameDate()});
            }
        }
        // The adapter is set even when there are no rows. The two visibility lines below then make
        // exactly one of the list and the no-data panel visible.
        layoutData.setAdapter(new TwoLineAdapter(rows));
        layoutData.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
        linLayNoData.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
