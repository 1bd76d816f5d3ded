/*
 * Lists lost and found posts for the current society and user in a two-line list, with a button
 * that opens AddLostAndFoundActivity. onCreateView inflates the layout, creates the preferences
 * and the RestCall, and then calls callNetwork. callNetwork fetches on the io scheduler, turns
 * each item into a row on the main thread and passes the rows to show. Failures reach show with an
 * empty list, so they look the same as having no posts.
 */
package com.lordaza.loastandfound;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordaza.R;
import com.lordaza.adapter.TwoLineAdapter;
import com.lordaza.network.RestCall;
import com.lordaza.network.RestClient;
import com.lordaza.networkResponce.LostFoundResponse;
import com.lordaza.utils.PreferenceManager;
import com.lordaza.utils.VariableBag;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The society's lost and found items, newest first; the add button posts one.
 */
public class LostAndFoundFragment extends Fragment {
    public RecyclerView rvLostFound;
    public LinearLayout linLayNoData;
    public PreferenceManager preferenceManager;
    /**
     * Created in onCreateView, before the first callNetwork; callNetwork must not be called before
     * the view has been created.
     */
    RestCall call;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lost_and_found, container, false);
        preferenceManager = new PreferenceManager(requireContext());
        rvLostFound = view.findViewById(R.id.rvLostFound);
        linLayNoData = view.findViewById(R.id.linLayNoData);
        ((TextView) view.findViewById(R.id.tv_no_data)).setText(preferenceManager.getJSONKeyStringObject("no_data"));
        rvLostFound.setLayoutManager(new LinearLayoutManager(requireContext()));
        view.findViewById(R.id.fabAdd).setOnClickListener(v -> startActivity(new Intent(requireContext(), AddLostAndFoundActivity.class)));
        // The client is built before callNetwork runs on the next line, which depends on it.
        call = RestClient.createService(preferenceManager);
        callNetwork();
        return view;
    }

    // Loads the list again.
    public void callNetwork() {
        call.getLostFound("getLostFound", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    List<String[]> rows = new ArrayList<>();
                    // Status is compared case-sensitively here, unlike the winner screen. A reply
                    // whose status does not match still reaches show, with no rows.
                    if (VariableBag.SUCCESS_CODE.equals(response.getStatus())) {
                        for (LostFoundResponse.LostFound item : response.getLostFound()) {
                            // Type "1" picks the lost label. Any other value, null included, picks
                            // found. A lost item therefore reads as "<lost text>: item name" over
                            // "description · poster".
                            String kind = preferenceManager.getJSONKeyStringObject("1".equals(item.getType()) ? "lost" : "found");
                            rows.add(new String[]{kind + ": " + item.getItemName(), item.getDescription() + " · " + item.getPostedBy()});
                        }
                    }
                    show(rows);
                }, error -> show(new ArrayList<>()));
    }

    private void show(List<String[]> rows) {
        // Returns without drawing when the list field is unset.
        if (rvLostFound == null) return;
        rvLostFound.setAdapter(new TwoLineAdapter(rows));
        // Only the no-data panel's visibility changes here; the list stays visible even when it
        // has no rows.
        linLayNoData.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
