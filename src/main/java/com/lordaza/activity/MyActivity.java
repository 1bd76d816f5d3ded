/*
 * Shows the signed-in user's activity log as a two-line list of title and time. onViewReady labels
 * the screen from stored label keys, wires the toolbar and pull-to-refresh, and calls load. load
 * asks the server in the background and hands the answer to show on the main thread, which decides
 * between the list and the no-data view. The clear button asks the server to empty the log and
 * then calls load again.
 */
package com.lordaza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordaza.R;
import com.lordaza.adapter.TwoLineAdapter;
import com.lordaza.baseclass.BaseActivityClass;
import com.lordaza.network.RestCall;
import com.lordaza.networkResponce.MyActivityResponse;
import com.lordaza.utils.Tools;
import com.lordaza.utils.VariableBag;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The user's activity log, with pull to refresh; the clear button empties it on the server.
 */
public class MyActivity extends BaseActivityClass {
    /**
     * Bound by ButterKnife in the base class's onCreate, so these are set before onViewReady runs
     * and can be used there.
     */
    @BindView(R.id.relLayData)
    public RelativeLayout relLayData;
    @BindView(R.id.progressActivity)
    public LinearLayout progressActivity;
    @BindView(R.id.rvMyActivity)
    public RecyclerView rvMyActivity;
    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.tv_no_data)
    public TextView tvNoData;
    @BindView(R.id.btnClearActivity)
    public Button btnClearActivity;
    @BindView(R.id.swipeActivity)
    public SwipeRefreshLayout swipeActivity;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    /**
     * Set in onViewReady before the first load; load and the clear button both use it.
     */
    RestCall call;

    @Override
    public int getContentView() {
        return R.layout.activity_my_activity;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        call = getCallSociety();
        setSupportActionBar(toolBar);
        getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("my_activity"));
        toolBar.setNavigationOnClickListener(v -> finish());
        tvNoData.setText(preferenceManager.getJSONKeyStringObject("no_data"));
        btnClearActivity.setText(preferenceManager.getJSONKeyStringObject("clear_activity"));
        rvMyActivity.setLayoutManager(new LinearLayoutManager(this));
        // A pull reruns load; show then stops the refresh spinner whether the request succeeded or
        // failed.
        swipeActivity.setOnRefreshListener(this::load);
        load();
    }

    /**
     * Any error becomes show(null), so a failed request ends with the loader hidden and the
     * no-data view shown, not a spinner left running.
     */
    void load() {
        progressActivity.setVisibility(View.VISIBLE);
        call.getMyActivity("getMyActivity", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::show, error -> show(null));
    }

    /**
     * Both the loader and the refresh spinner are stopped here, since show ends the first load and
     * every pull alike. A null response, or one whose status is not the success code, leaves rows
     * empty, so even a response carrying ten entries then shows the no-data view. The adapter is
     * replaced on every call, not updated.
     */
    private void show(MyActivityResponse response) {
        progressActivity.setVisibility(View.GONE);
        swipeActivity.setRefreshing(false);
        List<String[]> rows = new ArrayList<>();
        if (response != null && VariableBag.SUCCESS_CODE.equalsIgnoreCase(response.getStatus())) {
            for (MyActivityResponse.Activity activity : response.getActivity()) {
                // Each row is the pair TwoLineAdapter expects: index 0 is the title and index 1
                // the time.
                rows.add(new String[]{activity.getActivityTitle(), activity.getActivityTime()});
            }
        }
        rvMyActivity.setAdapter(new TwoLineAdapter(rows));
        relLayData.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
        linLayNoData.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The server's message is toasted and load runs again, so the list shows what the server now
     * holds. A network error only shows a toast and leaves the list as it was.
     */
    @OnClick(R.id.btnClearActivity)
    public void btnClearActivity() {
        call.clearMyActivity("clearMyActivity", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Tools.toast(this, response.getMessage(), VariableBag.SUCCESS);
                    load();
                }, error -> Tools.toast(this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR));
    }
}
