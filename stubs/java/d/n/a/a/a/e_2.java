// Stand-in for android-youtube-player's YouTubePlayer (shrunken name).
package d.n.a.a.a;

public interface e_2 {
    /** loadVideo */
    void a(String videoId, float startSeconds);

    /** play */
    void b();

    void pause();
}
