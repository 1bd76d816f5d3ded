/*
 * Builds its screen in code as a vertical list of pictures inside a scroll view, adding one
 * ImageView per entry of the serialized list passed in the intent.
 */
package com.lordaza.gallery;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.lordaza.networkResponce.GalleryImageResponse;
import com.lordaza.utils.Tools;

import java.util.List;

/**
 * Shows the pictures given in "galleries", one below the other.
 */
public class GalleryViewActivity extends AppCompatActivity {
    public LinearLayout llImages;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ScrollView holds a single child, the vertical layout, so images beyond the screen
        // height can be scrolled to.
        ScrollView scrollView = new ScrollView(this);
        llImages = new LinearLayout(this);
        llImages.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(llImages);
        setContentView(scrollView);
        // The intent must carry a "galleries" extra that is a list of GalleryImageResponse.Image.
        // The loop reads it directly, and the cast is unchecked.
        List<GalleryImageResponse.Image> images = (List<GalleryImageResponse.Image>) getIntent().getSerializableExtra("galleries");
        for (GalleryImageResponse.Image image : images) {
            ImageView imageView = new ImageView(this);
            // Lets each view's height follow its picture's aspect ratio instead of a fixed box.
            imageView.setAdjustViewBounds(true);
            llImages.addView(imageView);
            Tools.displayImage(this, imageView, image.getImageUrl());
        }
    }
}
