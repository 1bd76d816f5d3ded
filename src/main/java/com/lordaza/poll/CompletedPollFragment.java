/*
 * Shows a list of polls fetched from the server, with a search box that filters it,
 * pull-to-refresh, and a way to open a poll's attachment in a web view screen. onViewCreated shows
 * the loader and hides the list, search bar and empty message. initCode then requests the list
 * using credentials read from PreferenceManager, and onResume requests it again. Each answer or
 * error is wrapped in a PollListResultRunnable and posted to the UI thread, but only while the
 * fragment is visible. Requests share one CompositeSubscription that onPause clears, and typed
 * search text goes to votingAdapter whenever that field is non-null.
 */
package com.lordaza.poll;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordaza.R;
import com.lordaza.dailyNews.WebViewActivity;
import com.lordaza.network.RestCall;
import com.lordaza.network.RestClient;
import com.lordaza.networkResponce.VotingListResponse;
import com.lordaza.utils.PreferenceManager;
import com.lordaza.utils.Tools;
import com.lordaza.utils.VariableBag;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;
import rx.schedulers.Schedulers;

public class CompletedPollFragment extends Fragment {
    @BindView(R.id.Re_Voting)
    public RecyclerView ReVoting;
    @BindView(R.id.lin_ps_load)
    public LinearLayout lin_ps_load;
    @BindView(R.id.noData)
    public TextView noData;
    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.relativeSearchCart)
    public RelativeLayout relativeSearchCart;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.imgClose)
    public ImageView imgClose;
    @BindView(R.id.imgIcon)
    public ImageView imgIcon;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rel_root)
    public RelativeLayout rel_root ;

    /**
     * This class reads this field but never assigns it. While it is null, the search watcher
     * neither filters nor shows the close icon.
     */
    PollingAdapter votingAdapter;
    /**
     * Created in onCreateView and again on each initCode. PollAttachmentClickListener also reads
     * it for its error toast text.
     */
    PreferenceManager preferenceManager;

    // The list requests in flight, released when the fragment pauses; onResume asks again.
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    // Loads the poll list from the server and hands the result to the UI thread
    private void initCode() {
        preferenceManager = new PreferenceManager(requireActivity());
        // A new service is built per request from the base URL, API key, user id and a password
        // that Tools.getCurrentPassword derives from society id, user id and the stored mobile.
        // The query sends society, user, unit, block, floor and language ids. Work runs on the io
        // scheduler and callbacks arrive on a new background thread, which is why both callbacks
        // below hop to the UI thread before touching views.
        subscriptions.add(RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(),
                        preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(),
                        Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId()
                                , preferenceManager.getKeyValueString(VariableBag.USER_Mobile)))
                .getVotingList("getVotingListNew", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId()
                        , preferenceManager.getUnitId(), preferenceManager.getBlockId(), preferenceManager.getFloorId(),
                        preferenceManager.getLanguageId()).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<VotingListResponse>() {
                    @Override
                    public final void onCompleted() {
                    }

                    @Override
                    public final void onError(Throwable error) {
                        // isVisible is only true while the fragment is added and shown, so
                        // requireActivity cannot throw here. An answer for a hidden or detached
                        // fragment is dropped.
                        if (CompletedPollFragment.this.isVisible()) {
                            // The third argument tells PollListResultRunnable which kind of result
                            // it carries: 2 with the Throwable here, 1 with the response in
                            // onNext.
                            CompletedPollFragment.this.requireActivity().runOnUiThread(new PollListResultRunnable(CompletedPollFragment.this, error, 2));
                        }
                    }

                    @Override
                    public final void onNext(VotingListResponse votingListResponse) {
                        if (CompletedPollFragment.this.isVisible()) {
                            CompletedPollFragment.this.requireActivity().runOnUiThread(new PollListResultRunnable(CompletedPollFragment.this, votingListResponse, 1));
                        }
                    }
                }));
    }

    /**
     * Clearing the search text first fires the text watcher with count 0, so an existing adapter
     * is re-searched with empty text before the reload replaces the list.
     */
    private void refreshPoll() {
        swipeRefreshLayout.setRefreshing(true);
        etSearch.getText().clear();
        Tools.hideSoftKeyboard(requireActivity());
        imgClose.setVisibility(View.GONE);
        initCode();
    }



    /**
     * The default factory's ViewModels get empty creation extras, so they receive none of this
     * fragment's arguments or saved-state owner through them.
     */
    @Override
    @NotNull
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @OnClick(R.id.imgClose)
    public void imgClose() {
        // setText("") also fires onTextChanged with count 0, which re-runs the adapter search on
        // empty text. The explicit hide below still covers a null adapter.
        etSearch.setText("");
        imgClose.setVisibility(View.GONE);
        Tools.hideSoftKeyboard(requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_completed_poll, viewGroup, false);
        // Binding must come before any field use, and preferenceManager is set here because
        // onViewCreated reads its JSON strings before any request runs.
        ButterKnife.bind(this, view);
        preferenceManager = new PreferenceManager(requireActivity());
        Tools.displayImage(
                getContext(),
                imgIcon,
                preferenceManager.getNoDataIcon());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the filter on every return to the screen, through the same text-watcher path as
        // imgClose, before the list is reloaded.
        etSearch.setText("");

        imgClose.setVisibility(View.GONE);
        // On first display this is a second request, beside the one that onViewCreated posts.
        initCode();


    }

    @Override
    public void onPause() {
        super.onPause();
        // clear unsubscribes every pending request but, unlike unsubscribe, leaves the composite
        // usable for the adds made by the next onResume.
        subscriptions.clear();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Hint and empty-list text come from localized strings that PreferenceManager looks up by
        // key.
        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search_poll"));
        noData.setText(preferenceManager.getJSONKeyStringObject("no_data"));

        etSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (votingAdapter != null) {
                    imgClose.setVisibility(View.VISIBLE);
                    // The adapter also gets the empty-message layout and the list, so it can
                    // switch between them when nothing matches.
                    votingAdapter.search(charSequence, CompletedPollFragment.this.linLayNoData, CompletedPollFragment.this.ReVoting);
                }
                // count is the number of characters just inserted, so any pure deletion hides the
                // close icon, not only clearing the field.
                if (count < 1) {
                    imgClose.setVisibility(View.GONE);
                }
            }
        });

        ReVoting.setLayoutManager(new LinearLayoutManager(requireActivity()));

        //Refresh layout
        swipeRefreshLayout.setOnRefreshListener(new PollRefreshListener(this, 1));

        // Initial state until the first result arrives: only the loader is visible.
        lin_ps_load.setVisibility(View.VISIBLE);
        ReVoting.setVisibility(View.GONE);
        relativeSearchCart.setVisibility(View.GONE);
        linLayNoData.setVisibility(View.GONE);

        // Started once the fragment shows, as an answer that comes while it is not yet visible is
        // dropped.
        view.post(this::initCode);

        ReVoting.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires on every scroll-state change, including when scrolling stops, so the
                // keyboard is dismissed whenever the user touches the list.
                Tools.hideSoftKeyboard(CompletedPollFragment.this.requireActivity(), rel_root);

            }
        });


    }

    /**
     * Lets code holding only a fragment reference run the private refreshPoll.
     */
    public static void refreshPollStatic(CompletedPollFragment fragment) {
        fragment.refreshPoll();
    }

    /**
     * urlDoc is what the web view loads and isWebsite says how. PollAttachmentClickListener passes
     * the attachment URL with true for .txt files, and iframe HTML with false for Office files.
     * url goes through as the download link and PollAttachment as the document name.
     */
    public void openFile(String url, String PollAttachment, String urlDoc, Boolean isWebsite) {
        Intent intent = new Intent(
                getContext(),
                WebViewActivity.class);
        intent.putExtra("WEBURL", urlDoc);
        intent.putExtra("ISWEBSITE", isWebsite);
        intent.putExtra("DOCNAME", PollAttachment);
        intent.putExtra("DOWNLOADURL", url);
        startActivity(intent);

    }
}
