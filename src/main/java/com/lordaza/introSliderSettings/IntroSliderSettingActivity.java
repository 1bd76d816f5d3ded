/*
 * Shows a screen of default settings with labels read from stored strings, five on/off switches
 * and a continue button that opens the dashboard as a new task. Each switch toggle first removes
 * that switch's listener and then sends "1" or "0" through getCallSociety(). The request runs on
 * the io scheduler and its reply is handled on the main thread. Each reply stops the loader, may
 * set the switch or a preference, and calls switchListener to attach the listeners again. The SOS
 * switch sends the opposite flag to the others. Pending requests sit in one CompositeSubscription,
 * which is cleared in onDestroy.
 */
package com.lordaza.introSliderSettings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.lordaza.R;
import com.lordaza.activity.DashBoardActivity;
import com.lordaza.baseclass.BaseActivityClass;
import com.lordaza.networkResponce.CommonResponse;
import com.lordaza.utils.OnSingleClickListener;
import com.lordaza.utils.Tools;
import com.lordaza.utils.VariableBag;
import com.github.angads25.toggle.interfaces.OnToggledListener;
import com.github.angads25.toggle.model.ToggleableView;
import com.github.angads25.toggle.widget.LabeledSwitch;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class IntroSliderSettingActivity extends BaseActivityClass {


    /**
     * ButterKnife fills these fields from the ids in the layout returned by getContentView;
     * onViewReady sets their text and switch labels before any listener is attached.
     */
    @BindView(R.id.btn_continue)
    public Button btnContinue;
    @BindView(R.id.tvDefaultSettings)
    public TextView tvDefaultSettings;
    @BindView(R.id.tvVisitorApproval)
    public TextView tvVisitorApproval;
    @BindView(R.id.tvTaxiCab)
    public TextView tvTaxiCab;
    @BindView(R.id.tvMobileNumber)
    public TextView tvMobileNumber;
    @BindView(R.id.tvPrivacyMember)
    public TextView tvPrivacyMember;
    @BindView(R.id.tvNormalVisitor)
    public TextView tvNormalVisitor;
    @BindView(R.id.tvPrivacyGateKeeper)
    public TextView tvPrivacyGateKeeper;
    @BindView(R.id.tvSOSAlert)
    public TextView tvSOSAlert;
    @BindView(R.id.tvGetAlert)
    public TextView tvGetAlert;
    @BindView(R.id.switchVisitorApproval)
    public LabeledSwitch switchVisitorApproval;
    @BindView(R.id.switchCabApproval)
    public LabeledSwitch switchCabApproval;
    @BindView(R.id.switchMobileMember)
    public LabeledSwitch switchMobileMember;
    @BindView(R.id.switchMobileGateKeeper)
    public LabeledSwitch switchMobileGateKeeper;
    @BindView(R.id.switchSOS)
    public LabeledSwitch switchSOS;
    // The settings requests in flight, released when the screen is destroyed.
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public int getContentView() {
        // The layout that holds every id used by the @BindView fields above; a missing id would
        // leave its field unbound.
        return R.layout.activity_intro_slider_setting;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        // The base setup runs first, and the bound views and preferenceManager are used straight
        // after it.
        super.onViewReady(savedInstanceState, intent);

        // Each label is looked up by key in the stored strings; for example the button text comes
        // from the key "Continue".
        tvDefaultSettings.setText(preferenceManager.getJSONKeyStringObject("set_your_default_settings"));
        tvVisitorApproval.setText(preferenceManager.getJSONKeyStringObject("default_visitor_approval"));
        tvNormalVisitor.setText(preferenceManager.getJSONKeyStringObject("default_normal_visitor"));
        tvTaxiCab.setText(preferenceManager.getJSONKeyStringObject("default_delivery_boy"));
        tvMobileNumber.setText(preferenceManager.getJSONKeyStringObject("default_mobile_no"));
        tvPrivacyMember.setText(preferenceManager.getJSONKeyStringObject("default_privacy_members"));
        tvPrivacyGateKeeper.setText(preferenceManager.getJSONKeyStringObject("default_privacy_gatekeeper"));
        tvSOSAlert.setText(preferenceManager.getJSONKeyStringObject("default_sos_alert"));
        tvGetAlert.setText(preferenceManager.getJSONKeyStringObject("default_get_alerts"));
        btnContinue.setText(preferenceManager.getJSONKeyStringObject("Continue"));

        // The same "off" string labels all five switches; toUpperCase is called on the looked-up
        // value, so that value must not be null.
        switchVisitorApproval.setLabelOff(preferenceManager.getJSONKeyStringObject("off").toUpperCase());
        switchCabApproval.setLabelOff(preferenceManager.getJSONKeyStringObject("off").toUpperCase());
        switchMobileMember.setLabelOff(preferenceManager.getJSONKeyStringObject("off").toUpperCase());
        switchMobileGateKeeper.setLabelOff(preferenceManager.getJSONKeyStringObject("off").toUpperCase());
        switchSOS.setLabelOff(preferenceManager.getJSONKeyStringObject("off").toUpperCase());

        // The "on_setting" string, upper-cased, is the on label for all five switches.
        switchVisitorApproval.setLabelOn(preferenceManager.getJSONKeyStringObject("on_setting").toUpperCase());
        switchCabApproval.setLabelOn(preferenceManager.getJSONKeyStringObject("on_setting").toUpperCase());
        switchMobileMember.setLabelOn(preferenceManager.getJSONKeyStringObject("on_setting").toUpperCase());
        switchMobileGateKeeper.setLabelOn(preferenceManager.getJSONKeyStringObject("on_setting").toUpperCase());
        switchSOS.setLabelOn(preferenceManager.getJSONKeyStringObject("on_setting").toUpperCase());

        /*switch on off listener*/
        switchListener();




        // Continue sends no request; it only leaves this screen for the dashboard.
        btnContinue.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {

                Intent dashBoard = new Intent(IntroSliderSettingActivity.this, DashBoardActivity.class);
                // NEW_TASK with CLEAR_TASK clears the task before the dashboard starts, so the
                // dashboard becomes its root and back cannot return to this screen; finish then
                // ends this activity.
                dashBoard.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(dashBoard);
                finish();
            }
        });





    }


    /**
     * Attaches one listener to each of the five switches; it runs once from onViewReady and again
     * at the end of every reply. Each listener detaches its own switch's listener before sending,
     * so further toggles of that switch send nothing until this method runs again.
     */
    public void switchListener(){

        switchVisitorApproval.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                // For visitor approval, on sends "1" and off sends "0"; both branches detach the
                // listener before the request.
                if(isOn)
                {

                    unRegister(switchVisitorApproval);
                    visitor_approved("1");

                }
                else
                {
                    unRegister(switchVisitorApproval);
                    visitor_approved("0");
                }
            }
        });

        switchCabApproval.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(ToggleableView toggleableView, boolean isOn) {

                // The cab switch drives visitor_approved_group with the same "1" for on and "0"
                // for off.
                if(isOn)
                {
                    unRegister(switchCabApproval);
                    visitor_approved_group("1");
                }
                else
                {
                    unRegister(switchCabApproval);
                    visitor_approved_group("0");
                }
            }
        });

        switchMobileMember.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                // The member mobile switch calls privacy, with "1" for on and "0" for off.
                if(isOn){
                    unRegister(switchMobileMember);
                    privacy("1");
                }
                else{
                    unRegister(switchMobileMember);
                    privacy("0");
                }
            }
        });

        switchMobileGateKeeper.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                // The gatekeeper switch calls upDateGatekeeperPrivacy, with "1" for on and "0" for
                // off.
                if(isOn){
                    unRegister(switchMobileGateKeeper);
                    upDateGatekeeperPrivacy("1");
                }
                else{
                    unRegister(switchMobileGateKeeper);
                    upDateGatekeeperPrivacy("0");
                }
            }
        });

        switchSOS.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                // The SOS flag is inverted: turning the switch on sends "0" and turning it off
                // sends "1". The reply handler in updateSosAlert reads "1" as off.
                if(isOn){
                    unRegister(switchSOS);
                    updateSosAlert("0");

                }else{
                    unRegister(switchSOS);
                    updateSosAlert("1");
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear unsubscribes every pending request, so no reply handler runs against this screen's
        // views after it is destroyed.
        subscriptions.clear();
    }

    private void unRegister(LabeledSwitch labeledSwitch) {
        // A null listener leaves the switch in its toggled position but stops any toggle from
        // sending a request until switchListener attaches listeners again.
        labeledSwitch.setOnToggledListener(null);
    }

    /**
     * Sends the visitor approval choice to "changePrivacyVisitor" with the society, user and unit
     * ids, the country code, the mobile number, the status and the language id. On success the
     * switch and the "visitor_approved" preference take the requested state. On a non-success
     * status both take the opposite state. On error only the switch is put back.
     */
    private void visitor_approved(final String on_off_status) {
        tools.showLoading();
        Observable<CommonResponse> observable = getCallSociety().changePrivacyVisitor
                ("changePrivacyVisitor",
                        preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(),
                        preferenceManager.getUnitId(),
                        preferenceManager.getKeyValueString(VariableBag.Country_Code),
                        preferenceManager.getKeyValueString("mobile"), on_off_status,preferenceManager.getLanguageId());

        // The call runs on the io scheduler and the callbacks run on the main thread, where the
        // views may be changed. Adding the subscription to the composite lets onDestroy cancel it.
        subscriptions.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        tools.stopLoading();
                        // On error the switch goes back to the state before the toggle: a request
                        // of "1" turns it off again, and "0" turns it on.
                        if (on_off_status.equalsIgnoreCase("1")) {
                            switchVisitorApproval.setOn(false);
                            switchListener();
                        } else {
                            switchVisitorApproval.setOn(true);
                            switchListener();
                        }
                    }

                    @Override
                    public void onNext(CommonResponse commonResponse) {
                        tools.stopLoading();
                        String statusCode = commonResponse.getStatus();
                        String msg = commonResponse.getMessage();


                        // equalsIgnoreCase is called on the returned status, so any other value,
                        // in any letter case, counts as a failure and takes the branches below.
                        if (statusCode.equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {

                            // On success the switch and the preference both match the requested
                            // state; for example "1" sets the switch on and "visitor_approved"
                            // true.
                            if (on_off_status.equalsIgnoreCase("1")) {
                                switchVisitorApproval.setOn(true);
                                preferenceManager.setKeyValueBoolean("visitor_approved", true);
                                switchListener();

                            } else {
                                switchVisitorApproval.setOn(false);
                                preferenceManager.setKeyValueBoolean("visitor_approved", false);
                                switchListener();
                            }

                        } else if (on_off_status.equalsIgnoreCase("1")) {
                            // A failed request to turn approval on sets the switch off and the
                            // stored flag false; the else below does the reverse for a failed "0".
                            switchVisitorApproval.setOn(false);
                            preferenceManager.setKeyValueBoolean("visitor_approved", false);
                            switchListener();
                        } else {
                            switchVisitorApproval.setOn(true);
                            preferenceManager.setKeyValueBoolean("visitor_approved", true);
                            switchListener();
                        }

                        // The server message is shown after both success and failure replies. No
                        // toast appears on error.
                        Tools.toast(IntroSliderSettingActivity.this, msg, Toast.LENGTH_SHORT);
                    }
                }));

    }

    /**
     * Sends the gatekeeper privacy choice. The reply stops the loader, puts the switch back if the
     * change failed, puts the listeners back and shows the server message; no preference is
     * changed here.
     */
    private void upDateGatekeeperPrivacy(final String status)
    {
        // The loader shown here is stopped in both onError and onNext; onCompleted does nothing.
        tools.showLoading();
        Observable<CommonResponse> observable=getCallSociety().privaetForGatekeeper("changePrivacyGatekeeper",
                preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(),
                preferenceManager.getUnitId(),
                preferenceManager.getKeyValueString(VariableBag.Country_Code),
                preferenceManager.getKeyValueString("mobile"),
                status,preferenceManager.getLanguageId());
        subscriptions.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        tools.stopLoading();
                        // For example, a failed request of "1" gives equalsIgnoreCase("0") false,
                        // so the switch goes back off, the state before the toggle.
                        switchMobileGateKeeper.setOn(status.equalsIgnoreCase("0"));
                        switchListener();
                    }

                    @Override
                    public void onNext(CommonResponse commonResponse) {

                        tools.stopLoading();
                        String statusCode=commonResponse.getStatus();
                        String msg=commonResponse.getMessage();
                        // The switch already shows the requested state from the user's toggle, so
                        // a success changes nothing here.
                        if(statusCode.equalsIgnoreCase(VariableBag.SUCCESS_CODE))
                        {
                        }
                        else
                        {
                            switchMobileGateKeeper.setOn(status.equalsIgnoreCase("0"));
                        }
                        // Listeners are attached again on success and failure alike, after any
                        // switch change above.
                        switchListener();
                        Tools.toast(IntroSliderSettingActivity.this,msg,Toast.LENGTH_SHORT);
                    }
                }));
    }

    /**
     * status is the inverted SOS flag from the switch listener. On success, the switch and the
     * "changePrivacySos" preference are set from it, with "1" meaning off; a failed change puts
     * the switch back.
     */
    private void updateSosAlert(final String status)
    {
        // The SOS call uses the same ids, country code, mobile and language as the other requests,
        // with "changePrivacySos" as its first argument.
        tools.showLoading();
        Observable<CommonResponse>observable=getCallSociety().updateSOSAlerts("changePrivacySos",
                preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(),
                preferenceManager.getUnitId(),
                preferenceManager.getKeyValueString(VariableBag.Country_Code),
                preferenceManager.getKeyValueString("mobile"),status,preferenceManager.getLanguageId());
        subscriptions.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        tools.stopLoading();
                        // status "1" was sent when the user turned the switch off, so on error
                        // equalsIgnoreCase("1") is true and the switch goes back on.
                        switchSOS.setOn(status.equalsIgnoreCase("1"));
                        switchListener();
                    }

                    @Override
                    public void onNext(CommonResponse commonResponse) {
                        tools.stopLoading();
                        String statusCode=commonResponse.getStatus();
                        String msg=commonResponse.getMessage();
                        if(statusCode.equalsIgnoreCase(VariableBag.SUCCESS_CODE))
                        {
                            // status "1" means SOS off: the switch is set off and
                            // "changePrivacySos" is stored false. Status "0" sets both on.
                            if(status.equalsIgnoreCase("1")){
                                switchSOS.setOn(false);
                                preferenceManager.setKeyValueBoolean("changePrivacySos",false);
                                switchListener();

                            }else{
                                switchSOS.setOn(true);
                                preferenceManager.setKeyValueBoolean("changePrivacySos",true);
                                switchListener();

                            }
                        } else {
                            // The same undo as onError: the switch goes back on after a failed "1"
                            // and back off after a failed "0". The preference is left as it was.
                            switchSOS.setOn(status.equalsIgnoreCase("1"));
                            switchListener();
                        }

                        Tools.toast(IntroSliderSettingActivity.this,msg,Toast.LENGTH_SHORT);
                    }
                }));
    }

    /**
     * Sends the member mobile privacy choice. The reply updates preferences and listeners, and
     * moves the switch only to put back a change that failed.
     */
    private void privacy(final String status) {
        // The loader is stopped in onError and in onNext before anything else runs.
        tools.showLoading();
        Observable<CommonResponse> observable = getCallSociety().updatePrivacy("changePrivacy",
                preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(),
                preferenceManager.getUnitId(),
                preferenceManager.getKeyValueString(VariableBag.Country_Code),
                preferenceManager.getKeyValueString("mobile"),
                status,preferenceManager.getLanguageId());
        subscriptions.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        tools.stopLoading();
                        // The switch and the listeners are put back on error; no preference is
                        // written.
                        switchMobileMember.setOn(status.equalsIgnoreCase("0"));
                        switchListener();
                    }

                    @Override
                    public void onNext(CommonResponse commonResponse) {
                        tools.stopLoading();
                        String statusCode = commonResponse.getStatus();
                        String msg = commonResponse.getMessage();
                        if (statusCode.equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            // On success the raw "1" or "0" is also stored as a string under
                            // USER_PUBLIC_MOBILE, next to the boolean "privecy" set below.
                            preferenceManager.setKeyValueString(VariableBag.USER_PUBLIC_MOBILE, status);
                            // The switch is left where the user put it; only "privecy" is set,
                            // true for "1" and false for "0".
                            if (status.equalsIgnoreCase("1")) {
                                preferenceManager.setKeyValueBoolean("privecy", true);
                                switchListener();
                            } else {
                                preferenceManager.setKeyValueBoolean("privecy", false);
                                switchListener();
                            }
                        } else{
                            // On a non-success status, the switch and "privecy" go back to the
                            // opposite of the request, which is the value before the toggle.
                            if (status.equalsIgnoreCase("1")) {
                                switchMobileMember.setOn(false);
                                preferenceManager.setKeyValueBoolean("privecy", false);
                                switchListener();
                            } else {
                                switchMobileMember.setOn(true);
                                preferenceManager.setKeyValueBoolean("privecy", true);
                                switchListener();
                            }
                        }
                        // The server message is shown after both success and failure replies.
                        Tools.toast(IntroSliderSettingActivity.this, msg, Toast.LENGTH_SHORT);


                    }
                }));
    }

    /**
     * Sends the cab or delivery choice to "changePrivacyVisitorGroup" with the same ids, country
     * code, mobile and language as visitor_approved. No preference is written. Success sets the
     * switch to the requested state, and a non-success status or an error sets it to the opposite.
     */
    private void visitor_approved_group(final String on_off_status) {
        tools.showLoading();
        Observable<CommonResponse> observable = getCallSociety().changePrivacyVisitorGroup("changePrivacyVisitorGroup",
                preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(),
                preferenceManager.getUnitId(),
                preferenceManager.getKeyValueString(VariableBag.Country_Code),
                preferenceManager.getKeyValueString("mobile"),
                on_off_status,preferenceManager.getLanguageId());

        subscriptions.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        tools.stopLoading();
                        // On error a request of "1" puts the switch back off and "0" puts it back
                        // on.
                        if (on_off_status.equalsIgnoreCase("1")) {
                            switchCabApproval.setOn(false);
                            switchListener();
                        } else {
                            switchCabApproval.setOn(true);
                            switchListener();
                        }
                    }

                    @Override
                    public void onNext(CommonResponse commonResponse) {
                        tools.stopLoading();
                        String statusCode = commonResponse.getStatus();
                        String msg = commonResponse.getMessage();

                        if (statusCode.equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                            // On success the switch is set to the requested state, which it
                            // already shows from the toggle, and listeners are attached again.
                            if (on_off_status.equalsIgnoreCase("1")) {
                                switchCabApproval.setOn(true);
                                switchListener();
                            } else {
                                switchCabApproval.setOn(false);
                                switchListener();
                            }
                        } else if (on_off_status.equalsIgnoreCase("1")) {
                            // A failed "1" turns the switch back off; the else below turns it back
                            // on after a failed "0".
                            switchCabApproval.setOn(false);
                            switchListener();
                        } else {
                            switchCabApproval.setOn(true);
                            switchListener();
                        }

                        // As with the other settings, the toast comes only from a reply, never
                        // from onError.
                        Tools.toast(IntroSliderSettingActivity.this, msg, Toast.LENGTH_SHORT);


                    }
                }));

    }


}
