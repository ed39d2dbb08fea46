// Stand-in for Glide's DrawableCrossFadeFactory under its shrunken name: the cross-fade a loaded image comes in with.
package d.d.a.g.b;

public class a_2 {
    public final int duration;
    public final boolean crossFade;

    public a_2(int duration, boolean crossFade) {
        this.duration = duration;
        this.crossFade = crossFade;
    }
}
