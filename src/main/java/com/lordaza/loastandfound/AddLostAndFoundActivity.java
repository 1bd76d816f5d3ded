/*
 * Lets the user report an item as lost or found. They switch on one of two toggles, enter an item
 * name and a description, optionally attach one photo taken or picked through ClickImageActivity,
 * and submit. Submitting runs Saripaar validation. On success the text fields and stored
 * preference values become multipart text parts, a compressed image part is added when a photo was
 * picked, and everything goes to an UploadLostFound task before the screen closes. The state
 * shared across these steps is `type`, `flgPic` and `filePathstemp`, and the notification builder
 * and manager are handed to the upload task.
 */
package com.lordaza.loastandfound;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordaza.R;
import com.lordaza.activity.ClickImageActivity;
import com.lordaza.askPermission.PermissionHandler;
import com.lordaza.askPermission.Permissions;
import com.lordaza.network.RestCall;
import com.lordaza.network.RestClient;
import com.lordaza.utils.PreferenceManager;
import com.lordaza.utils.Tools;
import com.lordaza.utils.UploadLostFound;
import com.lordaza.utils.VariableBag;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddLostAndFoundActivity extends AppCompatActivity implements Validator.ValidationListener {
    public PreferenceManager preferenceManager;
    @BindView(R.id.addlostandfound_iv_add_pic)
    public PorterShapeImageView iv_add_pic;
    @BindView(R.id.addlostandfound_et_what)
    @NotEmpty
    public EditText et_what;
    @BindView(R.id.addlostandfound_et_where)
    @NotEmpty
    public EditText et_where;
    @BindView(R.id.addlostandfound_btn_sub_mit)
    public Button btn_sub_mit;
    @BindView(R.id.addlostandfound_tvLost)
    public TextView tvLost;
    @BindView(R.id.addlostandfound_tvFound)
    public TextView addlostandfound_tvFound;
    @BindView(R.id.addlostandfound_tvOR)
    public TextView addlostandfound_tvOR;
    @BindView(R.id.addlostandfound_llDetails)
    public LinearLayout addlostandfound_llDetails;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    /**
     * Notification id for the upload progress notification. It is fixed, so a second upload
     * replaces the first one's notification instead of adding another.
     */
    public int id = 1;
    public RestCall call;
    public Tools tools;
    /**
     * Holds the path of the picked photo. It is cleared before each picker launch and holds
     * exactly one entry after a successful result. Only index 0 is ever uploaded.
     */
    private final List<String> filePathstemp = new ArrayList<>();
    /**
     * "1" means lost, "0" means found, and null means neither toggle is active. It is sent as the
     * type form part, and submission is blocked while it is null.
     */
    private String type = null;
    public Validator validator;
    /**
     * Set true only by a successful photo result and never set back to false here. It decides
     * whether an image part and a progress notification are added on submit.
     */
    private boolean flgPic = false;
    public ActivityResultLauncher<Intent> waitResultForPhoto;
    /**
     * Created in onCreate and passed with mNotifyManager to UploadLostFound, so the task can
     * update the same notification.
     */
    private NotificationCompat.Builder mBuilder;
    private NotificationManager mNotifyManager;
    private NotificationReceiver nReceiver;

    public AddLostAndFoundActivity() {
    }

    /**
     * Cancels every notification this app has posted, the upload progress notification included.
     * It is reached only through NotificationReceiver.
     */
    private void killTasks() {
        mNotifyManager.cancelAll();
    }

    @OnClick(R.id.addlostandfound_iv_add_pic)
    public void addPic() {
        // The three labels come from localized preference keys. onPicOptionSelected compares the
        // chosen label against the same keys to find the branch.
        final CharSequence[] options = {preferenceManager.getJSONKeyStringObject("take_photo"),
                preferenceManager.getJSONKeyStringObject("choose_from_gallery"),
                preferenceManager.getJSONKeyStringObject("cancel")};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(preferenceManager.getJSONKeyStringObject("select_option"));
        builder.setItems(options, (dialog, item) -> onPicOptionSelected(options, dialog, item));
        builder.show();
    }

    /**
     * If two localized labels are equal, the earlier branch wins, because the checks run in order.
     */
    private void onPicOptionSelected(CharSequence[] options, DialogInterface dialog, int i) {
        if (options[i].equals(preferenceManager.getJSONKeyStringObject("take_photo"))) {
            // The camera path also asks for storage permissions. The picker launches only from
            // onGranted, so nothing opens while permission is refused.
            Permissions.check(this, new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    getString(R.string.camera_storege_per), null, new PermissionHandler() {
                        @Override
                        public void onGranted() {
                            dialog.dismiss();
                            // Cleared before launching, so a stale path cannot survive into the
                            // new pick.
                            filePathstemp.clear();
                            Intent intent = new Intent(AddLostAndFoundActivity.this, ClickImageActivity.class);
                            // The extras tell ClickImageActivity to return one image, with
                            // isGallery false selecting the camera branch.
                            intent.putExtra("picCount", 1);
                            intent.putExtra("isGallery", false);
                            waitResultForPhoto.launch(intent);
                        }
                    });
        } else if (options[i]
                .equals(preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
            Permissions.check(this, new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    getString(R.string.storege_per), null,
                    new PermissionHandler() {
                        @Override
                        public void onGranted() {
                            dialog.dismiss();
                            filePathstemp.clear();
                            Intent intent = new Intent(AddLostAndFoundActivity.this, ClickImageActivity.class);
                            intent.putExtra("picCount", 1);
                            // Same launch as the camera branch, except isGallery is true.
                            intent.putExtra("isGallery", true);
                            waitResultForPhoto.launch(intent);
                        }
                    });
        } else if (options[i].equals(preferenceManager.getJSONKeyStringObject("cancel"))) {
            dialog.dismiss();
        }
    }

    /**
     * Reads the path returned under "onPhotoTaken", stores it as the single entry and shows it in
     * the add-picture view.
     */
    private void onPhotoResult(ActivityResult result) {
        // A cancelled pick leaves the previous picture and flag untouched.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                String sFilePath = data.getStringExtra("onPhotoTaken");
                filePathstemp.clear();
                filePathstemp.add(sFilePath);
                // Always true right after the add, so the preview and flag update on every OK
                // result that carries data.
                if (filePathstemp.size() > 0) {
                    Tools.displayImageBanner(this, iv_add_pic, filePathstemp.get(0));
                    flgPic = true;
                }
            }
        }
    }

    /**
     * Static, so it touches no state of this activity, which has already finished when the upload
     * reports back. It reloads the list only if the visible fragment is a LostAndFoundFragment.
     * Any exception from that reload is printed rather than thrown.
     */
    private static void refreshLostFoundList(boolean networkHappen, String route) {
        Fragment visibleFragment = Tools.getVisibleFragment();
        if (visibleFragment != null) {
            try {
                if (visibleFragment instanceof LostAndFoundFragment) {
                    LostAndFoundFragment frag = (LostAndFoundFragment) visibleFragment;
                    frag.callNetwork();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_lost_and_found);
        ButterKnife.bind(this);
        // Installs a VM policy built with no checks enabled.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        preferenceManager = new PreferenceManager(this);
        setSupportActionBar(toolBar);
        // The REST service is built from the base URL, the API key, the user id and a password
        // derived from the society id, user id and mobile number. It is later passed to
        // UploadLostFound.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        tools = new Tools(this);
        // Must follow ButterKnife.bind and the PreferenceManager creation, because it writes
        // localized text into bound views.
        setData();
        validator = new Validator(this);
        validator.setValidationListener(this);

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // Submit starts enabled. onValidationSucceeded disables it once an upload begins.
        btn_sub_mit.setEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setTitle(Tools.capitalize(preferenceManager.getJSONKeyStringObject("lost_and_found_title")));

        mNotifyManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);
        // On API 26 and above, the channel created below carries high importance, red lights and
        // vibration. Older versions have no channels.
        mBuilder = new NotificationCompat.Builder(this, "payu_surepay_channel");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel("payu_surepay_channel", "NOTIFICATION_CHANNEL_NAME", importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            // The values are alternating off and on durations in milliseconds, starting with a 100
            // ms delay.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400});
            mBuilder.setChannelId("payu_surepay_channel");
            mNotifyManager.createNotificationChannel(notificationChannel);
        }
        String notificationListenerString = Settings.Secure.getString(
                getContentResolver(), "enabled_notification_listeners");
        String packageName = getPackageName();
        if (notificationListenerString == null
                || !notificationListenerString.contains(packageName)) {
        }

        // Lets another component of this app send a "REMOVED" command that clears this app's
        // notifications while the screen is open.
        nReceiver = new NotificationReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.exampleassociates.utils");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The not-exported flag keeps broadcasts from other apps from reaching this receiver.
            registerReceiver(nReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(nReceiver, filter);
        }

        // Registered in onCreate because a result launcher has to be registered before the
        // activity starts. Both picker branches launch through it.
        waitResultForPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onPhotoResult(result));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded so teardown works even if onCreate stopped before registering.
        if (nReceiver != null)
            unregisterReceiver(nReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This local `id` hides the notification-id field within this method.
        int id = item.getItemId();

        if (id == android.R.id.home) {
            Tools.hideSoftKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.addlostandfound_btn_sub_mit)
    public void btn_sub_mit() {
        // Triggers onValidationSucceeded or onValidationFailed, depending on the @NotEmpty checks.
        validator.validate();
    }

    /**
     * Inner class so it can call killTasks on the enclosing activity.
     */
    public class NotificationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast with no extras is ignored.
            Bundle extras = intent.getExtras();
            if (extras == null) return;
            String command = extras.getString("not_key");
            if (command != null) {
                // Only the exact, case-sensitive text "REMOVED" counts, after trimming. A value
                // like " REMOVED " therefore also clears notifications.
                if (command.trim().contentEquals("REMOVED")) {
                    killTasks();
                }
            }
        }
    }


    @Override
    public void onValidationSucceeded() {

        // Catches input that @NotEmpty lets through. For example, "   " trims to length 0 and gets
        // the error.
        if (et_what.getText().toString().isEmpty() || et_what.getText().toString().trim().length() <= 0) {
            et_what.setError(preferenceManager.getJSONKeyStringObject("Please_enter_valid_text"));
            return;
        }
        if (et_where.getText().toString().isEmpty() || et_where.getText().toString().trim().length() <= 0) {
            et_where.setError(preferenceManager.getJSONKeyStringObject("Please_enter_valid_text"));
            return;
        }
        // Reached only when neither the lost nor the found toggle is active.
        if (type == null) {
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("Please_select_lost_or_found"), Toast.LENGTH_LONG);
        } else {

            // Disabled so a second tap cannot start a duplicate upload before the screen finishes.
            btn_sub_mit.setEnabled(false);
            // The action name sent as the first text part tells the upload which operation to
            // perform.
            RequestBody result = RequestBody.create(MediaType.parse("text/plain"), "addLostFound");
            RequestBody memberId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());
            RequestBody item_name = RequestBody.create(MediaType.parse("text/plain"), et_what.getText().toString().trim());
            RequestBody description = RequestBody.create(MediaType.parse("text/plain"), et_where.getText().toString().trim());
            RequestBody block_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getBlockId());
            RequestBody type_ = RequestBody.create(MediaType.parse("text/plain"), type);
            RequestBody unit_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUnitId());
            RequestBody society_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
            // Joins the user name and company name with a hyphen. For example, "A" and "B" give
            // "A-B".
            RequestBody buildera = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUserName() + "-" + preferenceManager.getKeyValueString(VariableBag.Company_Name));
            RequestBody lang = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getLanguageId());
            MultipartBody.Part fileToUpload = null;

            //for image
            if (flgPic) {

                // Compresses the single stored path first. The compressed file's name becomes the
                // filename of the "lost_found_image" part.
                File sourceFile = new File(Tools.compressImage(this, filePathstemp.get(0)));
                RequestBody mFile = RequestBody.create(MediaType.parse("multipart/form-data"), sourceFile);
                fileToUpload = MultipartBody.Part.createFormData("lost_found_image", sourceFile.getName(), mFile);


                mBuilder.setContentTitle(preferenceManager.getJSONKeyStringObject("app"))
                        .setContentText(preferenceManager.getJSONKeyStringObject("lost_and_found_upload_progress"))
                        .setAutoCancel(false);
                // The third argument makes the bar indeterminate, so the 100/100 values are not
                // shown as a fraction.
                mBuilder.setProgress(100, 100, true);
                mBuilder.setLights(Color.RED, 1000, 300);
                mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                // Ongoing, so the user cannot swipe the notification away while the upload runs.
                // It uses the fixed id field.
                mBuilder.setOngoing(true);
                mBuilder.setSmallIcon(R.drawable.logo);
                // Issues the notification
                mNotifyManager.notify(id, mBuilder.build());
            }

            // Passes a null fileToUpload when no photo was picked. The cast is there because
            // execute() returns the task typed as its AsyncTask-style supertype.
            UploadLostFound uploadLostFound = (UploadLostFound) new UploadLostFound(result,
                    society_id,
                    memberId,
                    unit_id,
                    block_id,
                    item_name,
                    description,
                    type_,
                    buildera,
                    fileToUpload,
                    mBuilder,
                    mNotifyManager,
                    call, lang
            ).execute();
            // Routes the task's completion callback to the static refresh, because this activity
            // finishes on the next line.
            uploadLostFound.setUpInterface((networkHappen, route) -> refreshLostFoundList(networkHappen, route));
            // Closes the screen without waiting for the upload. The result shows only through the
            // notification and the list refresh.
            finish();
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each failed rule gets its own message, placed on the view that failed.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            // Display error messages
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else if (view instanceof Spinner) {
                ((TextView) ((Spinner) view).getSelectedView()).setError(
                        preferenceManager.getJSONKeyStringObject("please_select_category"));
            } else {
                // Views that are neither text fields nor spinners get a toast.
                Tools.toast(this, message, VariableBag.ERROR);
            }
        }
    }

    @OnClick(R.id.addlostandfound_tvLost)
    public void tvLost() {
        addlostandfound_llDetails.setVisibility(View.VISIBLE);
        // Requires the view to have a tag set before the first tap. Otherwise toString() has
        // nothing to work on.
        if (tvLost.getTag().toString().equalsIgnoreCase("0")) {
            tvLost.setTag("1");
            tvLost.setTextColor(Color.WHITE);
            tvLost.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_corner_red));

            // Selecting Lost sets type to "1" and resets Found to inactive. For example, Found
            // active, then a Lost tap, leaves type "1" with only Lost active.
            type = "1";

            addlostandfound_tvFound.setTag("0");
            addlostandfound_tvFound.setTextColor(ContextCompat.getColor(this, R.color.green_500));
            addlostandfound_tvFound.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_corner_green_alpha));
        } else {
            // Deselecting clears type, so submit stops with the select-lost-or-found toast until a
            // toggle is chosen again.
            tvLost.setTag("0");
            type = null;
            tvLost.setTextColor(ContextCompat.getColor(this, R.color.red_500));
            tvLost.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_corner_red_alpha));
        }

    }

    @OnClick(R.id.addlostandfound_tvFound)
    public void addlostandfound_tvFound() {
        addlostandfound_llDetails.setVisibility(View.VISIBLE);
        if (addlostandfound_tvFound.getTag().toString().equalsIgnoreCase("0")) {
            addlostandfound_tvFound.setTag("1");
            type = "0";
            addlostandfound_tvFound.setTextColor(Color.WHITE);
            addlostandfound_tvFound.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_corner_green));
            tvLost.setTag("0");
            tvLost.setTextColor(ContextCompat.getColor(this, R.color.red_500));
            tvLost.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_corner_red_alpha));
        } else {
            // Found is only being turned off here. Lost is already inactive, so only Found's look
            // changes.
            type = null;
            addlostandfound_tvFound.setTag("0");
            addlostandfound_tvFound.setTextColor(ContextCompat.getColor(this, R.color.green_500));
            addlostandfound_tvFound.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_corner_green_alpha));
        }
    }

    /**
     * Fills the button, toggle labels and field hints from localized preference keys. It runs
     * once, from onCreate.
     */
    private void setData() {
        btn_sub_mit.setText(preferenceManager.getJSONKeyStringObject("submit"));
        tvLost.setText(preferenceManager.getJSONKeyStringObject("lost"));
        addlostandfound_tvFound.setText(preferenceManager.getJSONKeyStringObject("found"));
        addlostandfound_tvOR.setText(preferenceManager.getJSONKeyStringObject("or"));
        et_what.setHint(preferenceManager.getJSONKeyStringObject("item_name"));
        et_where.setHint(preferenceManager.getJSONKeyStringObject("about_item"));

    }
}
