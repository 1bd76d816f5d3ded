/*
 * Runs the shared list screen: onViewReady finds the views of activity_list, labels them from
 * stored label keys and wires refresh and search. onResume then calls the subclass's load,
 * including on first start. A subclass's load passes a server call to request, which shows the
 * loader; on success it hands the answer to the subclass, which must fill the adapter and call
 * showList(true). act sends a change and reloads on success.
 */
package com.lordaza.baseclass;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.lordaza.R;
import com.lordaza.network.RestCall;
import com.lordaza.networkResponce.CommonResponse;
import com.lordaza.utils.FincasysEditText;
import com.lordaza.utils.Tools;
import com.lordaza.utils.VariableBag;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * A screen that lists what the server sends: toolbar, search box, pull-to-refresh list, loader and
 * no-data view. Subclasses load their list, fill their adapter and search it.
 */
public abstract class BaseListActivity extends BaseActivityClass {
    /**
     * Found by id in onViewReady instead of bound, so a subclass overriding getContentView must
     * keep all these ids or the lookups return null.
     */
    public Toolbar toolBar;
    public FincasysEditText etSearch;
    public SwipeRefreshLayout swipe;
    public RecyclerView recyList;
    public LinearLayout lin_ps_load;
    public RelativeLayout relNoData;
    public LinearLayout linLayNoData;
    public TextView tv_no_data;
    public ExtendedFloatingActionButton fabAdd;
    public RestCall call;

    @Override
    public int getContentView() {
        return R.layout.activity_list;
    }

    // The title's label key.
    protected abstract String titleKey();

    /**
     * Called on every resume and every pull. It should end in request so the loader and refresh
     * spinner are stopped.
     */
    protected abstract void load();

    // A list that searches shows the search box and filters its adapter here; the others show none.
    protected boolean searches() {
        return false;
    }

    /**
     * Receives every change of the search text, including the change back to empty.
     */
    protected void search(CharSequence text) {
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        toolBar = findViewById(R.id.toolBar);
        etSearch = findViewById(R.id.etSearch);
        swipe = findViewById(R.id.swipe);
        recyList = findViewById(R.id.recyList);
        lin_ps_load = findViewById(R.id.lin_ps_load);
        relNoData = findViewById(R.id.relNoData);
        linLayNoData = findViewById(R.id.linLayNoData);
        tv_no_data = findViewById(R.id.tv_no_data);
        fabAdd = findViewById(R.id.fabAdd);
        // Set here, before any load, since onResume's first load follows onViewReady.
        call = getCallSociety();
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // titleKey is a label key, looked up in the stored labels, not shown as is.
        getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject(titleKey()));
        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search"));
        etSearch.setVisibility(searches() ? View.VISIBLE : View.GONE);
        tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"));
        recyList.setLayoutManager(new LinearLayoutManager(this));
        swipe.setOnRefreshListener(this::load);
        // Added whether or not the box is shown. Text typed before the first adapter is set is
        // ignored.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (recyList.getAdapter() != null) {
                    // The adapters show or hide one of the two nested no-data views, so the other
                    // must be shown for theirs to show.
                    relNoData.setVisibility(View.VISIBLE);
                    linLayNoData.setVisibility(View.VISIBLE);
                    search(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    // The list loads each time the screen shows, so it follows what was changed elsewhere.
    @Override
    protected void onResume() {
        // onViewReady never loads, so this is also the first load; coming back from another screen
        // loads again.
        super.onResume();
        load();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onViewReady behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Loads a list: a success hands the answer on, anything else shows the no-data view.
    protected <T extends CommonResponse> void request(Observable<T> observable, Action1<T> onSuccess) {
        // The loader is shown here and hidden in both outcomes below, along with the refresh
        // spinner.
        lin_ps_load.setVisibility(View.VISIBLE);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            lin_ps_load.setVisibility(View.GONE);
            swipe.setRefreshing(false);
            // On success only onSuccess runs, so it must call showList itself; any other status
            // shows the no-data view. The comparison ignores case.
            if (VariableBag.SUCCESS_CODE.equalsIgnoreCase(response.getStatus())) {
                onSuccess.call(response);
            } else {
                showList(false);
            }
        }, error -> {
            lin_ps_load.setVisibility(View.GONE);
            swipe.setRefreshing(false);
            showList(false);
            // A failed request both shows the no-data view and toasts the connection message.
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
        });
    }

    // Sends an action: shows the server's message and, on success, loads the list again.
    protected void act(Observable<CommonResponse> observable) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            // The toast style follows the status, so the same message can appear as success or
            // error.
            Tools.toast(this, response.getMessage(), VariableBag.SUCCESS_CODE.equalsIgnoreCase(response.getStatus()) ? VariableBag.SUCCESS : VariableBag.ERROR);
            // Only a success reloads the list; a refusal leaves it as it was.
            if (VariableBag.SUCCESS_CODE.equalsIgnoreCase(response.getStatus())) load();
        }, error -> Tools.toast(this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR));
    }

    // Opens a file or link in an app that shows it.
    protected void openUrl(String url) {
        // Any exception, such as no app able to open the link or a null url, ends in a toast
        // instead of a crash.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("app_not_installed"), VariableBag.ERROR);
        }
    }

    /**
     * The list and both nested no-data layers move together: true shows only the list, and false
     * hides it and shows both layers.
     */
    protected void showList(boolean hasItems) {
        recyList.setVisibility(hasItems ? View.VISIBLE : View.GONE);
        relNoData.setVisibility(hasItems ? View.GONE : View.VISIBLE);
        linLayNoData.setVisibility(hasItems ? View.GONE : View.VISIBLE);
    }
}
