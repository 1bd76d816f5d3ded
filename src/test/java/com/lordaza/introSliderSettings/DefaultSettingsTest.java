/*
 * Checks IntroSliderSettingActivity's five privacy switches against the test backend. Each tap
 * posts a value under its own tag, and the backend records it in its privacy object under member
 * 11. saved reads that record, and toggle taps a switch and waits for the expected value. The last
 * two tests make every request fail or be refused and expect each switch to go back to where it
 * was.
 */
package com.lordaza.introSliderSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.gson.JsonObject;
import com.lordaza.BackendSession;
import com.lordaza.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultSettingsTest extends BackendSession {

    private String saved(String tag) {
        // Returns null while no privacy object, no member 11 entry or no value for the tag exists,
        // so a wait can poll before the first save without throwing.
        if (!backend.data.has("privacy")) return null;
        JsonObject settings = backend.data.getAsJsonObject("privacy").getAsJsonObject("11");
        return settings == null || !settings.has(tag) ? null : settings.get(tag).getAsString();
    }

    // Taps the switch and waits until the backend holds the value the tap sends.
    private void toggle(LabeledSwitch labeledSwitch, String tag, String expected) {
        // The expected value is what the tap sends from the switch's current state, so it flips on
        // a second tap of the same switch.
        labeledSwitch.performClick();
        waitUntil(() -> expected.equals(saved(tag)));
    }

    @Test
    public void eachSwitchSavesOnTheBackendAndStaysLive() {
        IntroSliderSettingActivity activity = Robolectric.buildActivity(IntroSliderSettingActivity.class).setup().get();
        toggle(activity.switchVisitorApproval, "changePrivacyVisitor", "1");
        toggle(activity.switchCabApproval, "changePrivacyVisitorGroup", "1");
        toggle(activity.switchMobileMember, "changePrivacy", "1");
        toggle(activity.switchMobileGateKeeper, "changePrivacyGatekeeper", "1");
        toggle(activity.switchSOS, "changePrivacySos", "0");
        // Each switch listens again once its request has ended.
        toggle(activity.switchMobileGateKeeper, "changePrivacyGatekeeper", "0");
        toggle(activity.switchSOS, "changePrivacySos", "1");
    }

    // Taps each switch and waits until it is back where it was.
    private static void eachIsPutBack(IntroSliderSettingActivity activity) {
        for (LabeledSwitch labeledSwitch : new LabeledSwitch[]{activity.switchVisitorApproval, activity.switchCabApproval,
                activity.switchMobileMember, activity.switchMobileGateKeeper, activity.switchSOS}) {
            // Each switch's state is read just before its tap, and the wait then needs the state
            // back to that value.
            boolean before = labeledSwitch.isOn();
            labeledSwitch.performClick();
            waitUntil(() -> labeledSwitch.isOn() == before);
        }
    }

    @Test
    public void aChangeThatFailsIsPutBack() {
        IntroSliderSettingActivity activity = Robolectric.buildActivity(IntroSliderSettingActivity.class).setup().get();
        // The backend stops after setup, so every tap's request fails; the visitor_approved
        // preference stays false and nothing is saved.
        backend.stop();
        eachIsPutBack(activity);
        assertFalse(activity.preferenceManager.getKeyValueBoolean("visitor_approved"));
        assertEquals(null, saved("changePrivacyVisitor"));
    }

    @Test
    public void aChangeTheServerRefusesIsPutBack() {
        for (String tag : new String[]{"changePrivacyVisitor", "changePrivacyVisitorGroup", "changePrivacy", "changePrivacyGatekeeper", "changePrivacySos"}) {
            // Every tag's handler answers with status "201" and a message, and each switch must go
            // back after that reply.
            backend.handlers.put(tag, form -> Backend.status("201", "Not allowed"));
        }
        IntroSliderSettingActivity activity = Robolectric.buildActivity(IntroSliderSettingActivity.class).setup().get();
        eachIsPutBack(activity);
        assertFalse(activity.preferenceManager.getKeyValueBoolean("visitor_approved"));
        assertFalse(activity.preferenceManager.getKeyValueBoolean("privecy"));
    }
}
