/*
 * Registers a guest: the form is checked field by field, posted to the server, and the phone
 * number is then confirmed by a one-time code. On success, the returned profile is stored in
 * preferences and the guest home screen opens. onViewReady wires everything up. It reads the
 * incoming extras, decides whether Firebase phone auth is enabled, registers the SMS retriever
 * receiver and starts the push-token fetch in setdata. The Add button calls CallAPI, which records
 * otpType, and callNetwork later reuses that value. The code is entered either in an
 * OTPDialogFragment, which goes through callNetwork, or in an OTPDialogFirebaseFragment, where
 * Firebase must accept the code through verifyVerificationCode before callNetwork runs. tokenStr,
 * mVerificationId and mResendToken are filled asynchronously by callbacks, so each may still be
 * unset when it is read.
 */
package com.lordaza.guestUser;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.lordaza.R;
import com.lordaza.baseclass.BaseActivityClass;
import com.lordaza.contryCodePicker.CountryCodePicker;
import com.lordaza.login.OTPDialogFirebaseFragment;
import com.lordaza.login.OTPDialogFragment;
import com.lordaza.networkResponce.CommonResponse;
import com.lordaza.networkResponce.GuestLoginResponse;
import com.lordaza.service.OtpReceivedInterface;
import com.lordaza.service.SmsBroadcastReceiver;
import com.lordaza.utils.Delegate;
import com.lordaza.utils.FincasysButton;
import com.lordaza.utils.FincasysEditText;
import com.lordaza.utils.Tools;
import com.lordaza.utils.VariableBag;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GuestUserRegistrationActivity extends BaseActivityClass implements OtpReceivedInterface {
    /**
     * Push token sent with verify_guest_otp. It is filled later by the token callbacks that
     * setdata starts, so it stays null if the code is verified before any token arrives.
     */
    public String tokenStr;
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    @BindView(R.id.EtMemberFirstName)
    public FincasysEditText EtMemberFirstName;
    @BindView(R.id.EtMemberLastName)
    public FincasysEditText EtMemberLastName;
    @BindView(R.id.EtMemberEmail)
    public FincasysEditText EtMemberEmail;
    @BindView(R.id.MemberCcp)
    public CountryCodePicker countryCodePicker;
    @BindView(R.id.EtMemberMobile)
    public FincasysEditText EtMemberMobile;
    @BindView(R.id.EtMemberInstituteName)
    public FincasysEditText EtMemberInstituteName;
    @BindView(R.id.EtMemberPosition)
    public FincasysEditText EtMemberPosition;
    @BindView(R.id.EtMemberLocation)
    public FincasysEditText EtMemberLocation;
    @BindView(R.id.EtMemberAboutUs)
    public FincasysEditText EtMemberAboutUs;
    @BindView(R.id.BtnAdd)
    public FincasysButton BtnAdd;
    @BindView(R.id.TvMale)
    public TextView addEditFamilyActivityTvMale;
    @BindView(R.id.TvFemale)
    public TextView addEditFamilyActivityTvFemale;
    /**
     * Sent to guest_registration as typed here; it starts as "Male" and is switched only by the
     * two gender row click handlers.
     */
    public String gender="Male";

    /**
     * OTP dialog for the non-Firebase path. callDialog replaces it on each successful
     * registration, onOtpReceived fills it, and callNetwork's failure paths re-enable its done
     * button.
     */
    public OTPDialogFragment payBillDialogFragment;
    public OTPDialogFirebaseFragment otpDialogFirebaseFragment;
    /**
     * Reset to false together with the dialog's own flag when callNetwork fails, so another verify
     * attempt can be made.
     */
    public  boolean isVerifyClick =false;
    @BindView(R.id.addEditFamilyActivityLlFemale)
    public LinearLayout addEditFamilyActivityLlFemale;
    @BindView(R.id.addEditFamilyActivityLlMale)
    public LinearLayout addEditFamilyActivityLlMale;
    public AlertDialog.Builder builder;
    /**
     * True only when the OTP_ON_TEXT preference is "1". It is sent to both server calls and is the
     * first condition for starting Firebase SMS after registration.
     */
    public boolean isFirebase=false;
    private FirebaseAuth mAuth;
    /**
     * Set in onCodeSent; verifyVerificationCode pairs it with the typed code, so it must be set
     * before the user submits a Firebase code.
     */
    private String mVerificationId;

    /**
     * Set in onCodeSent; setUpFireBaseSMS does a forced resend only when this is non-null and a
     * resend was asked for.
     */
    private PhoneAuthProvider.ForceResendingToken mResendToken;
    public String mobileNumber = "";
    public String ccp = "";
    /**
     * "0", "1" or "2", chosen by the Add button's preference chain and stored by CallAPI so that
     * callNetwork sends the same type to verify_guest_otp.
     */
    public String otpType = "0";
    public SmsBroadcastReceiver mSmsBroadcastReceiver;
    /**
     * Shared by sendVerificationCode and resendVerificationCode, so both paths update the same
     * verification id and resend token.
     */
    private final PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        // Stores the id and token that later verification and resend calls depend on.
        public final void onCodeSent(@NotNull String verificationId, PhoneAuthProvider.ForceResendingToken token) {
            mVerificationId = verificationId;
            mResendToken = token;
            super.onCodeSent(verificationId, token);
        }

        // Called when Firebase obtains the credential without user input. Only a credential
        // carrying an SMS code is pushed into the Firebase OTP dialog that setUpFireBaseSMS
        // created.
        public final void onVerificationCompleted(PhoneAuthCredential credential) {
            String smsCode = credential.getSmsCode();
            if (smsCode != null) {
                otpDialogFirebaseFragment.setOtp(smsCode);
            }
        }

        // Every failure type shows the same localized wrong_otp text; the exception itself is not
        // shown.
        public final void onVerificationFailed(FirebaseException e) {
            StringBuilder sb = new StringBuilder();
            GuestUserRegistrationActivity guestUserRegistrationActivity = GuestUserRegistrationActivity.this;
            sb.append("");
            sb.append(preferenceManager.getJSONKeyStringObject("wrong_otp"));
            Tools.toast(guestUserRegistrationActivity, sb.toString(), VariableBag.ERROR);
        }
    };
    @BindView(R.id.registrationActivityImgTFemale)
    public ImageView registrationActivityImgTFemale;
    @BindView(R.id.registrationActivityImgTMale)
    public ImageView registrationActivityImgTMale;

    /**
     * Selecting a row updates gender and swaps both images, so exactly one gender image appears
     * selected.
     */
    @butterknife.OnClick({R.id.addEditFamilyActivityLlFemale})
    public void registrationActivityLlFemale() {
        gender = "Female";
        registrationActivityImgTFemale.setImageResource(R.drawable.reg_female_selected);
        registrationActivityImgTMale.setImageResource(R.drawable.reg_male_unselected);
    }

    @butterknife.OnClick({R.id.addEditFamilyActivityLlMale})
    public  void registrationActivityLlMale() {
        gender = "Male";
        registrationActivityImgTMale.setImageResource(R.drawable.reg_male_selected);
        registrationActivityImgTFemale.setImageResource(R.drawable.reg_female_unselected);
    }

    /**
     * Reads the incoming extras, sets the OTP mode, registers the SMS receiver, loads the token
     * and labels, and attaches the form validation.
     */
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        setSupportActionBar(toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("guest_user_registration"));

        mAuth = FirebaseAuth.getInstance();
        // Kept for checkNetworkConnection. Because it is not cancelable, the only way out of the
        // dialog it builds is its Retry button.
        builder = new AlertDialog.Builder(GuestUserRegistrationActivity.this);
        builder.setTitle("Please check internet connection to continue");
        builder.setCancelable(false);
        Bundle extras = getIntent().getExtras();

        // Pre-fills the mobile number and country from the screen that started this one.
        if(extras != null)
        {
            mobileNumber = extras.getString("mobile_number");
            ccp = extras.getString("ccp");
            // Non-digits are stripped before parsing. For example, a ccp of "+91" becomes "91",
            // then 91, which selects that calling code in the picker.
            if (ccp != null && !ccp.isEmpty()) countryCodePicker.setCountryForPhoneCode(Integer.parseInt(ccp.replaceAll("\\D", "")));
            EtMemberMobile.setText(mobileNumber);
        }
        // Any other value of OTP_ON_TEXT leaves isFirebase false, and the app's own OTP dialog is
        // used alone.
        if(preferenceManager.getKeyValueString(VariableBag.OTP_ON_TEXT).equalsIgnoreCase("1"))
        {
            isFirebase=true;
        }
        // The receiver reports retrieved codes back through onOtpReceived and onOtpTimeout on this
        // activity.
        mSmsBroadcastReceiver = new SmsBroadcastReceiver();
        mSmsBroadcastReceiver.setOnOtpListeners(this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SmsRetriever.EXTRA_SMS_MESSAGE);
        intentFilter.addAction(SmsRetriever.EXTRA_STATUS);
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);

        // From API 26 the overload with flags is used and the receiver is marked exported. In both
        // branches, senders must hold SmsRetriever.SEND_PERMISSION. The registration is undone in
        // onDestroy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(mSmsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, RECEIVER_EXPORTED);
        } else {
            registerReceiver(mSmsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
        }
        // Starts the asynchronous token fetch and sets the localized hints and labels before the
        // user can submit.
        setdata();
        // Fields are checked in screen order. The first empty or invalid one gets an error and
        // focus, and nothing is sent. Once all pass, the OTP channel is picked from preferences.
        // OTP_ON_TEXT "0" or "1" gives type "0". Otherwise OTP_ON_CALL "0" gives "1", then
        // OTP_ON_EMAIL "0" gives "2". Only after those does OTP_ON_TEXT "2" show login_disabled.
        // For example, text "2" with call "0" still registers with type "1". If no branch matches,
        // the click does nothing.
        BtnAdd.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (EtMemberFirstName.getText().toString().trim().equals("")) {
                    EtMemberFirstName.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_first_name"));
                    EtMemberFirstName.requestFocus();
                } else if (EtMemberLastName.getText().toString().trim().equals("")) {
                    EtMemberLastName.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_last_name"));
                    EtMemberLastName.requestFocus();

                } else if (EtMemberEmail.getText().toString().trim().equals("") || !Tools.isValidEmail(EtMemberEmail.getText().toString().trim())) {
                    EtMemberEmail.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_email_id"));
                    EtMemberEmail.requestFocus();
                }
                else if (EtMemberMobile.getText().toString().trim().equals("")) {
                    EtMemberMobile.setError(preferenceManager.getJSONKeyStringObject("please_enter_valid_mobile_number"));
                    EtMemberMobile.requestFocus();
                }
                else if (EtMemberInstituteName.getText().toString().trim().equals("")) {
                    EtMemberInstituteName.setError(preferenceManager.getJSONKeyStringObject("institute_name") + " " + preferenceManager.getJSONKeyStringObject("required"));
                    EtMemberInstituteName.requestFocus();
                }
                else if (EtMemberPosition.getText().toString().trim().equals("")) {
                    EtMemberPosition.setError(preferenceManager.getJSONKeyStringObject("position") + " " + preferenceManager.getJSONKeyStringObject("required"));
                    EtMemberPosition.requestFocus();
                }
                else if (EtMemberLocation.getText().toString().trim().equals("")) {
                    EtMemberLocation.setError(preferenceManager.getJSONKeyStringObject("location") + " " + preferenceManager.getJSONKeyStringObject("required"));
                    EtMemberLocation.requestFocus();
                }
                else if (EtMemberAboutUs.getText().toString().trim().equals("")) {
                    EtMemberAboutUs.setError(preferenceManager.getJSONKeyStringObject("how_to_know_about_us") + " " + preferenceManager.getJSONKeyStringObject("required"));
                    EtMemberAboutUs.requestFocus();
                }
                else if (preferenceManager.getKeyValueString(VariableBag.OTP_ON_TEXT).equalsIgnoreCase("0")) {
                    CallAPI("0");
                }
                else if (preferenceManager.getKeyValueString(VariableBag.OTP_ON_TEXT).equalsIgnoreCase("1")) {
                    CallAPI("0");
                }
                else if (preferenceManager.getKeyValueString(VariableBag.OTP_ON_CALL).equalsIgnoreCase("0")) {
                    CallAPI("1");
                }
                else if (preferenceManager.getKeyValueString(VariableBag.OTP_ON_EMAIL).equalsIgnoreCase("0")) {
                    CallAPI("2");
                }
                else if (preferenceManager.getKeyValueString(VariableBag.OTP_ON_TEXT).equalsIgnoreCase("2")) {
                    Toast.makeText(GuestUserRegistrationActivity.this, preferenceManager.getJSONKeyStringObject("login_disabled"), Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    /**
     * Layout resource for this screen.
     */
    public int getContentView() {
        return R.layout.activity_guest_user_registration;
    }

    /**
     * Posts the registration and, on a success status, opens the OTP dialogs. The chosen otpType
     * is kept in the field first, because callNetwork reads it later.
     */
    private void CallAPI(String otpType) {
        this.otpType = otpType;
        tools.showLoading();
        // Validation trimmed the fields, but the values posted here are the raw text. The fixed
        // "android", device model and manufacturer, and "5" are sent along with the form. Results
        // are delivered on the main thread.
        getCallSociety().guest_registration("guest_registration", preferenceManager.getSocietyId(), EtMemberFirstName.getText().toString(),EtMemberLastName.getText().toString(), countryCodePicker.getSelectedCountryCodeWithPlus(), EtMemberMobile.getText().toString(), EtMemberEmail.getText().toString(), EtMemberInstituteName.getText().toString(), EtMemberPosition.getText().toString(), EtMemberLocation.getText().toString(),  EtMemberAboutUs.getText().toString(), gender, "android", Build.MODEL, Build.MANUFACTURER, "5", "" + this.otpType,isFirebase).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CommonResponse>() {
            public final void onCompleted() {
            }

            // On error the loader is removed and the failure is told.
            public final void onError(Throwable e) {
                tools.stopLoading();
                Tools.toast(GuestUserRegistrationActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
            }

            // The server message is shown for every response. Only a status equal to SUCCESS_CODE
            // goes on to open OTP dialogs.
            public final void onNext(CommonResponse guestLoginResponse) {
                tools.stopLoading();
                Tools.toast(GuestUserRegistrationActivity.this, guestLoginResponse.getMessage(), VariableBag.INFO);

                if (guestLoginResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                    // Firebase SMS starts only when the app mode, the server's is_firebase flag
                    // and the text channel ("0") all agree. The dialog's email flag is true when
                    // the email field is non-empty.
                    if(isFirebase && guestLoginResponse.isIs_firebase() && otpType.equalsIgnoreCase("0"))
                    {
                        if(EtMemberEmail.getText().toString().equalsIgnoreCase("")) {
                            if(otpType.equalsIgnoreCase("0"))
                            {
                                setUpFireBaseSMS(true,false,false,true);
                            }
                        }
                        else
                        {
                            if(otpType.equalsIgnoreCase("0"))
                            {
                                setUpFireBaseSMS(true,false,true,true);
                            }
                        }

                        if(otpType.equalsIgnoreCase("2"))
                        {
                            Tools.toast(GuestUserRegistrationActivity.this, guestLoginResponse.getMessage(), VariableBag.INFO);
                        }

                    }

                    // This runs on every success, including the Firebase branch above, so the
                    // app's own OTP dialog is opened as well. hasEmail is again taken from whether
                    // the email field is empty.
                    String email=EtMemberEmail.getText().toString();
                    if(email.equalsIgnoreCase("")) {
                        callDialog(true,false);
                    }else{
                        callDialog(true,true);
                    }
                }
            }

        });

    }

    /**
     * A new non-cancelable OTPDialogFragment is created each time and replaces
     * payBillDialogFragment. It is given the mobile number, the picker's "+code", the isFirst and
     * hasEmail flags, and true.
     */
    private void callDialog(boolean isFirst,boolean hasEmail) {
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        payBillDialogFragment = new OTPDialogFragment(Objects.requireNonNull(EtMemberMobile.getText()).toString(),countryCodePicker.getSelectedCountryCodeWithPlus(),isFirst,hasEmail,true);
        payBillDialogFragment.setCancelable(false);
        payBillDialogFragment.show(trans, "PayBillDialogFragment");
    }

    /**
     * Asks get_login_new to send a code to the current number over the given channel. A response
     * that is null, has no status or has status "201" only shows its message, if there is one. Any
     * other status saves the mobile number under USER_Mobile.
     */
    public void callForOtp(boolean isResend,String otpType) {
        Tools.log("@@", "base url: " + preferenceManager.getBaseUrl());
        tools.showLoading();
        getCallSociety().get_login(preferenceManager.getSocietyId(), "get_login_new", countryCodePicker.getSelectedCountryCodeWithPlus(), otpType, Objects.requireNonNull(EtMemberMobile.getText()).toString(), false,preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CommonResponse>() {
            public final void onCompleted() {
            }

            public final void onError(Throwable e) {
                Tools.toast(GuestUserRegistrationActivity.this,preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                tools.stopLoading();
            }

            public final void onNext(CommonResponse commonResponse) {
                tools.stopLoading();

                if (commonResponse == null || commonResponse.getStatus() == null || commonResponse.getStatus().equalsIgnoreCase("201")) {
                    runOnUiThread(new Runnable() {
                        public final void run() {
                            if (commonResponse != null) {
                                Toast.makeText(GuestUserRegistrationActivity.this, "" + commonResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    preferenceManager.setKeyValueString(VariableBag.USER_Mobile, Objects.requireNonNull(EtMemberMobile.getText()).toString());
                }
            }

        });
    }

    /**
     * Sends the entered code with the push token, the otpType stored by CallAPI and isFirebase.
     * Results are observed on a new thread, which is why each callback body hops back with
     * runOnUiThread before touching views.
     */
    public void callNetwork(String enteredOTP) {
        tools.showLoading();
        getCallSociety().verify_guest_otp(preferenceManager.getSocietyId(), "verify_guest_otp", Objects.requireNonNull(EtMemberMobile.getText()).toString(), countryCodePicker.getSelectedCountryCodeWithPlus(), tokenStr, "android", Build.MODEL, Build.MANUFACTURER, "5", enteredOTP,otpType,isFirebase,preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<GuestLoginResponse>() {
            public final void onCompleted() {
                tools.stopLoading();
            }

            // The dialog's done button and both verify flags are restored, so the user can submit
            // the code again after a network error.
            public final void onError(final Throwable e) {
                runOnUiThread(new Runnable() {
                    public final void run() {
                        tools.stopLoading();
                        Tools.toast(GuestUserRegistrationActivity.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                        Tools.log("##", "" + e.getMessage());
                        payBillDialogFragment.isVerifyClick = false;
                        payBillDialogFragment.OTPDialogFragDone_btn.setEnabled(true);
                        payBillDialogFragment.OTPDialogFragDone_btn.setClickable(true);
                        isVerifyClick = false;
                    }
                });

            }

            public final void onNext(final GuestLoginResponse guestLoginResponse) {
                runOnUiThread(new Runnable() {
                    public final void run() {
                        tools.stopLoading();
                        // A status other than SUCCESS_CODE counts as a rejection. A non-null
                        // response re-enables the dialog and shows the server message. A null
                        // response only stops the loader.
                        if (guestLoginResponse == null || guestLoginResponse.getStatus() == null || !guestLoginResponse.getStatus().equals(VariableBag.SUCCESS_CODE)) {
                            if (guestLoginResponse != null) {
                                if (payBillDialogFragment != null) {
                                    payBillDialogFragment.isVerifyClick = false;
                                    payBillDialogFragment.OTPDialogFragDone_btn.setEnabled(true);
                                    payBillDialogFragment.OTPDialogFragDone_btn.setClickable(true);
                                }
                                Tools.toast(GuestUserRegistrationActivity.this, guestLoginResponse.getMessage(), VariableBag.ERROR);
                            }
                        } else {
                            // On success, the whole response is stored under its society id. The
                            // profile, role "1", society and base URL are copied into preferences,
                            // and the session flags are set, before navigation.
                            preferenceManager.setObject(guestLoginResponse.getSocietyId(), guestLoginResponse);
                            if (guestLoginResponse.getCurrency() != null) {
                                // The currency object is stored through its string form.
                                StringBuilder currency = new StringBuilder();
                                currency.append(guestLoginResponse.getCurrency());
                                currency.append("");
                                preferenceManager.setKeyValueString(VariableBag.CURRENCY, currency.toString());
                            }
                            preferenceManager.setKeyValueString(VariableBag.USER_ROLE, "1");
                            preferenceManager.setUserGender(guestLoginResponse.getUnknownGuestGender());
                            preferenceManager.setRegisteredUserId(guestLoginResponse.getUnknownGuestId());
                            preferenceManager.setKeyValueString(VariableBag.FIRST_NAME, guestLoginResponse.getUnknownGuestFirstName());
                            preferenceManager.setKeyValueString(VariableBag.LAST_NAME, guestLoginResponse.getUnknownGuestLastName());
                            preferenceManager.setKeyValueString(VariableBag.FULL_NAME, guestLoginResponse.getUnknownGuestFullName());
                            preferenceManager.setKeyValueString(VariableBag.USER_EMAIL, guestLoginResponse.getUnknownGuestEmail());
                            preferenceManager.setKeyValueString(VariableBag.USER_Mobile, guestLoginResponse.getUnknownGuestMobile());
                            preferenceManager.setKeyValueString(VariableBag.Country_Code, guestLoginResponse.getUnknownGuestCountryCode());
                            preferenceManager.setSocietyId(guestLoginResponse.getSocietyId());
                            preferenceManager.setSocietyName(guestLoginResponse.getSocietyName());
                            preferenceManager.setBaseUrl(guestLoginResponse.getBaseUrl());
                           
                            Tools.toast(GuestUserRegistrationActivity.this, guestLoginResponse.getMessage(), VariableBag.INFO);
                            preferenceManager.setFirstSession(false);
                            preferenceManager.setLoginSession();
                            preferenceManager.setCompleteProfile(true);
                            // Each earlier onboarding screen that is still alive is finished, so
                            // pressing back cannot return into the sign-up flow.
                            if (Delegate.selectSocietyActivity!=null && !Delegate.selectSocietyActivity.isDestroyed()) {
                                Delegate.selectSocietyActivity.finish();
                            }if (Delegate.chooseLanguageActivity!=null && !Delegate.chooseLanguageActivity.isDestroyed()) {
                                Delegate.chooseLanguageActivity.finish();
                            }if (Delegate.chooseUserTypeActivity!=null && !Delegate.chooseUserTypeActivity.isDestroyed()) {
                                Delegate.chooseUserTypeActivity.finish();
                            }if (Delegate.filterActivity!=null && !Delegate.filterActivity.isDestroyed()) {
                                Delegate.filterActivity.finish();
                            }
                            Intent intent = new Intent(GuestUserRegistrationActivity.this, GuestUserHomepageActivity.class);
                            // Clearing the task makes the guest home page the only activity left
                            // in it.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }
                    }
                });

            }
        });
    }

    /**
     * The toolbar up arrow closes the screen; other menu items go to the base class.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the message in a blocking dialog whose Retry button closes this screen. When no
     * builder exists yet, it reloads the token and labels through setdata instead. Exceptions are
     * only printed.
     */
    public void checkNetworkConnection(String message) {

        try {
            if (builder != null) {
                builder.setMessage(message);
                builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
                Dialog alertDialog = builder.create();
                // builder.create() returns a new dialog that is not yet showing, so in practice
                // the show branch runs.
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                } else {
                    alertDialog.show();
                }
            } else {
                setdata();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-empty token is kept in tokenStr and saved under "token". Otherwise an installation
     * token is tried. If that also gives nothing, the network dialog appears, showing the empty
     * value.
     */
    private void onPushTokenSuccess(String s) {
        if (!TextUtils.isEmpty(s)) {
            this.tokenStr = s;
            this.preferenceManager.setKeyValueString("token", s);
        } else if (FirebaseInstallations.getInstance().getToken(true).isSuccessful()) {
            this.tokenStr = FirebaseInstallations.getInstance().getToken(true).getResult().getToken();
        } else {
            checkNetworkConnection("" + s);
        }
    }

    /**
     * On cancel, an installation token is used only if it is already available; no dialog is
     * shown.
     */
    private void onPushTokenCanceled() {
        if (FirebaseInstallations.getInstance().getToken(true).isSuccessful()) {
            this.tokenStr = FirebaseInstallations.getInstance().getToken(true).getResult().getToken();
        }
    }

    /**
     * Package-private so that GuestUserRegistrationFailureListener can reach it. It falls back to
     * an installation token, or else shows the exception text in the network dialog.
     */
    void onPushTokenFailure(Exception e) {
        if (FirebaseInstallations.getInstance().getToken(true).isSuccessful()) {
            this.tokenStr = FirebaseInstallations.getInstance().getToken(true).getResult().getToken();
        } else {
            checkNetworkConnection(e.getLocalizedMessage());
        }
    }

    /**
     * Runs after either success or failure, so on success tokenStr and the "token" preference are
     * written again with the same value. On failure the same fallback and dialog path as the
     * failure handler is taken.
     */
    private void onPushTokenComplete(Task<String> task) {
        if (task.isSuccessful()) {
            this.tokenStr = task.getResult();
            this.preferenceManager.setKeyValueString("token", task.getResult());
        } else if (FirebaseInstallations.getInstance().getToken(true).isSuccessful()) {
            this.tokenStr = FirebaseInstallations.getInstance().getToken(true).getResult().getToken();
        } else {
            checkNetworkConnection("" + task.getException());
        }
    }
    /**
     * Sends a Firebase SMS to the picker's code plus the typed number. A forced resend happens
     * only when a resend is asked for and a resend token exists. When showDialog is true, the
     * Firebase OTP dialog is created and shown and then made non-cancelable.
     */
    public void setUpFireBaseSMS(boolean showDialog,boolean isResend,boolean email,boolean is_first) {
        if(isResend && mResendToken!=null)
        {
            resendVerificationCode(countryCodePicker.getSelectedCountryCodeWithPlus(), Objects.requireNonNull(EtMemberMobile.getText()).toString());
        }
        else {
            sendVerificationCode(countryCodePicker.getSelectedCountryCodeWithPlus(), Objects.requireNonNull(EtMemberMobile.getText()).toString());
        }
        if(showDialog)
        {
            otpDialogFirebaseFragment=new OTPDialogFirebaseFragment(EtMemberMobile.getText().toString(),countryCodePicker.getSelectedCountryCodeWithPlus(),email,is_first);
            otpDialogFirebaseFragment.show(getSupportFragmentManager(), "otp_dialog");
            otpDialogFirebaseFragment.setCancelable(false);
        }
    }
    /**
     * Same request as sendVerificationCode with a 60 second timeout and the shared callbacks, plus
     * mResendToken so Firebase sends a fresh code to the same number.
     */
    private void resendVerificationCode(String countryCode, String phoneNumber) {
        PhoneAuthProvider.verifyPhoneNumber(
                PhoneAuthOptions
                        .newBuilder(mAuth)
                        .setPhoneNumber(countryCode + phoneNumber)
                        .setTimeout(60L, TimeUnit.SECONDS)
                        .setActivity(this)
                        .setCallbacks(mCallbacks)
                        .setForceResendingToken(mResendToken)
                        .build());
    }
    /**
     * Codes read by the SMS retriever go only into the app's own OTP dialog. Nothing happens if
     * that dialog has not been created.
     */
    @Override
    public void onOtpReceived(String otp) {
        if(payBillDialogFragment!=null) {
            payBillDialogFragment.setOtp(otp);
        }
    }

    /**
     * Timeouts from the SMS retriever are ignored; the user can still type the code.
     */
    @Override
    public void onOtpTimeout() {

    }
    /**
     * The number is the picker's "+code" joined directly to the typed digits, for example "+1" and
     * "5550100" become "+15550100", with a 60 second timeout.
     */
    private void sendVerificationCode(String countryCode, String phoneNumber) {
        PhoneAuthProvider.verifyPhoneNumber(
                PhoneAuthOptions.newBuilder(mAuth)
                        .setPhoneNumber(countryCode + phoneNumber)
                        .setTimeout(60L, TimeUnit.SECONDS)
                        .setActivity(this)
                        .setCallbacks(mCallbacks)
                        .build());
    }

    /**
     * Builds a credential from the stored verification id and the typed code. If building it
     * throws, the loader is stopped and the exception text is shown as a toast.
     */
    public void verifyVerificationCode(String code) {
        tools.showLoading();
        try {
            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mVerificationId, code);
            signInWithPhoneAuthCredential(credential,code);
        }catch (Exception e){
            e.printStackTrace();
            tools.stopLoading();
            Toast.makeText(GuestUserRegistrationActivity.this,e.getLocalizedMessage(),Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Only after Firebase accepts the credential is the same code passed to callNetwork, so the
     * server records the verification as well. A rejected code shows a snackbar on R.id.parent,
     * with a specific text for invalid credentials. Both listeners stop the loader.
     */
    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential,String enteredOtp) {
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, (Task<AuthResult> task) -> {
                    tools.stopLoading();
                    if (task.isSuccessful()) {
                        callNetwork(enteredOtp);
                    } else {
                        String message = "Something is wrong, we will fix it soon...";
                        if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                            message = "Invalid code entered...";
                        }
                        final Snackbar snackbar = Snackbar.make(findViewById(R.id.parent), message, Snackbar.LENGTH_LONG);
                        // The action has no body; pressing it just dismisses the snackbar.
                        snackbar.setAction("Dismiss", v -> {
                        });
                        snackbar.show();
                    }
                })
                .addOnFailureListener(this, e -> {
                    tools.stopLoading();
                    Toast.makeText(GuestUserRegistrationActivity.this, "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                });
    }
    /**
     * Closes the app's OTP dialog if one exists and finishes the screen in either case.
     */
    public void dailogCancel() {
        if (payBillDialogFragment != null) {
            payBillDialogFragment.dismiss();
            finish();
        }else {
            finish();
        }
    }

    /**
     * Starts the push-token request with success, failure, cancel and complete handlers that all
     * write tokenStr. It then sets localized hints, where the trailing "*" marks each field as
     * required, plus the button and gender labels.
     */
    public void setdata() {
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new OnSuccessListener<String>() {
            public final void onSuccess(String s) {
                onPushTokenSuccess(s);
            }
        }).addOnFailureListener(new GuestUserRegistrationFailureListener(this,0)).addOnCanceledListener(new OnCanceledListener() {
            public final void onCanceled() {
                onPushTokenCanceled();
            }
        }).addOnCompleteListener(new OnCompleteListener<String>() {
            public final void onComplete(Task<String> task) {
                onPushTokenComplete(task);
            }
        });
        EtMemberFirstName.setHint(preferenceManager.getJSONKeyStringObject("first_name") + "*");
        EtMemberLastName.setHint(preferenceManager.getJSONKeyStringObject("last_name") + "*");
        EtMemberEmail.setHint(preferenceManager.getJSONKeyStringObject("email_id") + "*");
        EtMemberMobile.setHint(preferenceManager.getJSONKeyStringObject("mobile_number") + "*");
        BtnAdd.setText(preferenceManager.getJSONKeyStringObject("verify_login"));
        EtMemberInstituteName.setHint(preferenceManager.getJSONKeyStringObject("institute_name") + "*");
        EtMemberPosition.setHint(preferenceManager.getJSONKeyStringObject("position") + "*");
        EtMemberLocation.setHint(preferenceManager.getJSONKeyStringObject("location") + "*");
        EtMemberAboutUs.setHint(preferenceManager.getJSONKeyStringObject("how_to_know_about_us") + "? *");
        addEditFamilyActivityTvMale.setText(preferenceManager.getJSONKeyStringObject("male"));
        addEditFamilyActivityTvFemale.setText(preferenceManager.getJSONKeyStringObject("female"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver in onViewReady.
        unregisterReceiver(mSmsBroadcastReceiver);
    }
}
