/*
 * Builds the home screen at run time: onCreate adds one button per entry to llEntries, and each
 * button either starts another screen or swaps a new fragment into R.id.container through
 * showFragment. While it lives, the activity registers itself in Delegate.dashBoardActivity so
 * code elsewhere can reach it. onDestroy withdraws that reference only if no newer instance has
 * taken the slot. An intent carrying the AnnouncementFragment extra lands straight on the notice
 * board.
 */
package com.lordaza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.lordaza.R;
import com.lordaza.accesscard.AccessCardListActivity;
import com.lordaza.bill.DuesActivity;
import com.lordaza.ddm_menu.DDMFolderActivity;
import com.lordaza.discussion.DiscussionListActivity;
import com.lordaza.document.DocumentListActivity;
import com.lordaza.events.CompletedEventsFragment;
import com.lordaza.events.MyBookedEventFragment;
import com.lordaza.events.UpcomingEventsFragment;
import com.lordaza.familyProfile.FamilyListActivity;
import com.lordaza.fireChat.ChatListActivity;
import com.lordaza.fragment.NoticeBoardFragment;
import com.lordaza.guestUser.GuestUserRegistrationActivity;
import com.lordaza.housie.WinnerHistory;
import com.lordaza.introSliderSettings.IntroSliderSettingActivity;
import com.lordaza.loastandfound.LostAndFoundFragment;
import com.lordaza.myBankAcc.BankAccountListActivity;
import com.lordaza.poll.CompletedPollFragment;
import com.lordaza.referAssociation.ReferAssociationListActivity;
import com.lordaza.referVendor.ReferVendorListActivity;
import com.lordaza.utils.Delegate;

/**
 * The start of the app: one entry per screen that opens without a selection made elsewhere, and a
 * container for the fragments that no other screen hosts.
 */
public class DashBoardActivity extends AppCompatActivity {

    /**
     * The column the entry buttons are added to. It must be found before the first addEntry call,
     * which adds to it.
     */
    LinearLayout llEntries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);
        // Set before any entry exists, so the reference is in place for everything the screen
        // opens; onDestroy clears it.
        Delegate.dashBoardActivity = this;
        llEntries = findViewById(R.id.llEntries);
        // Buttons appear top to bottom in the order of these calls. Each tap builds a new Intent
        // or a new fragment, so a fragment shown twice starts fresh instead of keeping its earlier
        // state.
        addEntry(R.string.membership_plan_history, v -> startActivity(new Intent(this, MembershipPlanHistoryActivity.class)));
        addEntry(R.string.notice_board, v -> showFragment(new NoticeBoardFragment()));
        addEntry(R.string.polls, v -> showFragment(new CompletedPollFragment()));
        addEntry(R.string.documents, v -> startActivity(new Intent(this, DocumentListActivity.class)));
        addEntry(R.string.society_documents, v -> startActivity(new Intent(this, DDMFolderActivity.class)));
        addEntry(R.string.discussion, v -> startActivity(new Intent(this, DiscussionListActivity.class)));
        addEntry(R.string.my_activity, v -> startActivity(new Intent(this, MyActivity.class)));
        addEntry(R.string.winner_history, v -> startActivity(new Intent(this, WinnerHistory.class)));
        addEntry(R.string.upcoming_events, v -> showFragment(new UpcomingEventsFragment()));
        addEntry(R.string.completed_events, v -> showFragment(new CompletedEventsFragment()));
        addEntry(R.string.my_booked_events, v -> showFragment(new MyBookedEventFragment()));
        addEntry(R.string.bills_and_maintenance, v -> startActivity(new Intent(this, DuesActivity.class)));
        addEntry(R.string.family_members, v -> startActivity(new Intent(this, FamilyListActivity.class)));
        addEntry(R.string.access_cards, v -> startActivity(new Intent(this, AccessCardListActivity.class)));
        addEntry(R.string.bank_accounts, v -> startActivity(new Intent(this, BankAccountListActivity.class)));
        addEntry(R.string.lost_and_found, v -> showFragment(new LostAndFoundFragment()));
        addEntry(R.string.refer_association, v -> startActivity(new Intent(this, ReferAssociationListActivity.class)));
        addEntry(R.string.refer_vendor, v -> startActivity(new Intent(this, ReferVendorListActivity.class)));
        addEntry(R.string.guest_registration, v -> startActivity(new Intent(this, GuestUserRegistrationActivity.class)));
        addEntry(R.string.default_settings, v -> startActivity(new Intent(this, IntroSliderSettingActivity.class)));
        addEntry(R.string.chat, v -> startActivity(new Intent(this, ChatListActivity.class)));
        // Only the presence of the extra is checked, not its value. The notice board then shows
        // before the user taps anything, just as its entry would show it.
        if (getIntent().hasExtra("AnnouncementFragment")) {
            showFragment(new NoticeBoardFragment());
        }
    }

    /**
     * label is a string resource id, not text. The button takes the column's default layout
     * parameters.
     */
    private void addEntry(int label, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(label);
        button.setOnClickListener(listener);
        llEntries.addView(button);
    }

    /**
     * replace removes whatever fragment the container held, and commitNow runs the change before
     * returning, so the new fragment is attached once this call ends. Nothing goes on the back
     * stack, so Back leaves the activity instead of returning to the previous fragment.
     */
    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
    }

    @Override
    protected void onDestroy() {
        // An older instance destroyed after a newer one registered must not wipe the newer one's
        // reference.
        if (Delegate.dashBoardActivity == this) {
            Delegate.dashBoardActivity = null;
        }
        super.onDestroy();
    }
}
