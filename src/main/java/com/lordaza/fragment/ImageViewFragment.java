/*
 * Shows one picture in a dialog built in code. The constructor stores the source and whether it is
 * a local path, and onCreateView picks the loader from that flag. Tapping the picture always
 * dismisses the dialog; isCancelable decides whether back presses and outside taps do too.
 */
package com.lordaza.fragment;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.lordaza.utils.Tools;

/**
 * A dialog that shows one picture: from a URL, or from a file on the device when isFile is set.
 */
public class ImageViewFragment extends DialogFragment {
    public String imageUrl;
    public boolean isFile;
    public boolean isCancelable = true;

    public ImageViewFragment(String imageUrl, boolean isFile) {
        this.imageUrl = imageUrl;
        this.isFile = isFile;
    }

    public ImageViewFragment(String imageUrl, boolean isFile, boolean isCancelable) {
        this(imageUrl, isFile);
        this.isCancelable = isCancelable;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The field alone changes nothing; the DialogFragment's own cancelable flag, set here each
        // time the view is built, is what governs back presses and outside taps.
        setCancelable(isCancelable);
        ImageView imageView = new ImageView(requireContext());
        imageView.setAdjustViewBounds(true);
        imageView.setOnClickListener(v -> dismiss());
        if (isFile) {
            // decodeFile returns null when the path cannot be decoded, which leaves the view
            // empty.
            imageView.setImageBitmap(BitmapFactory.decodeFile(imageUrl));
        } else {
            Tools.displayImage(requireContext(), imageView, imageUrl);
        }
        return imageView;
    }
}
