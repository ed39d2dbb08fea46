// Stand-in for android-youtube-player's YouTubePlayerView: a plain player that shows the loaded video id as text.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import c.p.g_2;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

public class YouTubePlayerView extends FrameLayout implements g_2, YouTubePlayer {
    private final TextView text;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = new TextView(context);
        addView(text);
    }

    /** The player is ready at once. */
    public boolean addYouTubePlayerListener(AbstractYouTubePlayerListener listener) {
        // onReady runs synchronously, before this call returns; the library calls it later, once
        // the web player has loaded.
        listener.onReady(this);
        return true;
    }

    @Override
    public void loadVideo(String videoId, float startSeconds) {
        text.setText(videoId);
    }

    @Override
    public void play() {
    }

    @Override
    public void pause() {
    }
}
