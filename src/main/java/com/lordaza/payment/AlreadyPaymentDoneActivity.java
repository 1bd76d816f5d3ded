/*
 * Shows a form for recording a payment the user has already made outside the app, then uploads it
 * as a multipart request. The screen needs a serializable payload in the launching intent's
 * extras. That payload supplies the ids sent to the server and the total and minimum amounts the
 * entered value is checked against. The spinner position decides which reference fields show and
 * which are required. The save button runs the amount, date and type checks, then validationCall,
 * which calls callApi. An optional photo comes back from ClickImageActivity through
 * waitResultForPhoto and is compressed and attached only when flgPic is set.
 */
package com.lordaza.payment;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordaza.R;
import com.lordaza.activity.ClickImageActivity;
import com.lordaza.askPermission.PermissionHandler;
import com.lordaza.askPermission.Permissions;
import com.lordaza.fragment.DateSelectDialogFragment;
import com.lordaza.network.RestCall;
import com.lordaza.network.RestClient;
import com.lordaza.networkResponce.CommonResponse;
import com.lordaza.utils.OnSingleClickListener;
import com.lordaza.utils.PreferenceManager;
import com.lordaza.utils.Tools;
import com.lordaza.utils.VariableBag;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class AlreadyPaymentDoneActivity extends AppCompatActivity {

    @BindView(R.id.btnSavePaymentDetails)
    public Button btnSavePaymentDetails;
    @BindView(R.id.edtBankName)
    public EditText edtBankName;
    @BindView(R.id.edtChequeNo)
    public EditText edtChequeNo;
    @BindView(R.id.edtTransactionAmount)
    public EditText edtTransactionAmount;
    @BindView(R.id.edtTransactionDate)
    public EditText edtTransactionDate;
    @BindView(R.id.edtTransactionRemark)
    public EditText edtTransactionRemark;
    @BindView(R.id.llBank)
    public LinearLayout llBank;
    @BindView(R.id.llCheque)
    public LinearLayout llCheque;
    @BindView(R.id.spinnerTransactionType)
    public Spinner spinnerTransactionType;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    @BindView(R.id.tvBankName)
    public TextView tvBankName;
    @BindView(R.id.tvChequeNo)
    public TextView tvChequeNo;
    @BindView(R.id.tvMinimumAmountText)
    public TextView tvMinimumAmountText;
    @BindView(R.id.tvSelectTransactionPhoto)
    public TextView tvSelectTransactionPhoto;
    @BindView(R.id.tvTransactionAmount)
    public TextView tvTransactionAmount;
    @BindView(R.id.tvTransactionDate)
    public TextView tvTransactionDate;
    @BindView(R.id.tvTransactionRemark)
    public TextView tvTransactionRemark;
    @BindView(R.id.imgTransactionPhoto)
    public PorterShapeImageView imgTransactionPhoto;
    /**
     * Registered in onCreate and launched from both options of the photo dialog, so the result
     * callback is shared by camera and gallery picks.
     */
    public ActivityResultLauncher<Intent> waitResultForPhoto;
    public int id = 1;
    /**
     * Despite the name, this is set to the amount the user typed once the first amount check
     * passes. Nothing shown here reads it back.
     */
    public float minimumAmount;
    /**
     * Set only when a photo path has come back from the picker, and cleared whenever a new pick
     * starts. callApi attaches a file only while it is true.
     */
    private boolean flgPic = false;
    private final int PICK_IMAGE_MULTIPLE = 1;
    public String fileStr;
    /**
     * Builder and manager are set up in onCreate with a notification channel on Android 8 and
     * later. No notification is posted from the code shown.
     */
    private NotificationCompat.Builder mBuilder;
    private NotificationManager mNotifyManager;
    public PreferenceManager preferenceManager;
    public Tools tools;
    public RestCall restCall;
    /**
     * Registered in onCreate and unregistered in onDestroy. The null check there covers a destroy
     * before registration.
     */
    private NotificationReceiver nReceiver;
    /**
     * Kept so that a second tap or focus event can dismiss the open picker before creating a new
     * one.
     */
    public DateSelectDialogFragment dateSelectDialogFragment;
    /**
     * Read from the intent extras under "paymentPayload". It stays null when the extras are
     * missing, in which case onCreate finishes the screen.
     */
    public AlreadyPaymentDonePayload paymentPayload;
    /**
     * Holds at most one path, since each pick clears it before adding the returned path. Index 0
     * is the photo used for preview and upload.
     */
    public ArrayList<String> filePathstemp = new ArrayList<>();
    /**
     * Stays null unless a photo is compressed in callApi, and Retrofit-style multipart calls
     * accept a null part. It is a field, so a value built by an earlier call remains until another
     * photo replaces it.
     */
    public MultipartBody.Part fileToUploadPhoto = null;

    /**
     * Builds each form field as a text/plain part from preferences, the payload and the current
     * view contents, then posts them with the optional photo. The loading indicator shown here is
     * dismissed in both onNext and onError.
     */
    private void callApi() {
        tools.showLoading();
        // Sends the literal action name "addRequest" as the request field, alongside the other
        // form parts.
        RequestBody request = RequestBody.create(MediaType.parse("text/plain"), "addRequest");
        RequestBody society_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
        RequestBody unit_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUnitId());
        RequestBody registered_user_id = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());
        RequestBody user_name = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUserName());
        RequestBody user_type = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getKeyValueString("userType"));
        RequestBody paid_for = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getPaidFor());
        RequestBody transaction_amount = RequestBody.create(MediaType.parse("text/plain"), edtTransactionAmount.getText().toString().trim());
        RequestBody transaction_date = RequestBody.create(MediaType.parse("text/plain"), edtTransactionDate.getText().toString().trim());
        // Sends the spinner index rather than its label, so selecting the cheque entry at position
        // 2 sends "2" whatever language the labels are in.
        RequestBody transaction_type = RequestBody.create(MediaType.parse("text/plain"), spinnerTransactionType.getSelectedItemPosition() + "");
        RequestBody transaction_remark = RequestBody.create(MediaType.parse("text/plain"), edtTransactionRemark.getText().toString().trim());
        RequestBody flgRequestType = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getRequestType());
        RequestBody maintenance_id = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getMaintenanceId());
        RequestBody received_maintenance_id = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getReceivedMaintenanceId());
        RequestBody bill_master_id = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getBillMasterId());
        RequestBody received_bill_master_id = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getReceivedBillId());
        RequestBody penalty_id = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getPenaltyId());
        RequestBody balance_sheet_id = RequestBody.create(MediaType.parse("text/plain"), paymentPayload.getBalanceSheetId());
        RequestBody bank_name = RequestBody.create(MediaType.parse("text/plain"), edtBankName.getText().toString().trim());
        RequestBody cheque_no = RequestBody.create(MediaType.parse("text/plain"), edtChequeNo.getText().toString().trim());
        // Both checks are needed: flgPic says a pick succeeded, and the size check guards the
        // get(0) below.
        if (flgPic) {
            if (filePathstemp.size() > 0) {
                try {
                    // Uploads a compressed copy rather than the picked file. If compression or
                    // file creation throws, the stack trace is printed and the request still goes
                    // out without a new photo part.
                    File newFile = new File(Tools.compressImage(this, filePathstemp.get(0)));
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), newFile);
                    fileToUploadPhoto = MultipartBody.Part.createFormData("payment_photo", newFile.getName(), requestFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        // Network work runs on the IO scheduler and results arrive on a new background thread. For
        // that reason each callback hops to the UI thread before touching views or the loading
        // dialog.
        restCall.addAlreadyPaidPayment(request, society_id, unit_id, registered_user_id, user_name, user_type,
                        paid_for, transaction_amount, transaction_date, transaction_type, transaction_remark,
                        flgRequestType, maintenance_id, received_maintenance_id, bill_master_id, received_bill_master_id,
                        penalty_id, balance_sheet_id, bank_name, cheque_no, fileToUploadPhoto)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Dismisses the loader and shows the throwable's localized message as an
                        // error toast. The form stays open so the user can retry.
                        AlreadyPaymentDoneActivity.this.runOnUiThread(() -> {
                            tools.dismiss();
                            Tools.toast(AlreadyPaymentDoneActivity.this, e.getLocalizedMessage(), VariableBag.ERROR);
                        });
                    }

                    @Override
                    public void onNext(CommonResponse commonResponse) {
                        AlreadyPaymentDoneActivity.this.runOnUiThread(() -> {
                            tools.dismiss();
                            boolean flgLogout = commonResponse.isFlgLogout();
                            String message = commonResponse.getMessage();
                            // A logout flag from the server takes priority and shows the logout
                            // alert instead of the message toast.
                            if (flgLogout) {
                                Tools.logoutAlert(AlreadyPaymentDoneActivity.this, message);
                            } else {
                                Tools.toast(AlreadyPaymentDoneActivity.this, message, VariableBag.INFO);
                                // The screen closes only when the server reports success with flag
                                // 1. Any other value leaves the form filled in after the info
                                // toast.
                                if (commonResponse.getFlgSuccess() == 1) {
                                    finish();
                                }
                            }
                        });
                    }
                });
    }

    @Override
    @SuppressLint("WrongViewCast")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_already_payment_done);
        // Must run right after setContentView and before any @BindView field is used, such as
        // toolBar on the next lines.
        ButterKnife.bind(this);
        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);
        setSupportActionBar(toolBar);
        // The client is built from the stored base URL, API key and user id, plus a value Tools
        // derives from society id, user id and stored mobile number.
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(),
                preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // requireNonNull fails fast if the theme gives no action bar, because setSupportActionBar
        // should always have provided one here.
        Objects.requireNonNull(getSupportActionBar()).setTitle(preferenceManager.getJSONKeyStringObject("already_paid"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        filePathstemp = new ArrayList<>();
        tvSelectTransactionPhoto.setText(preferenceManager.getJSONKeyStringObject("select_transaction_photo"));
        tvTransactionAmount.setText(preferenceManager.getJSONKeyStringObject("transaction_amount"));
        tvTransactionDate.setText(preferenceManager.getJSONKeyStringObject("transaction_date"));
        tvTransactionRemark.setText(preferenceManager.getJSONKeyStringObject("transaction_remark"));
        btnSavePaymentDetails.setText(preferenceManager.getJSONKeyStringObject("save"));
        edtTransactionAmount.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        edtTransactionDate.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        edtTransactionRemark.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        edtBankName.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        edtChequeNo.setHint(preferenceManager.getJSONKeyStringObject("enter_here"));
        // Fills the spinner from the localized select_transaction_type array. The listeners below
        // depend on positions 2, 3 and 4 being cheque, online and UPI.
        Tools.setSpinnerValue(this, spinnerTransactionType, Tools.getStringArray(preferenceManager.getJSONKeyArrayObject("select_transaction_type")));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getSerializable returns null for a missing key, and that case is handled by the else
            // branch further down.
            paymentPayload = (AlreadyPaymentDonePayload) bundle.getSerializable("paymentPayload");
            if (paymentPayload != null) {
                if (paymentPayload.isMaintenance()) {
                    // Only custom-amount maintenance payments show both the minimum and the total.
                    // For example, a minimum of "200" and a total of "500" read as the minimum
                    // label, currency and 200, then the total label, currency and 500. Every other
                    // case shows only the total.
                    if (paymentPayload.isCustomAmount()) {
                        tvMinimumAmountText.setText("(" + preferenceManager.getJSONKeyStringObject("minimum_payable_amount_is") + " "
                                + preferenceManager.getKeyValueString(VariableBag.CURRENCY) + paymentPayload.getMinimumAmount() + " "
                                + preferenceManager.getJSONKeyStringObject("and_total_payable_amount_is") + " "
                                + preferenceManager.getKeyValueString(VariableBag.CURRENCY) + paymentPayload.getTransactionAmount() + ")");
                    } else {
                        tvMinimumAmountText.setText("(" + preferenceManager.getJSONKeyStringObject("total_payable_amount_is") + " "
                                + preferenceManager.getKeyValueString(VariableBag.CURRENCY) + paymentPayload.getTransactionAmount() + ")");
                    }
                } else {
                    tvMinimumAmountText.setText("(" + preferenceManager.getJSONKeyStringObject("total_payable_amount_is") + " "
                            + preferenceManager.getKeyValueString(VariableBag.CURRENCY) + paymentPayload.getTransactionAmount() + ")");
                }

            } else {
                // finish() only schedules the close, so the rest of onCreate still runs before the
                // screen goes away.
                AlreadyPaymentDoneActivity.this.finish();
                Tools.toast(this, preferenceManager.getJSONKeyStringObject("payment_data_missing"), VariableBag.ERROR);
            }
        } else {
            AlreadyPaymentDoneActivity.this.finish();
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("payment_data_missing"), VariableBag.ERROR);
        }
        // The builder is always created with the channel id. On Android 8 (API 26) and later the
        // channel itself must also be created, or notifications on it would not show.
        this.mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        this.mBuilder = new NotificationCompat.Builder(this, "payu_surepay_channel");
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel = new NotificationChannel("payu_surepay_channel",
                    "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400});
            this.mBuilder = this.mBuilder.setChannelId("payu_surepay_channel");
            this.mNotifyManager.createNotificationChannel(notificationChannel);
        }
        String enabledListeners = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        String packageName = getPackageName();
        if (enabledListeners != null) {
            enabledListeners.contains(packageName);
        }
        // Listens only for the custom action added below. On Android 8 and later it uses the
        // overload that passes RECEIVER_NOT_EXPORTED, and older versions use the plain overload.
        this.nReceiver = new NotificationReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.example.paymentnotice.utils");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(nReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(nReceiver, filter);
        }
        // TYPE_NULL stops the soft keyboard, so the date can only be set through the picker
        // dialog.
        edtTransactionDate.setInputType(InputType.TYPE_NULL);
        // Taps and focus gains both open the picker, because a tap on an already focused field
        // would not fire the focus listener. Any dialog still open is dismissed first so two
        // pickers never stack.
        edtTransactionDate.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (dateSelectDialogFragment != null)
                    dateSelectDialogFragment.dismiss();
                dateSelectDialogFragment = new DateSelectDialogFragment("", false,
                        false, true, new DateSelectDialogFragment.OnDateSelectListener() {
                    @Override
                    public void onDateSelect(String noticeDate) {
                        // Writes the picker's formatted date string as-is, and callApi sends that
                        // same text as transaction_date.
                        edtTransactionDate.setText(noticeDate);

                    }
                });
                dateSelectDialogFragment.show(getSupportFragmentManager(), "Select Date");
            }
        });
        edtTransactionDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (dateSelectDialogFragment != null)
                        dateSelectDialogFragment.dismiss();
                    dateSelectDialogFragment = new DateSelectDialogFragment("", false,
                            false, true, new DateSelectDialogFragment.OnDateSelectListener() {
                        @Override
                        public void onDateSelect(String noticeDate) {
                            edtTransactionDate.setText(noticeDate);

                        }
                    });
                    dateSelectDialogFragment.show(getSupportFragmentManager(), "Select Date");
                }
            }
        });

        // Online and UPI show only the reference field as free text. Cheque shows bank and number,
        // with numeric input. Any other type hides both. The fields are cleared on every switch so
        // a value typed for one type is not sent under another.
        spinnerTransactionType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Each branch clears both fields so that a reference typed for one type is not
                // submitted under another.
                if (spinnerTransactionType.getSelectedItemPosition() == 3) {
                    llCheque.setVisibility(View.VISIBLE);
                    llBank.setVisibility(View.GONE);
                    edtChequeNo.setInputType(InputType.TYPE_CLASS_TEXT);
                    edtChequeNo.setText("");
                    edtBankName.setText("");
                    tvChequeNo.setText(preferenceManager.getJSONKeyStringObject("transaction_id"));
                } else if (spinnerTransactionType.getSelectedItemPosition() == 4) {
                    llCheque.setVisibility(View.VISIBLE);
                    llBank.setVisibility(View.GONE);
                    edtChequeNo.setInputType(InputType.TYPE_CLASS_TEXT);
                    edtChequeNo.setText("");
                    edtBankName.setText("");
                    tvChequeNo.setText(preferenceManager.getJSONKeyStringObject("utr_id"));
                } else {
                    if (spinnerTransactionType.getSelectedItemPosition() == 2) {
                        llCheque.setVisibility(View.VISIBLE);
                        llBank.setVisibility(View.VISIBLE);
                        edtChequeNo.setInputType(InputType.TYPE_CLASS_NUMBER);
                        edtChequeNo.setText("");
                        edtBankName.setText("");
                        tvChequeNo.setText(preferenceManager.getJSONKeyStringObject("cheque_no"));
                        tvBankName.setText(preferenceManager.getJSONKeyStringObject("bank_name"));
                    } else {
                        llCheque.setVisibility(View.GONE);
                        llBank.setVisibility(View.GONE);
                        edtChequeNo.setText("");
                        edtBankName.setText("");
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // OnSingleClickListener filters repeated taps so one press does not start several uploads.
        btnSavePaymentDetails.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                try {
                    // The amount must be non-empty and no more than the payload total. With a
                    // total of "500", typing 450 passes, while 600 goes to the error branch that
                    // focuses the field and toasts the limit. Text that Double.parseDouble cannot
                    // read throws NumberFormatException, which the catch below turns into a toast.
                    if (edtTransactionAmount.getText().toString().trim().length() > 0 && Double.parseDouble(edtTransactionAmount.getText().toString().trim()) <= Double.parseDouble(paymentPayload.getTransactionAmount()) && !edtTransactionAmount.getText().toString().equalsIgnoreCase(".")) {
                        minimumAmount = Float.parseFloat(edtTransactionAmount.getText().toString().trim());
                        if (edtTransactionDate.getText().toString().trim().length() > 0) {
                            // Position 0 is treated as the unselected prompt. Choosing it puts the
                            // error on the spinner's selected TextView instead of submitting.
                            if (spinnerTransactionType.getSelectedItemPosition() > 0) {

                                // These checks go by the type's position in the
                                // select_transaction_type array (2 cheque, 3 online, 4 UPI), as
                                // the spinner listener does, so they hold in every language. Any
                                // other type reaches the last branch, which needs no reference.
                                if (spinnerTransactionType.getSelectedItemPosition() == 3) {
                                    if (edtChequeNo.getText().toString().trim().length() > 0) {
                                        validationCall();
                                    } else {
                                        edtChequeNo.requestFocus();
                                        edtChequeNo.setError(preferenceManager.getJSONKeyStringObject("please_enter_transaction_id"));
                                    }
                                } else if (spinnerTransactionType.getSelectedItemPosition() == 4) {
                                    if (edtChequeNo.getText().toString().trim().length() > 0) {
                                        validationCall();
                                    } else {
                                        edtChequeNo.requestFocus();
                                        edtChequeNo.setError(preferenceManager.getJSONKeyStringObject("please_enter_utr_id"));
                                    }
                                } else if (spinnerTransactionType.getSelectedItemPosition() == 2) {
                                    // For a cheque, the bank name is checked before the cheque
                                    // number, so only the first missing field gets focus and an
                                    // error.
                                    if (edtBankName.getText().toString().trim().length() > 0) {
                                        if (edtChequeNo.getText().toString().trim().length() > 0) {
                                            validationCall();
                                        } else {
                                            edtChequeNo.requestFocus();
                                            edtChequeNo.setError(preferenceManager.getJSONKeyStringObject("please_enter_cheque_no"));
                                        }
                                    } else {
                                        edtBankName.requestFocus();
                                        edtBankName.setError(preferenceManager.getJSONKeyStringObject("please_enter_bank_name"));
                                    }
                                } else {
                                    validationCall();
                                }
                            } else {
                                ((TextView) spinnerTransactionType.getSelectedView()).setError(preferenceManager.getJSONKeyStringObject("please_select_transaction_type"));
                            }
                        } else {
                            edtTransactionDate.setError(preferenceManager.getJSONKeyStringObject("please_select_transaction_date"));
                        }
                    } else {
                        // Focuses the amount and shows the inline error, plus a toast naming the
                        // currency and the total so the user sees the limit.
                        edtTransactionAmount.requestFocus();
                        edtTransactionAmount.setError(preferenceManager.getJSONKeyStringObject("please_enter_less_than_equal"));
                        Tools.toast(AlreadyPaymentDoneActivity.this, preferenceManager.getJSONKeyStringObject("please_enter_less_than_equal") + " " + preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + paymentPayload.getTransactionAmount(), VariableBag.ERROR);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    Tools.toast(AlreadyPaymentDoneActivity.this, e.getLocalizedMessage(), Toast.LENGTH_LONG);
                }
            }
        });

        // Limits the amount to one decimal point. Once the text holds a dot, only digits are
        // accepted; for example, after "12." a second dot cannot be typed. Deleting the dot
        // restores the listener that allows one.
        edtTransactionAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence.toString().contains(".")) {
                    edtTransactionAmount.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                } else {
                    edtTransactionAmount.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Must be registered during onCreate, since activity result launchers cannot be registered
        // after the activity has started.
        waitResultForPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // A cancelled pick leaves the list empty and flgPic false, because the dialog
                // handlers cleared both before launching.
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    String imgPathCameraStr = data.getStringExtra("onPhotoTaken");
                    // Replaces any earlier path so the list keeps a single entry. The path comes
                    // from the "onPhotoTaken" extra for both camera and gallery.
                    filePathstemp.clear();
                    filePathstemp.add(imgPathCameraStr);
                    if (filePathstemp != null && filePathstemp.size() > 0) {
                        Tools.displayImageBanner(AlreadyPaymentDoneActivity.this, imgTransactionPhoto, filePathstemp.get(0));
                        flgPic = true;
                    }
                }
            }
        });
    }

    // Listens for the action registered in onCreate. A broadcast without extras is ignored.
    public static class NotificationReceiver extends BroadcastReceiver {
        /**
         * Reads the "not_key" string from the extras and trims it when present. Nothing from the
         * receiver reaches the activity.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras == null) return;
            String notificationKey = extras.getString("not_key");
            if (notificationKey != null) {
                notificationKey.trim().contentEquals("REMOVED");
            }
        }
    }

    @OnClick({R.id.imgTransactionPhoto})
    public void imgTransactionPhoto() {
        // Installs a VM policy built with no detections, which replaces whatever VM policy was set
        // before.
        StrictMode.VmPolicy.Builder policyBuilder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(policyBuilder.build());
        final CharSequence[] options =
                {preferenceManager.getJSONKeyStringObject("take_photo"),
                        preferenceManager.getJSONKeyStringObject("choose_from_gallery"),
                        preferenceManager.getJSONKeyStringObject("cancel")};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(preferenceManager.getJSONKeyStringObject("select_option"));
        builder.setItems(options, (dialog, item) -> {
            if (options[item].equals(preferenceManager.getJSONKeyStringObject("take_photo"))) {
                // Camera needs the camera permission as well as storage read and write. The picker
                // opens only from onGranted, so a denial leaves the current photo untouched.
                Permissions.check(this, new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.camera_storege_per), null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        // Resets the selection and shows the placeholder before launching, so the
                        // old photo is not kept if the new pick is cancelled.
                        dialog.dismiss();
                        filePathstemp.clear();
                        flgPic = false;
                        imgTransactionPhoto.setImageResource(R.drawable.addphotos);
                        Intent i = new Intent(AlreadyPaymentDoneActivity.this, ClickImageActivity.class);
                        i.putExtra("picCount", 1);
                        // The isGallery extra is the only difference from the gallery branch. Both
                        // request one picture through picCount 1.
                        i.putExtra("isGallery", false);
                        waitResultForPhoto.launch(i);
                    }
                });

            } else if (options[item].equals(preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
                // Gallery asks only for storage read and write, and then runs the same reset and
                // launch as the camera branch.
                Permissions.check(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.storege_per), null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        dialog.dismiss();
                        filePathstemp.clear();
                        flgPic = false;
                        imgTransactionPhoto.setImageResource(R.drawable.addphotos);
                        Intent i = new Intent(AlreadyPaymentDoneActivity.this, ClickImageActivity.class);
                        i.putExtra("picCount", 1);
                        i.putExtra("isGallery", true);
                        waitResultForPhoto.launch(i);
                    }
                });
            } else if (options[item].equals(preferenceManager.getJSONKeyStringObject("cancel"))) {
                dialog.dismiss();
            }
        });
        builder.show();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.nReceiver != null) {
            unregisterReceiver(this.nReceiver);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int item = menuItem.getItemId();
        if (item == android.R.id.home) {
            Tools.hideSoftKeyboard(AlreadyPaymentDoneActivity.this);
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    // Final step before sending: the remark is required for every payment type. Maintenance
    // payments go to the API once a custom amount is at least the minimum. Other payments also need a
    // non-empty minimum amount on the payload, and the amount must still be no more than the
    // total.
    public void validationCall() {
        // Called only after the amount, date and type checks on the save button have passed, so
        // the amount text here is already known to parse as a number.
        if (edtTransactionRemark.getText().toString().trim().length() > 0) {
            if (paymentPayload.isMaintenance()) {
                if (paymentPayload.isCustomAmount()) {
                    // A custom amount may not go below the minimum shown in the header.
                    if (Double.parseDouble(edtTransactionAmount.getText().toString().trim()) >= Double.parseDouble(paymentPayload.getMinimumAmount())) {
                        callApi();
                    } else {
                        Tools.toast(AlreadyPaymentDoneActivity.this, preferenceManager.getJSONKeyStringObject("please_enter_greater_than_equal") + " "
                                + preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " " + paymentPayload.getMinimumAmount(), VariableBag.ERROR);
                    }
                } else {
                    callApi();
                }
            } else {
                // The minimum is only checked for being non-empty here, not compared to the
                // amount. With a total of "1000", typing 800 is sent. An empty minimum shows the
                // less-than-or-equal toast and clears the amount field.
                if (paymentPayload.getMinimumAmount().trim().length() > 0
                        && Double.parseDouble(edtTransactionAmount.getText().toString().trim()) <= Double.parseDouble(paymentPayload.getTransactionAmount())) {
                    callApi();
                } else {
                    Tools.toast(AlreadyPaymentDoneActivity.this,
                            preferenceManager.getJSONKeyStringObject("please_enter_less_than_equal") + " "
                                    + preferenceManager.getKeyValueString(VariableBag.CURRENCY) + " "
                                    + paymentPayload.getTransactionAmount(),
                            VariableBag.ERROR);
                    edtTransactionAmount.setText("");
                }
            }
        } else {
            // A blank remark puts the focus and an inline error on the remark field, and nothing
            // is sent.
            edtTransactionRemark.requestFocus();
            edtTransactionRemark.setError(preferenceManager.getJSONKeyStringObject("please_enter_transaction_remark"));
        }
    }
}
