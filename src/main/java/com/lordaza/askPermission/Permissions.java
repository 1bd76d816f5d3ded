/*
 * Checks whether every requested permission is held and, if so, calls the handler's onGranted at
 * once. Otherwise it parks the handler and rationale in static fields and starts
 * PermissionsActivity, which asks the platform. Its result callback takes the parked handler,
 * finishes and calls onGranted, or toasts the rationale and calls onDenied. Only one request can
 * be pending at a time, since a second check before the answer replaces the parked handler.
 */
package com.lordaza.askPermission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Asks the platform for permissions: calls onGranted at once when all are held, or after the
 * user grants them; a refusal shows the rationale and calls onDenied.
 */
public class Permissions {
    private static final int REQUEST_CODE = 7001;
    /**
     * Static because the handler cannot travel in the intent; the activity's result callback reads
     * and clears it.
     */
    private static PermissionHandler pendingHandler;
    private static String pendingRationale;

    public static void check(Context context, String permission, String rationale, PermissionHandler handler) {
        check(context, new String[]{permission}, rationale, null, handler);
    }

    /**
     * An empty permissions array counts as all granted and calls onGranted straight away.
     */
    public static void check(Context context, String[] permissions, String rationale, Object options, PermissionHandler handler) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            handler.onGranted();
            return;
        }
        pendingHandler = handler;
        pendingRationale = rationale;
        Intent intent = new Intent(context, PermissionsActivity.class).putExtra("permissions", permissions);
        // Starting an activity from a context that is not an activity needs a new task.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * A screen without a view of its own that asks for the permissions and hands on the answer.
     */
    public static class PermissionsActivity extends Activity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(getIntent().getStringArrayExtra("permissions"), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            PermissionHandler handler = pendingHandler;
            // Cleared before use so a second result cannot call the same handler twice.
            pendingHandler = null;
            ArrayList<String> denied = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) denied.add(permissions[i]);
            }
            // An interrupted request returns empty arrays. The length check counts that as a
            // refusal even though denied is then empty.
            boolean granted = grantResults.length == permissions.length && denied.isEmpty();
            // finish only schedules the close, so this remains a usable context for the toast and
            // onDenied below.
            finish();
            if (handler == null) return;
            if (granted) {
                handler.onGranted();
            } else {
                if (pendingRationale != null) Toast.makeText(this, pendingRationale, Toast.LENGTH_LONG).show();
                handler.onDenied(this, denied);
            }
        }
    }
}
