// Stand-in for Glide's RequestBuilder under its shrunken name: every builder the RequestManager hands out is one.
package d.d.a;

import com.bumptech.glide.RequestBuilder;

public class k_2<T> extends RequestBuilder<T> {
    public k_2(String url) {
        super(url);
    }
}
