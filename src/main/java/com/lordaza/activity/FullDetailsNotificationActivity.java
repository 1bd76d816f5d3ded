/*
 * Shows one notice-board entry fetched by id. onCreate builds the REST service from stored
 * credentials and, when the launching intent carries a NoticeBoardId extra, GetDetails requests
 * that notice on an IO thread and fills the card on the main thread. The notice body goes into a
 * WebView, and the time and title go through Html.fromHtml. The attachment row gets an icon chosen
 * by file-name substring and a click handler that hands the link to openFile. If the server marks
 * the notice as not to be shown, the screen opens DashBoardActivity instead and closes; back and
 * the toolbar up arrow both start a fresh dashboard task when Delegate.dashBoardActivity is null,
 * then finish.
 */
package com.lordaza.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordaza.R;
import com.lordaza.network.RestCall;
import com.lordaza.network.RestClient;
import com.lordaza.networkResponce.NoticeBoardResponse;
import com.lordaza.utils.Delegate;
import com.lordaza.utils.PreferenceManager;
import com.lordaza.utils.Tools;
import com.lordaza.utils.VariableBag;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Objects;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FullDetailsNotificationActivity extends AppCompatActivity {

    @BindView(R.id.imgAttachment)
    public ImageView imgAttachment;
    @BindView(R.id.llAttachment)
    public LinearLayout llAttachment;
    @BindView(R.id.card)
    public CardView card;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.web_notice)
    public WebView web_notice;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.viewAttachment)
    public TextView viewAttachment;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    /**
     * Id read from the launching intent's NoticeBoardId extra in onCreate; GetDetails sends it as
     * the last request argument, so it has to be set before GetDetails runs.
     */
    public String NoticeBoardId;
    public PreferenceManager preferenceManager;
    public Tools tools;
    /**
     * REST service created once in onCreate; GetDetails dereferences it, so GetDetails can only
     * run after onCreate has built it.
     */
    public RestCall call;

    @Override
    public void onBackPressed() {
        // A null Delegate.dashBoardActivity is treated as no dashboard being open, so a new
        // DashBoardActivity is started with NEW_TASK, CLEAR_TOP and CLEAR_TASK, which clears the
        // current task and makes the dashboard its root; the callVid extra is passed as the string
        // "10".
        if (Delegate.dashBoardActivity == null) {
            Intent intent = new Intent(FullDetailsNotificationActivity.this, DashBoardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("callVid", "10");
            startActivity(intent);
        }
        // Runs in both cases, so this screen closes on back whether or not a dashboard was
        // started.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_details_notification);
        ButterKnife.bind(this);
        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);
        setSupportActionBar(toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("notice_board"));
        // The password handed to the REST client is recomputed by Tools.getCurrentPassword from
        // the stored society id, user id and mobile number each time the screen is created.
        String password = Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile));
        // The service carries the base URL, API key, user id and that password; it is built before
        // the extras are read because GetDetails uses it straight away.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), password);
        Bundle bundle = getIntent().getExtras();
        // Without the NoticeBoardId extra no request is made and the card keeps whatever state the
        // layout gives it.
        if ((bundle != null && bundle.getString("NoticeBoardId") != null)) {
            NoticeBoardId = bundle.getString("NoticeBoardId");
            GetDetails();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow repeats the back-press logic: restart the dashboard if Delegate records
        // none, then finish. The item is still passed to the superclass, and its result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            if (Delegate.dashBoardActivity == null) {
                Intent intent = new Intent(FullDetailsNotificationActivity.this, DashBoardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("callVid", "10");
                startActivity(intent);
            }
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void GetDetails() {
        // The loading indicator started here is stopped in both onError and onNext.
        tools.showLoading();
        // The request carries the unit, user, floor, block, society and language ids from
        // preferences plus NoticeBoardId. It is subscribed on Schedulers.io() and delivered on the
        // Android main thread, so the runOnUiThread blocks below run their code directly.
        call.getNoticeSingle("getNoticeSingle", preferenceManager.getUnitId(), preferenceManager.getRegisteredUserId(), preferenceManager.getFloorId(), preferenceManager.getBlockId(), preferenceManager.getSocietyId(), preferenceManager.getLanguageId(), NoticeBoardId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<NoticeBoardResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed request only stops the loading indicator; no message is shown and the
                // screen stays as laid out.
                runOnUiThread(() -> {
                    tools.stopLoading();
                });
            }

            @Override
            public void onNext(NoticeBoardResponse response) {
                // Only the first notice in the list is ever used.
                runOnUiThread(() -> {
                    tools.stopLoading();
                    // Any status other than VariableBag.SUCCESS_CODE, compared ignoring case,
                    // leaves the screen untouched once loading stops.
                    if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                        // isShow_this_notice on the first entry decides between rendering the
                        // notice here and redirecting to the dashboard in the else branch.
                        if (response.getNotice().get(0).isShow_this_notice()) {
                            card.setVisibility(View.VISIBLE);
                            List<NoticeBoardResponse.Notice> mainList = response.getNotice();
                            try{
                                // The server's message goes back to the caller as the message
                                // extra with RESULT_OK; this only matters when the screen was
                                // started for a result.
                                Intent intent = new Intent();
                                intent.putExtra("message", response.getMessage());
                                setResult(Activity.RESULT_OK, intent);
                            }catch (Exception e){

                            }

                            // JavaScript is switched on before the description is loaded, so
                            // scripts inside the notice HTML can run.
                            web_notice.getSettings().setJavaScriptEnabled(true);
                            // Both branches load the body the same way; they differ only in using
                            // the flag-taking Html.fromHtml, available from API 24, versus the
                            // older one-argument form.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                try {
                                    // loadData receives percent-encoded HTML. URLEncoder writes
                                    // spaces as '+', and replaceAll turns them back into spaces
                                    // while literal plus signs stay as %2B; for example "a b+c"
                                    // becomes "a+b%2Bc" and then "a b%2Bc".
                                    web_notice.loadData(URLEncoder.encode(mainList.get(0).getNoticeDescription(), "utf-8").replaceAll("\\+", " "), "text/html; charset=UTF-8", "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                tv_time.setText(Html.fromHtml(mainList.get(0).getNoticeTime(), Html.FROM_HTML_MODE_COMPACT));
                                tv_title.setText(Html.fromHtml(mainList.get(0).getNoticeTitle(), Html.FROM_HTML_MODE_COMPACT));
                            } else {
                                try {
                                    web_notice.loadData(URLEncoder.encode(mainList.get(0).getNoticeDescription(), "utf-8").replaceAll("\\+", " "), "text/html; charset=UTF-8", "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                tv_time.setText(Html.fromHtml(mainList.get(0).getNoticeTime()));
                                tv_title.setText(Html.fromHtml(mainList.get(0).getNoticeTitle()));

                            }

                            // The row is hidden when the attachment is null or has two or fewer
                            // characters after trimming, such as an empty or blank string, and
                            // shown otherwise.
                            if (mainList.get(0).getNoticeAttachment() == null ||
                                    mainList.get(0).getNoticeAttachment().trim().length() <= 2) {
                                llAttachment.setVisibility(View.GONE);
                            } else {
                                llAttachment.setVisibility(View.VISIBLE);
                            }

                            // Icons are picked by substring, not by suffix, and the first match
                            // wins. For example, "report.pdf.zip" gets the pdf icon. A notice
                            // without an attachment keeps its hidden row as it is.
                            if (mainList.get(0).getNoticeAttachment() == null) {
                                llAttachment.setVisibility(View.GONE);
                            } else if (mainList.get(0).getNoticeAttachment().contains(".pdf")) {
                                imgAttachment.setImageDrawable(ContextCompat.getDrawable(FullDetailsNotificationActivity.this, R.drawable.pdf));
                            } else if (mainList.get(0).getNoticeAttachment().contains(".doc") || mainList.get(0).getNoticeAttachment().contains(".docx")) {
                                imgAttachment.setImageDrawable(ContextCompat.getDrawable(FullDetailsNotificationActivity.this, R.drawable.doc));
                            } else if (mainList.get(0).getNoticeAttachment().contains(".ppt") || mainList.get(0).getNoticeAttachment().contains(".pptx")) {
                                imgAttachment.setImageDrawable(ContextCompat.getDrawable(FullDetailsNotificationActivity.this, R.drawable.ppt));
                            } else if (mainList.get(0).getNoticeAttachment().contains(".xls") || mainList.get(0).getNoticeAttachment().contains(".xlsx") || mainList.get(0).getNoticeAttachment().contains(".csv")) {
                                imgAttachment.setImageDrawable(ContextCompat.getDrawable(FullDetailsNotificationActivity.this, R.drawable.xls));
                            } else if (mainList.get(0).getNoticeAttachment().contains(".jpg") || mainList.get(0).getNoticeAttachment().contains(".jpeg")) {
                                imgAttachment.setImageDrawable(ContextCompat.getDrawable(FullDetailsNotificationActivity.this, R.drawable.jpg));
                            } else if (mainList.get(0).getNoticeAttachment().contains(".png")) {
                                imgAttachment.setImageDrawable(ContextCompat.getDrawable(FullDetailsNotificationActivity.this, R.drawable.png));
                            } else if (mainList.get(0).getNoticeAttachment().contains(".zip")) {
                                imgAttachment.setImageDrawable(ContextCompat.getDrawable(FullDetailsNotificationActivity.this, R.drawable.zip));
                            } else {
                                imgAttachment.setImageDrawable(ContextCompat.getDrawable(FullDetailsNotificationActivity.this, R.drawable.document_new));
                            }

                            // The link is captured when the response arrives, so a later tap on
                            // viewAttachment opens the value from this response.
                            String noticeAttachment = mainList.get(0).getNoticeAttachment();
                            viewAttachment.setOnClickListener(view -> openFile(noticeAttachment));
                        } else {
                           // When the notice is not to be shown, the dashboard opens with the
                           // AnnouncementFragment extra and this screen closes; unlike
                           // onBackPressed, no task flags are set.
                           Intent intent=new Intent(FullDetailsNotificationActivity.this, DashBoardActivity.class);
                           intent.putExtra("AnnouncementFragment","AnnouncementFragment");
                            startActivity(intent);
                            finish();

                        }
                    }

                });

            }
        });
    }

    /**
     * Opens pathDoc in an external viewer. The MIME type is picked by substring in the order
     * written, and the first match wins, before ACTION_VIEW is fired. If that throws, a second
     * intent with the bare URI and no type is tried, and only if that also throws is a toast
     * shown.
     */
    public void openFile(String pathDoc) {
        try {
            Uri path = Uri.parse(pathDoc);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Here .doc is tested before .pdf, the reverse of the icon chain in GetDetails, so
            // "a.doc.pdf" gets the pdf icon but opens as application/msword.
            if (pathDoc.contains(".doc") || pathDoc.contains(".docx")) {
                // Word document
                intent.setDataAndType(path, "application/msword");
            } else if (pathDoc.contains(".pdf")) {
                // PDF file
                intent.setDataAndType(path, "application/pdf");
            } else if (pathDoc.contains(".ppt") || pathDoc.contains(".pptx")) {
                // Powerpoint file
                intent.setDataAndType(path, "application/vnd.ms-powerpoint");
            } else if (pathDoc.contains(".xls") || pathDoc.contains(".xlsx") || pathDoc.contains(".csv")) {
                // Excel file
                intent.setDataAndType(path, "application/vnd.ms-excel");
            } else if (pathDoc.contains(".zip") || pathDoc.contains(".rar")) {
                intent.setDataAndType(path, "application/zip");
            } else if (pathDoc.contains(".rtf")) {
                // RTF file
                intent.setDataAndType(path, "application/rtf");
            } else if (pathDoc.contains(".wav") || pathDoc.contains(".mp3")) {
                // WAV audio file
                intent.setDataAndType(path, "audio/x-wav");
            } else if (pathDoc.contains(".gif")) {
                // GIF file
                intent.setDataAndType(path, "image/gif");
            } else if (pathDoc.contains(".jpg") || pathDoc.contains(".jpeg") || pathDoc.contains(".png")) {
                // JPG file
                intent.setDataAndType(path, "image/jpeg");
            } else if (pathDoc.contains(".txt")) {
                // Text file
                intent.setDataAndType(path, "text/plain");
            } else if (pathDoc.contains(".3gp") || pathDoc.contains(".mpg") ||
                    pathDoc.contains(".mpeg") || pathDoc.contains(".mpe") || pathDoc.contains(".mp4") || pathDoc.contains(".avi")) {
                // Video files
                intent.setDataAndType(path, "video/*");
            } else {
                intent.setDataAndType(path, "*/*");
            }
            // NEW_TASK starts the viewer in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // The retry sets only the data, so the system resolves a viewer from the URI alone; it
            // also omits NEW_TASK.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(pathDoc));
                startActivity(intent);
            } catch (Exception e1) {
                e1.printStackTrace();
                // Shown only when both attempts throw; both exceptions are printed and not
                // rethrown.
                Tools.toast(this, "No any document viewer found", Toast.LENGTH_LONG);
            }
        }
    }
}
