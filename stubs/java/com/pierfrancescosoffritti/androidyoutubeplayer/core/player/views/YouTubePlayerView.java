// Stand-in for android-youtube-player's YouTubePlayerView: a plain player that shows the loaded video id as text.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import c.p.g_2;
import d.n.a.a.a.a.a_2;
import d.n.a.a.a.e_2;

public class YouTubePlayerView extends FrameLayout implements g_2, e_2 {
    private final TextView text;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = new TextView(context);
        addView(text);
    }

    /** addYouTubePlayerListener: the player is ready at once. */
    public boolean a(a_2 listener) {
        listener.b(this);
        return true;
    }

    /** loadVideo */
    @Override
    public void a(String videoId, float startSeconds) {
        text.setText(videoId);
    }

    /** play */
    @Override
    public void b() {
    }

    @Override
    public void pause() {
    }
}
