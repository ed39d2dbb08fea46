// Stand-in for the esafirm image picker's ReturnMode (shrunken name).
package d.g.a.b;

public enum w {
    NONE, ALL, CAMERA_ONLY, GALLERY_ONLY
}
