/*
 * Creates a VideoView in code as the whole content, gives it play and seek controls, and starts
 * playing the "url" extra as soon as the screen is created.
 */
package com.lordaza.videoplay;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays the video at "url" on the whole screen.
 */
public class FullscreenVideoActivity extends AppCompatActivity {
    public VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setMediaController(new MediaController(this));
        // A missing extra hands Uri.parse a null, which throws, so whoever opens this screen must
        // always put "url".
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        // Calling start before the media is prepared is allowed; VideoView begins playback once
        // preparation finishes.
        videoView.start();
    }
}
