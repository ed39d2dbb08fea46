// Stand-in for MaterialDrawer's BaseDrawerItem: a clickable row with an identifier (a), a name and an icon.
package d.m.c.c;

import d.m.c.c.a.b_2;

public abstract class BaseDrawerItem implements b_2 {
    public long a;
    public boolean e = true;
    public String name;
    public int icon;

    public Object a(String name) {
        this.name = name;
        return this;
    }

    public Object a(int iconResource) {
        icon = iconResource;
        return this;
    }
}
