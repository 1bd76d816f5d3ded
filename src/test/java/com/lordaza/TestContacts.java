/*
 * A fake contacts provider, registered under the contacts authority, that answers the app's
 * contact queries from two fixed tables. A contact URI gets rows from CONTACTS. The phone, email
 * and other data URIs get rows from ROWS, filtered by the caller's selection. install registers
 * the provider and grants the read permission. pick then opens a screen's picker and hands back a
 * contact URI as its result, which makes the screen query this provider. Only query returns data;
 * writes are accepted and ignored, returning null or 0.
 */
package com.lordaza;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

/**
 * The phone's contacts for the tests' contact pickers: contact 5 with a number, an email and a
 * company on its raw contact 50; contact 6 without a number; contact 9, whose raw contact has the
 * id 5.
 */
public class TestContacts extends ContentProvider {
    /**
     * Columns of the cursor returned for a single contact.
     */
    private static final String[] CONTACT = {"_id", "display_name", "has_phone_number"};
    /**
     * Columns of the data cursor. matches finds a column's position by looking its name up in this
     * array.
     */
    private static final String[] DATA = {"contact_id", "raw_contact_id", "mimetype", "data1"};
    /**
     * Values follow CONTACT's order. All of them are strings, so equals can compare them with URI
     * segments and selection arguments.
     */
    private static final List<Object[]> CONTACTS = Arrays.asList(
            new Object[]{"5", "Anil Shah", "1"}, new Object[]{"6", "Bela Rao", "0"}, new Object[]{"9", "Chetan", "0"});
    /**
     * Values follow DATA's order. Contact 9's raw_contact_id equals contact 5's contact_id. So a
     * filter on raw_contact_id = "5" keeps only contact 9's organization row, while contact_id =
     * "5" keeps contact 5's three rows.
     */
    private static final List<Object[]> ROWS = Arrays.asList(
            new Object[]{"5", "50", ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "+91 98765 11111"},
            new Object[]{"5", "50", ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, "anil@example.com"},
            new Object[]{"5", "50", ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE, "Shah Traders"},
            new Object[]{"9", "5", ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE, "Chetan Works"});

    public static void install() {
        // Registered under ContactsContract.AUTHORITY, so content-resolver calls for contacts URIs
        // reach this class.
        Robolectric.setupContentProvider(TestContacts.class, ContactsContract.AUTHORITY);
        // Granting the permission here lets the app's READ_CONTACTS checks pass without a prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    // Opens the screen's picker and picks the contact with the id.
    public static void pick(Activity screen, Runnable openPicker, long contactId) {
        openPicker.run();
        ShadowActivity shadow = Shadows.shadowOf(screen);
        // Takes the intent the screen last started for a result. This throws if openPicker started
        // nothing.
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId)));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Any path under /contacts/ is read as one contact, keyed by its last segment. So
        // /contacts/5 gives one row and /contacts/7 gives an empty cursor. Projection, selection
        // and sort order are ignored on this branch.
        if (uri.getPath().startsWith("/contacts/")) {
            MatrixCursor cursor = new MatrixCursor(CONTACT);
            for (Object[] contact : CONTACTS) {
                if (contact[0].equals(uri.getLastPathSegment())) cursor.addRow(contact);
            }
            return cursor;
        }
        // The phone and email URIs restrict rows to their own MIME type. Any other URI, such as
        // the general data URI, leaves type null and keeps every kind.
        String type = uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI) ? ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
                : uri.equals(ContactsContract.CommonDataKinds.Email.CONTENT_URI) ? ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE : null;
        MatrixCursor cursor = new MatrixCursor(DATA);
        for (Object[] row : ROWS) {
            // A row is kept only if it passes both the type check and every condition in the
            // selection.
            if ((type == null || type.equals(row[2])) && matches(row, selection, args)) cursor.addRow(row);
        }
        return cursor;
    }

    // Whether the row meets every "column = value" of the selection; "?" takes the next argument.
    private static boolean matches(Object[] row, String selection, String[] args) {
        // Counts the "?" markers consumed so far, so args are taken in the order the markers
        // appear.
        int next = 0;
        // Splits on the literal " AND ". OR, parentheses and other operators are not understood,
        // and the selection must not be null.
        for (String condition : selection.split(" AND ")) {
            // For example, "mimetype = ?" splits into "mimetype " and " ?", which are trimmed
            // below.
            String[] parts = condition.split("=");
            String value = parts[1].trim();
            if (value.equals("?")) value = args[next++];
            // Every column named must appear in DATA. For example, "contact_id = ? AND mimetype =
            // ?" with args "5" and the phone item type keeps only contact 5's phone row.
            if (!row[Arrays.asList(DATA).indexOf(parts[0].trim())].equals(value)) return false;
        }
        return true;
    }

    @Override
    public boolean onCreate() {
        // Returning true reports the provider as loaded.
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
