package app.handlers;

import d.n.a.a.a.a.a_2;
import d.n.a.a.a.e_2;

import zenlerix.com.VideoActivity;

/**
 * Video Player State Listener
 *
 */
public class VideoPlayerListener extends a_2 {
    public final String[] videoIds;

    public VideoPlayerListener(VideoActivity activity, String[] videoIds) {
        this.videoIds = videoIds;
    }

    @Override
    public void b(e_2 youTubePlayer) {
        youTubePlayer.a(videoIds[1], 0.0f);
    }
}
