/*
 * Shows notices fetched from the server, either one notice in full with its attachment or a
 * filterable, searchable list. onCreateView binds the views and builds the REST client that every
 * request needs, so all later steps depend on it. onViewCreated sets labels from preference
 * strings and wires the search box, the date pickers and the result launcher. It then posts the
 * first request: GetDetails when a notice id was given, otherwise RecentDay. The list filter lives
 * in FilterType, fromDate and toDate, which the chip handlers set before calling Load. ps keeps
 * the tapped row so a reload after the details screen can keep it.
 */
package com.lordaza.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordaza.R;
import com.lordaza.activity.FullDetailsNotificationActivity;
import com.lordaza.adapter.NoticeBoardAdapter;
import com.lordaza.network.RestCall;
import com.lordaza.network.RestClient;
import com.lordaza.networkResponce.NoticeBoardResponse;
import com.lordaza.utils.FincasysEditText;
import com.lordaza.utils.FincasysTextView;
import com.lordaza.utils.OnSingleClickListener;
import com.lordaza.utils.PreferenceManager;
import com.lordaza.utils.Tools;
import com.lordaza.utils.VariableBag;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NoticeBoardFragment extends Fragment {

    @BindView(R.id.imgIcon)
    public ImageView imgIcon;

    @BindView(R.id.web_notice)
    public WebView web_notice;

    @BindView(R.id.recy_notice)
    public RecyclerView recy_notice;

    @BindView(R.id.iv_close)
    public ImageView iv_close;

    @BindView(R.id.tv_no_data)
    public TextView tv_no_data;

    @BindView(R.id.tv_title)
    public TextView tv_title;

    @BindView(R.id.tv_time)
    public TextView tv_time;

    @BindView(R.id.nestedScroll)
    public NestedScrollView card;

    @BindView(R.id.etv_serach)
    public FincasysEditText etv_serach;

    @BindView(R.id.lyt_last_month)
    public LinearLayout lyt_last_month;

    @BindView(R.id.txt_last_month)
    public FincasysTextView txt_last_month;

    @BindView(R.id.lyt_recent_days)
    public LinearLayout lyt_recent_days;

    @BindView(R.id.txt_recent_days)
    public FincasysTextView txt_recent_days;

    @BindView(R.id.lyt_this_month)
    public LinearLayout lyt_this_month;

    @BindView(R.id.txt_this_month)
    public FincasysTextView txt_this_month;

    @BindView(R.id.txt_custom)
    public FincasysTextView txt_custom;
    @BindView(R.id.lyt_custom)
    public LinearLayout lyt_custom;
    @BindView(R.id.from_date)
    public EditText from_date;

    @BindView(R.id.to_date)
    public EditText to_date;

    @BindView(R.id.lin_ps_load)
    public LinearLayout lin_ps_load;

    @BindView(R.id.lyt_from_to)
    public LinearLayout lyt_from_to;
    /**
     * REST service built in onCreateView from the stored base URL, API key, user id and a password
     * from Tools.getCurrentPassword. GetDetails and Load both use it, so neither may run before
     * onCreateView.
     */
    public RestCall call;
    public PreferenceManager preferenceManager;
    /**
     * Filter code sent to getNoticeFilter as a string: 0 recent days (the default), 1 this month,
     * 2 last month, 3 custom range. Only the four chip handlers change it.
     */
    public int FilterType = 0;
    /**
     * Notice to open in full. An empty id, as the no-argument constructor leaves it, makes the
     * first request load the list. Any other value goes to GetDetails.
     */
    public String NoticeBoardId = "";
    @BindView(R.id.pullToRefresh)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.llAttachment)
    public LinearLayout llAttachment;
    @BindView(R.id.viewAttachment)
    public TextView viewAttachment;
    @BindView(R.id.imgAttachment)
    public ImageView imgAttachment;

    @BindView(R.id.noticeFragRelativeSearchbar)
    public RelativeLayout noticeFragRelativeSearchbar;

    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;

    public Tools tools;

    NoticeBoardAdapter noticeBoardAdapter;
    /**
     * Last list received by Load; each successful reload replaces it rather than merging into it.
     */
    List<NoticeBoardResponse.Notice> noticeBoardList = new ArrayList<>();
    /**
     * Range for the custom filter, in the form getFormattedDateYMD returns. The preset filters set
     * both to an empty string; until a handler or picker runs they are null.
     */
    public String fromDate, toDate;
    /**
     * Adapter position of the last tapped notice, passed to updateDataPos when the details screen
     * returns RESULT_OK.
     */
    public int ps = 0;

    /**
     * Opens straight to one notice; the id is kept only in this field, not in an argument bundle.
     */
    public NoticeBoardFragment(String noticeBoardId) {
        NoticeBoardId = noticeBoardId;
    }

    /**
     * Leaves NoticeBoardId empty, so the fragment starts on the list with the recent-days filter.
     */
    public NoticeBoardFragment() {
    }

    /**
     * Returns an extras object with no entries, so a view model factory that asks this fragment
     * for its default extras gets nothing from it.
     */
    @Override
    @NotNull
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_notice_board, container, false);

        // Binds every @BindView field and the @OnClick handlers below to this root view; all later
        // view access depends on this step.
        ButterKnife.bind(this, rootView);
        tools= new Tools(getActivity());

        preferenceManager = new PreferenceManager(requireActivity());
        // Built again on each view creation from stored preferences. The password argument is
        // computed from the society id, the user id and the stored mobile number.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(),
                preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        return rootView;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Tools.displayImage(getContext(), imgIcon,
                preferenceManager.getNoDataIcon());
        tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"));
        etv_serach.setHint(preferenceManager.getJSONKeyStringObject("search"));
        etv_serach.addTextChangedListener(new TextWatcher() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Search runs only once the adapter holds items. Emptying the text hides the
                // close icon and shows the full list again; iv_close also reloads from the server.
                if (noticeBoardAdapter != null && noticeBoardAdapter.getItemCount() > 0) {
                    if (s.length() > 0) {
                        iv_close.setVisibility(View.VISIBLE);
                    } else iv_close.setVisibility(View.GONE);
                    noticeBoardAdapter.search(s, linLayNoData, recy_notice);
                } else iv_close.setVisibility(View.GONE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Starts in the loading state with the list hidden. Load, GetDetails or Custom later show
        // the list, the notice card or the no-data view in its place.
        lin_ps_load.setVisibility(View.VISIBLE);
        recy_notice.setVisibility(View.GONE);
        recy_notice.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A pull reloads with the current filter and dates and does not keep the tapped position.
        swipeRefreshLayout.setOnRefreshListener(() -> Load(false));

        txt_recent_days.setText(preferenceManager.getJSONKeyStringObject("recent_fifteen"));
        from_date.setHint(preferenceManager.getJSONKeyStringObject("from"));
        to_date.setHint(preferenceManager.getJSONKeyStringObject("to"));
        try {
            // Month names are read from index 1 to 12. For March, Calendar.MONTH is 2, so this
            // month reads monthList[3] and last month monthList[2]. January (0) wraps to
            // monthList[12] for last month, so the array needs at least 13 entries.
            String[] monthList = Tools.getStringArray(preferenceManager.getJSONKeyArrayObject("month_arry"));
            Date date = new Date();

            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int month = cal.get(Calendar.MONTH);
            if (monthList != null && monthList.length > 0) {
                txt_this_month.setText("" + monthList[month + 1]);

                if (month == 0) {
                    txt_last_month.setText("" + monthList[12]);
                } else {
                    txt_last_month.setText("" + monthList[month]);
                }
            }
        } catch (Exception e) {
            // Any failure here, such as a shorter array, is rethrown unchecked and ends
            // onViewCreated.
            throw new RuntimeException(e);
        }

        txt_custom.setText(preferenceManager.getJSONKeyStringObject("custom"));

        // A null id fails this check and goes to GetDetails. The first request starts once the
        // fragment shows, as an answer that comes while it is not yet visible is dropped.
        view.post(() -> {
            if (NoticeBoardId != null && NoticeBoardId.equalsIgnoreCase("")) {
                RecentDay();
            } else {
                GetDetails();
            }
        });
        // Clearing the text fires onTextChanged with an empty string first. That hides the icon
        // and, when the adapter holds items, resets its search; the list is then fetched again
        // from the server.
        iv_close.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                etv_serach.getText().clear();
                iv_close.setVisibility(View.GONE);
                Load(false);
            }
        });

        // Registered here so it exists before any list row can be tapped. The row listener set in
        // Load launches the details screen through it, and RESULT_OK reloads with isPos true so
        // updateDataPos can use ps.
        waitResultForRequest = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Any other result code, such as the user backing out, leaves the list as it
                    // is.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Load(true);
                    }
                });

        from_date.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                // Choosing a start date hides the this-month, recent-days and last-month chips.
                // The field shows the dialog's text, while fromDate keeps the getFormattedDateYMD
                // form that Load sends.
                DateSelectDialogFragment cdd_time = new DateSelectDialogFragment("", false, false, true,
                        data -> {
                            lyt_this_month.setVisibility(View.GONE);
                            lyt_recent_days.setVisibility(View.GONE);
                            lyt_last_month.setVisibility(View.GONE);
                            from_date.setText(data);
                            fromDate = Tools.getFormattedDateYMD(from_date.getText().toString());
                        });
                cdd_time.show(getChildFragmentManager(), "Select Date");
            }
        });

        to_date.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The start date, reformatted, goes to the dialog as its first argument;
                // requireNonNull throws if the field's text is null. Neither picker calls Load, so
                // the range is sent by the next Load call, such as a pull-to-refresh.
                String maxDate = Tools.getFormattedDateYMD(Objects.requireNonNull(from_date.getText()).toString());
                DateSelectDialogFragment cdd_time = new DateSelectDialogFragment(maxDate, false, false, true,
                        data -> {
                            to_date.setText(data);
                            toDate = Tools.getFormattedDateYMD(to_date.getText().toString());
                        });
                cdd_time.show(getChildFragmentManager(), "Select Date");
            }
        });

    }

    /**
     * Each preset handler styles its own chip as selected and the other three as unselected, sets
     * FilterType and hides the range row. It clears fromDate and toDate so no old range is sent,
     * then reloads.
     */
    @OnClick(R.id.lyt_this_month)
    public void ThisMonth() {
        FilterSeleted(lyt_this_month, txt_this_month);
        FilterUnSeleted(lyt_recent_days, txt_recent_days);
        FilterUnSeleted(lyt_last_month, txt_last_month);
        FilterUnSeleted(lyt_custom, txt_custom);
        FilterType = 1;
        lyt_from_to.setVisibility(View.GONE);
        fromDate = "";
        toDate = "";
        Load(false);
    }

    @OnClick(R.id.lyt_last_month)
    public void LastMonth() {
        FilterSeleted(lyt_last_month, txt_last_month);
        FilterUnSeleted(lyt_this_month, txt_this_month);
        FilterUnSeleted(lyt_recent_days, txt_recent_days);
        FilterUnSeleted(lyt_custom, txt_custom);
        FilterType = 2;
        lyt_from_to.setVisibility(View.GONE);
        fromDate = "";
        toDate = "";
        Load(false);
    }

    /**
     * Unlike the presets, Custom does not load. It empties both date fields, shows the range row
     * and the no-data view, and leaves fromDate and toDate unchanged until a date is picked.
     */
    @OnClick(R.id.lyt_custom)
    public void Custom() {
        from_date.setText("");
        to_date.setText("");
        FilterSeleted(lyt_custom, txt_custom);
        FilterUnSeleted(lyt_last_month, txt_last_month);
        FilterUnSeleted(lyt_this_month, txt_this_month);
        FilterUnSeleted(lyt_recent_days, txt_recent_days);
        FilterType = 3;
        lyt_from_to.setVisibility(View.VISIBLE);
        lin_ps_load.setVisibility(View.GONE);
        linLayNoData.setVisibility(View.VISIBLE);
        tv_no_data.setVisibility(View.VISIBLE);
        recy_notice.setVisibility(View.GONE);
    }

    /**
     * Filter 0 is also the first request when no notice id is set, and the fallback from
     * GetDetails.
     */
    @OnClick(R.id.lyt_recent_days)
    public void RecentDay() {
        FilterSeleted(lyt_recent_days, txt_recent_days);
        FilterUnSeleted(lyt_this_month, txt_this_month);
        FilterUnSeleted(lyt_last_month, txt_last_month);
        FilterUnSeleted(lyt_custom, txt_custom);
        FilterType = 0;
        lyt_from_to.setVisibility(View.GONE);
        fromDate = "";
        toDate = "";
        Load(false);
    }

    /**
     * requireContext throws if the fragment is detached, so both styling helpers may run only
     * while it is attached.
     */
    public void FilterSeleted(LinearLayout lay, FincasysTextView txt) {
        lay.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.capsule_shape_colorprimery));
        txt.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
    }

    public void FilterUnSeleted(LinearLayout lay, FincasysTextView txt) {
        lay.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.capsule_white_border));
        txt.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
    }

    // The single-notice request in flight, released when the view is destroyed.
    private Subscription detailsSubscription;

    /**
     * Cancels the single-notice request so its callbacks do not touch views after the view is
     * gone. Load keeps no subscription and relies on its isVisible checks instead.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (detailsSubscription != null) detailsSubscription.unsubscribe();
    }

    /**
     * Fetches one notice by NoticeBoardId. It observes on the main thread, so its callbacks touch
     * views directly.
     */
    public void GetDetails() {
        lin_ps_load.setVisibility(View.VISIBLE);
        Observable<NoticeBoardResponse> observable = call.getNoticeSingle("getNoticeSingle",
                preferenceManager.getUnitId(), preferenceManager.getRegisteredUserId(),
                preferenceManager.getFloorId(), preferenceManager.getBlockId(),
                preferenceManager.getSocietyId(), preferenceManager.getLanguageId(), NoticeBoardId);
        detailsSubscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NoticeBoardResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failed request hides the loading row and says so.
                    @Override
                    public void onError(Throwable e) {
                        lin_ps_load.setVisibility(View.GONE);
                        Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    }

                    @Override
                    public void onNext(NoticeBoardResponse response) {
                        // A status other than success leaves the loading row showing. Only the
                        // first notice in the response is read.
                        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            tools.stopLoading();
                            // When the server marks the notice as not to be shown, the fragment
                            // falls back to the recent-days list.
                            if (response.getNotice().get(0).isShow_this_notice()) {
                                card.setVisibility(View.VISIBLE);
                                lin_ps_load.setVisibility(View.GONE);
                                linLayNoData.setVisibility(View.GONE);
                                recy_notice.setVisibility(View.GONE);

                                List<NoticeBoardResponse.Notice> noticeBoardList = response.getNotice();

                                web_notice.getSettings().setJavaScriptEnabled(true);
                                // Both branches load the page the same way; they differ only in
                                // the Html.fromHtml overload, as the flag form needs API 24.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    try {
                                        // loadData takes percent-encoded text, and URLEncoder
                                        // turns spaces into '+', so each '+' is turned back into a
                                        // space. A real plus was already encoded as %2B and
                                        // survives. For 'a b+c' the encoder gives 'a+b%2Bc', which
                                        // becomes 'a b%2Bc'.
                                        web_notice.loadData(URLEncoder.encode(noticeBoardList.get(0).getNoticeDescription(), "utf-8").replaceAll("\\+", " "), "text/html; charset=UTF-8", "UTF-8");
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    // Time and title may carry HTML markup, which is rendered as
                                    // styled text rather than shown raw.
                                    tv_time.setText(Html.fromHtml(noticeBoardList.get(0).getNoticeTime(), Html.FROM_HTML_MODE_LEGACY));
                                    tv_title.setText(Html.fromHtml(noticeBoardList.get(0).getNoticeTitle(), Html.FROM_HTML_MODE_LEGACY));
                                } else {
                                    try {
                                        web_notice.loadData(URLEncoder.encode(noticeBoardList.get(0).getNoticeDescription(), "utf-8").replaceAll("\\+", " "), "text/html; charset=UTF-8", "UTF-8");
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    tv_time.setText(Html.fromHtml(noticeBoardList.get(0).getNoticeTime()));
                                    tv_title.setText(Html.fromHtml(noticeBoardList.get(0).getNoticeTitle()));
                                }

                                // The row shows only for a name longer than two characters after
                                // trimming. ' a ' stays hidden, yet the icon below is still chosen
                                // for it.
                                if (noticeBoardList.get(0).getNoticeAttachment() != null
                                        && noticeBoardList.get(0).getNoticeAttachment().trim().length() > 2) {
                                    llAttachment.setVisibility(View.VISIBLE);
                                } else llAttachment.setVisibility(View.GONE);
                                // The icon follows a case-sensitive suffix match; the first
                                // matching suffix wins and anything else gets the generic icon. A
                                // notice without an attachment keeps its hidden row.
                                if (noticeBoardList.get(0).getNoticeAttachment() == null) {
                                    llAttachment.setVisibility(View.GONE);
                                } else if (noticeBoardList.get(0).getNoticeAttachment().endsWith(".pdf")) {
                                    imgAttachment.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.pdf));
                                } else if (noticeBoardList.get(0).getNoticeAttachment().endsWith(".doc") ||
                                        noticeBoardList.get(0).getNoticeAttachment().endsWith(".docx")) {
                                    imgAttachment.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.doc));
                                } else if (noticeBoardList.get(0).getNoticeAttachment().endsWith(".ppt") ||
                                        noticeBoardList.get(0).getNoticeAttachment().endsWith(".pptx")) {
                                    imgAttachment.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ppt));
                                } else if (noticeBoardList.get(0).getNoticeAttachment().endsWith(".xls") ||
                                        noticeBoardList.get(0).getNoticeAttachment().endsWith(".xlsx") ||
                                        noticeBoardList.get(0).getNoticeAttachment().endsWith(".csv")) {
                                    imgAttachment.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.xls));
                                } else if (noticeBoardList.get(0).getNoticeAttachment().endsWith(".jpg") ||
                                        noticeBoardList.get(0).getNoticeAttachment().endsWith(".jpeg")) {
                                    imgAttachment.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.jpg));
                                } else if (noticeBoardList.get(0).getNoticeAttachment().endsWith(".png")) {
                                    imgAttachment.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.png));
                                } else if (noticeBoardList.get(0).getNoticeAttachment().endsWith(".zip")) {
                                    imgAttachment.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.zip));
                                } else {
                                    imgAttachment.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.document_new));
                                }
                                // The viewer choice lowercases the name and matches anywhere in
                                // it, while the icon match above is case-sensitive on the suffix.
                                // So 'photo.PNG' gets the generic icon yet opens in
                                // ImageViewFragment.
                                String url = noticeBoardList.get(0).getNoticeAttachment();
                                viewAttachment.setOnClickListener(view -> {
                                    if (url.toLowerCase().contains("jpg") || url.toLowerCase().contains("jpeg") || url.toLowerCase().contains("png"))
                                        new ImageViewFragment(url, false, true).
                                                show(getChildFragmentManager(), "dialogPop");
                                    else {
                                        openFile(url);
                                    }
                                });
                            } else RecentDay();
                        }
                    }
                });
    }

    /**
     * Fetches the list for FilterType, fromDate and toDate. With isPos true the adapter update
     * keeps ps, the row last opened; with false the data is plainly replaced.
     */
    final void Load(boolean isPos) {
        Observable<NoticeBoardResponse> observable = call.getNoticeBoard("getNoticeFilter",
                preferenceManager.getUnitId(), preferenceManager.getRegisteredUserId(),
                preferenceManager.getFloorId(), preferenceManager.getBlockId(),
                preferenceManager.getSocietyId(), preferenceManager.getLanguageId(), FilterType + "",
                fromDate, toDate);
        // Results arrive on a new thread, so each callback must move to the UI thread with
        // runOnUiThread before touching views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<NoticeBoardResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stops the refresh spinner and the loading row, and says so.
                        if (isVisible())
                            requireActivity().runOnUiThread(() -> {
                                swipeRefreshLayout.setRefreshing(false);
                                lin_ps_load.setVisibility(View.GONE);
                                Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                            });
                    }

                    @Override
                    public void onNext(NoticeBoardResponse response) {
                        // The spinner and loading row are reset only inside this guard, so a
                        // hidden fragment keeps them as they were.
                        if (isVisible()) {
                            requireActivity().runOnUiThread(() -> {
                                swipeRefreshLayout.setRefreshing(false);
                                // Success needs the status code and at least one notice. An empty
                                // or null list falls to the no-data view, as a failure status
                                // does.
                                if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)
                                        && response.getNotice() != null && response.getNotice().size() > 0) {
                                    lin_ps_load.setVisibility(View.GONE);
                                    linLayNoData.setVisibility(View.GONE);
                                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                                    card.setVisibility(View.GONE);
                                    recy_notice.setVisibility(View.VISIBLE);
                                    noticeFragRelativeSearchbar.setVisibility(View.VISIBLE);

                                    noticeBoardList = response.getNotice();
                                    // The adapter is created once and later fed new data, so the
                                    // RecyclerView keeps the same adapter across reloads.
                                    if (noticeBoardAdapter != null) {
                                        if (isPos)
                                            noticeBoardAdapter.updateDataPos(noticeBoardList, ps);
                                        else
                                            noticeBoardAdapter.updateData(noticeBoardList);
                                    } else {
                                        noticeBoardAdapter = new NoticeBoardAdapter(getActivity(), noticeBoardList, getChildFragmentManager());
                                        recy_notice.setAdapter(noticeBoardAdapter);
                                    }
                                    // The listener is set again after each load. A tap stores the
                                    // position and opens the notice; an OK result reloads keeping it.
                                    noticeBoardAdapter.setListener((response1, position) -> {
                                        ps = position;
                                        waitResultForRequest.launch(new Intent(getActivity(), FullDetailsNotificationActivity.class).putExtra("NoticeBoardId", response1.getNoticeBoardId()));
                                    });
                                } else {
                                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                                    lin_ps_load.setVisibility(View.GONE);
                                    linLayNoData.setVisibility(View.VISIBLE);
                                    tv_no_data.setVisibility(View.VISIBLE);
                                    recy_notice.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Opens an attachment in another app by guessing a MIME type from the URL. Matching is
     * case-sensitive and checks anywhere in the string, and the first match wins. 'report.docx'
     * contains '.doc' and gets application/msword, and 'a.doc.pdf' also lands there before the PDF
     * check.
     */
    public void openFile(String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (url.contains(".doc") || url.contains(".docx")) {
                // Word document
                intent.setDataAndType(uri, "application/msword");
            } else if (url.contains(".pdf")) {
                // PDF file
                intent.setDataAndType(uri, "application/pdf");
            } else if (url.contains(".ppt") || url.contains(".pptx")) {
                // Powerpoint file
                intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
            } else if (url.contains(".xls") || url.contains(".xlsx") || url.contains(".csv")) {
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
                // No known extension matched, so any app that can view the URI may answer.
                intent.setDataAndType(uri, "*/*");
            }
            // Starts the viewer in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // If the typed intent fails, for instance because no app handles that type, a second
            // try sends the URI with no type and no new-task flag. Only if that also fails is the
            // user told that no viewer was found.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
                Tools.toast(getActivity(), "No any document viewer found", 1);
            }
        }
    }

    /**
     * Result launcher set in onViewCreated and null until then. The list row listener launches the
     * details screen through it.
     */
    public ActivityResultLauncher<Intent> waitResultForRequest;
}
