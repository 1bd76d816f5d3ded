/*
 * Instance methods hold per-screen state, a loader dialog built lazily that cannot be cancelled,
 * while the static helpers need no instance. Images load on a shared two-thread pool, and the
 * results are posted back through a main-looper Handler. A view tag records the URL each ImageView
 * last asked for, so a late result from an older request is dropped. Dates are parsed by trying a
 * fixed list of patterns in order, then written out in the server form or the display form. Other
 * helpers read picked content Uris, shrink photos into the cache directory and end the session
 * when the server rejects it.
 */
package com.lordaza.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lordaza.R;
import com.lordaza.activity.DashBoardActivity;
import com.lordaza.networkResponce.CommonResponse;

import org.json.JSONArray;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Helpers the screens share: the blocking loader, toasts and logs, the keyboard, images loaded
 * from a URL, and the text, date and URL helpers.
 */
public class Tools {
    private static final String TAG = "Tools";
    /**
     * parseDate tries these patterns in this order, and the first one that parses strictly wins. A
     * day-first string fails yyyy-MM-dd because its day field falls out of range, and the next
     * pattern then reads it.
     */
    private static final String[] DATE_FORMATS = {"yyyy-MM-dd", "dd-MM-yyyy", "dd/MM/yyyy", "dd MMM yyyy"};
    /**
     * These two threads are shared by every displayImage call, so at most two downloads or decodes
     * run at once and the rest wait in the queue.
     */
    private static final ExecutorService IMAGE_LOADER = Executors.newFixedThreadPool(2);
    /**
     * Image results are posted back to the UI thread through this handler, since views may only be
     * changed there.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    /**
     * The dialog is built on the first showLoading and reused after that, so repeated calls never
     * stack dialogs.
     */
    private Dialog loader;

    public Tools(Context context) {
        this.context = context;
    }

    // Shows a loader that blocks the screen until stopLoading.
    public void showLoading() {
        if (loader == null) {
            loader = new Dialog(context);
            loader.setContentView(new ProgressBar(context));
            // Because it can't be cancelled, Back does not close it; only stopLoading and its
            // aliases hideLoading and dismiss do.
            loader.setCancelable(false);
        }
        if (!loader.isShowing()) loader.show();
    }

    // Hides the loader; harmless when none is shown.
    public void stopLoading() {
        if (loader != null && loader.isShowing()) loader.dismiss();
    }

    public void hideLoading() {
        stopLoading();
    }

    public void dismiss() {
        stopLoading();
    }

    public String checkRetroFitStatus(CommonResponse response) {
        // This gives "" for a missing response or a missing status, so callers can compare the
        // result with SUCCESS_CODE without a null check.
        return response == null || response.getStatus() == null ? "" : response.getStatus();
    }

    public void errorLog(Throwable e) {
        Log.e(TAG, "request failed", e);
    }

    // The transition of a screen opened from this one.
    public void activity_anim(Activity activity) {
        // This applies to the transition just started, so it must follow startActivity or finish.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void toast(Context context, String message, int type) {
        if (context == null) return;
        // The ERROR kind stays on screen longer; SUCCESS, INFO or any other value shows briefly. A
        // null context does nothing.
        Toast.makeText(context, message, type == VariableBag.ERROR ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void log(String tag, String message) {
        // Prefixing "" turns a null message into the text "null".
        Log.d(tag, "" + message);
    }

    public static void hideSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With no focused view, the window's root view supplies the window token, which is enough
        // to close the keyboard for that window.
        hideSoftKeyboard(activity, focus != null ? focus : activity.getWindow().getDecorView());
    }

    public static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && view != null) manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // The password sent with each request: the SHA-256 of society, user and mobile, in hex.
    public static String getCurrentPassword(String societyId, String userId, String mobile) {
        try {
            // The three values are joined with ':' in this order, and a null argument becomes the
            // text "null". Changing the order or the separator gives a different hash.
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((societyId + ":" + userId + ":" + mobile).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            // Each byte becomes two lowercase hex digits, and a negative byte is taken as
            // unsigned, so -1 prints as ff. The 32-byte digest gives 64 characters.
            for (byte b : digest) hex.append(String.format(Locale.US, "%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    // Loads the image at the URL, or the picked or taken photo at a local path, into the view; the
    // placeholder shows while it loads, and stays for a blank URL or a failed load.
    public static void displayImage(Context context, ImageView imageView, String url) {
        if (imageView == null) return;
        // Tagging first marks this URL as the view's latest request; the posted result below is
        // shown only if the tag still matches, so a view reused for another URL never shows the
        // older image.
        imageView.setTag(R.id.imageUrl, url);
        imageView.setImageResource(R.drawable.image_placeholder);
        // A null or blank URL stops here, after the tag has changed, so a load still running for
        // this view leaves the placeholder alone.
        if (url == null || url.trim().isEmpty()) return;
        IMAGE_LOADER.execute(() -> {
            Bitmap bitmap = null;
            try {
                // An existing local file is decoded directly. Anything else is treated as a URL,
                // and a malformed one ends in the IOException caught below.
                if (new File(url).isFile()) {
                    bitmap = BitmapFactory.decodeFile(url);
                } else {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // Only the wait to connect is bounded here; reading uses the connection's
                    // default read timeout.
                    connection.setConnectTimeout(10000);
                    try (InputStream in = connection.getInputStream()) {
                        // decodeStream gives null for data that is not an image, and a null bitmap
                        // leaves the placeholder in place.
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                }
            } catch (IOException e) {
                log(TAG, "image " + url + ": " + e.getMessage());
            }
            // The bitmap is copied into an effectively final local so the posted lambda can
            // capture it.
            Bitmap loaded = bitmap;
            MAIN.post(() -> {
                if (url.equals(imageView.getTag(R.id.imageUrl)) && loaded != null) imageView.setImageBitmap(loaded);
            });
        });
    }

    public static void displayImage(Context context, ImageView imageView, int drawable) {
        // Clearing the tag means a URL load still pending for this view won't overwrite the
        // drawable.
        imageView.setTag(R.id.imageUrl, null);
        imageView.setImageResource(drawable);
    }

    public static void displayImageOriginal(Context context, ImageView imageView, String url) {
        displayImage(context, imageView, url);
    }

    public static void displayImageOriginal(Context context, ImageView imageView, int drawable) {
        displayImage(context, imageView, drawable);
    }

    public static void displayImageBanner(Context context, ImageView imageView, String url) {
        displayImage(context, imageView, url);
    }

    public static void displayImageProfile(Context context, ImageView imageView, String url) {
        displayImage(context, imageView, url);
    }

    public static void displayImageProfileCir(Context context, ImageView imageView, String url) {
        displayImage(context, imageView, url);
    }

    public static void displayImageURLGroup(Context context, ImageView imageView, String url) {
        displayImage(context, imageView, url);
    }

    // A map of the place is drawn by a map service, which is not at hand; the place's icon shows.
    public static void viewImageFromLatLong(Context context, ImageView imageView, String latLong) {
        // Clearing the tag also drops any URL load still pending for this view.
        imageView.setTag(R.id.imageUrl, null);
        imageView.setImageResource(R.drawable.ic_location);
    }

    public static String capitalize(String text) {
        // Only the first character changes, so "hELLO" becomes "HELLO"; null and "" come back
        // unchanged.
        if (text == null || text.isEmpty()) return text;
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }

    public static String toCamelCase(String text) {
        if (text == null) return null;
        StringBuilder out = new StringBuilder();
        // The text is trimmed and split on runs of whitespace, so "  red   APPLE " becomes "Red
        // Apple". Locale.ROOT keeps the lower-casing free of locale rules such as the Turkish
        // dotless i.
        for (String word : text.trim().split("\\s+")) {
            // All-blank input trims to "" and splits into a single empty word, which is skipped
            // here, so the result is "".
            if (word.isEmpty()) continue;
            if (out.length() > 0) out.append(' ');
            out.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1).toLowerCase(Locale.ROOT));
        }
        return out.toString();
    }

    public static boolean isValidEmail(String email) {
        // The platform pattern must match the whole string, and null counts as invalid rather than
        // raising an error.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidUrl(String url) {
        return url != null && Patterns.WEB_URL.matcher(url).matches();
    }

    // The extension of the file a URL names, with its dot, or "" when it has none.
    public static String getUrlExtenssion(String url) {
        if (url == null) return "";
        // The query and fragment are dropped first, so "a/doc.pdf?v=2" gives ".pdf".
        String path = url.replaceAll("[?#].*$", "");
        int dot = path.lastIndexOf('.');
        // The dot must come after the last slash, so "a.b/file" gives "" and not ".b/file";
        // "file." gives ".".
        return dot > path.lastIndexOf('/') ? path.substring(dot) : "";
    }

    public static String getOnlyDigits(String text) {
        // \D removes every non-digit, so "+12 (34)" gives "1234" and null gives "".
        return text == null ? "" : text.replaceAll("\\D", "");
    }

    // A date as the server takes it (yyyy-MM-dd); text in no known form comes back as it is.
    public static String getFormattedDateYMD(String date) {
        Date parsed = parseDate(date);
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
        return parsed == null ? date : new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(parsed);
    }

    // A date as the screens show it (dd MMM yyyy); text in no known form comes back as it is.
    public static String getFormattedDate(String date) {
        Date parsed = parseDate(date);
        return parsed == null ? date : new SimpleDateFormat("dd MMM yyyy", Locale.US).format(parsed);
    }

    private static Date parseDate(String date) {
        if (date == null) return null;
        for (String format : DATE_FORMATS) {
            SimpleDateFormat parser = new SimpleDateFormat(format, Locale.US);
            // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
            // over, so the loop moves on to the next pattern.
            parser.setLenient(false);
            try {
                // parse reads from the start and ignores trailing text, so a value with a time
                // after the date still parses.
                return parser.parse(date.trim());
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return null;
    }

    public static String getCurrentDateTime(String format) {
        // format is a SimpleDateFormat pattern; an invalid pattern throws
        // IllegalArgumentException.
        return new SimpleDateFormat(format, Locale.US).format(new Date());
    }

    public static String[] getStringArray(JSONArray array) {
        if (array == null) return null;
        String[] out = new String[array.length()];
        // optString turns numbers into text and gives "" for a null entry; a null array returns
        // null above, and setSpinnerValue then does nothing.
        for (int i = 0; i < out.length; i++) out[i] = array.optString(i);
        return out;
    }

    public static void setSpinnerValue(Context context, Spinner spinner, String[] values) {
        // A null array leaves the spinner's current adapter in place.
        if (values == null) return;
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, values);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    // Scales a picture down to at most 1280 pixels a side and saves it as a JPEG in the cache;
    // gives the path of the copy, or the original path when it can't be read.
    public static String compressImage(Context context, String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // Only the size is read here. For an unreadable path, outWidth and outHeight are -1, so
        // the loop below doesn't run and the full decode returns null.
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > 1280) options.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return path;
        File out = new File(context.getCacheDir(), "img_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // The copy is saved as a JPEG at quality 80 out of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            return out.getAbsolutePath();
        } catch (IOException e) {
            log(TAG, "compress " + path + ": " + e.getMessage());
            return path;
        }
    }

    // The name a picked content Uri shows, or its last path segment.
    public static String displayName(Context context, Uri uri) {
        String name = uri.getLastPathSegment();
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            // A null cursor, an empty result or a provider with no display-name column all keep
            // the last path segment.
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME) >= 0) {
                name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            }
        }
        return name;
    }

    // Copies what a picked content Uri holds into the file; false when it can't be read.
    public static boolean copy(Context context, Uri uri, File target) {
        // If the resolver gives no stream, in.read throws NullPointerException, which the catch
        // also turns into false.
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return true;
        } catch (IOException | NullPointerException e) {
            log(TAG, "copy " + uri + ": " + e.getMessage());
            return false;
        }
    }

    // The server ended the session: says why, clears the session and starts the app again.
    public static void logoutAlert(Activity activity, String message) {
        FincasysDialog dialog = new FincasysDialog(activity, 3);
        dialog.setTitleText(message);
        // The button text is the "ok" entry of the language labels.
        dialog.setConfirmText(new PreferenceManager(activity).getJSONKeyStringObject("ok"));
        // Because it can't be cancelled, the only way out is to confirm, and confirming always
        // logs out.
        dialog.setCancelable(false);
        dialog.setConfirmClickListener(d -> {
            d.dismiss();
            // This clears the whole preferences file PreferenceManager uses: base URL, API key and
            // language JSON too, so labels fall back to the built-in ones.
            activity.getSharedPreferences(PreferenceManager.PREF_NAME, Context.MODE_PRIVATE).edit().clear().apply();
            activity.startActivity(new Intent(activity, DashBoardActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            activity.finish();
        });
        dialog.show();
    }

    // The fragment the dashboard shows, if it is open.
    public static Fragment getVisibleFragment() {
        DashBoardActivity dashBoard = Delegate.dashBoardActivity;
        // This returns null when no dashboard is recorded, or when nothing sits in R.id.container.
        return dashBoard == null ? null : dashBoard.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    // The key with which push requests are sent, kept in preferences.
    public static String getServerKey(Context context) {
        // A key that was never stored gives "".
        return new PreferenceManager(context).getKeyValueString("server_key");
    }
}
