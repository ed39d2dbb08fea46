/*
 * Starts playback once the YouTube player is ready by loading the second entry of the id array
 * from time zero. The array therefore needs at least two entries, and the activity argument is not
 * kept.
 */
package app.handlers;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import zenlerix.com.VideoActivity;

/**
 * Video Player State Listener
 *
 */
public class VideoPlayerListener extends AbstractYouTubePlayerListener {
    public final String[] videoIds;

    public VideoPlayerListener(VideoActivity activity, String[] videoIds) {
        this.videoIds = videoIds;
    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        youTubePlayer.loadVideo(videoIds[1], 0.0f);
    }
}
