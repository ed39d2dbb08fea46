/*
 * Shows a YouTube player view and gives VideoPlayerListener the pieces of the "VideoURL" extra,
 * which must be present for split to run.
 */
package zenlerix.com;

import android.os.Bundle;

import c.b.a.n;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.handlers.VideoPlayerListener;

public class VideoActivity extends n {

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.video_layout);
		YouTubePlayerView youTubePlayerView = (YouTubePlayerView) findViewById(R.id.youtube_player);
		a().a(youTubePlayerView);
		// Splitting "x/embed/abc" on "embed/" gives ["x/", "abc"].
		youTubePlayerView.addYouTubePlayerListener(new VideoPlayerListener(this, getIntent().getStringExtra("VideoURL").split("embed/")));
	}
}
