/*
 * Stand-in for the shrunk image loader the app was built against: each call is handed on to
 * Picasso 2.5.2 (q: with, k and l: load, c: into).
 */
package c.e.a;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

public class t {
    private final Picasso picasso;

    private t(Picasso picasso) {
        this.picasso = picasso;
    }

    public static t q(Context context) {
        return new t(Picasso.with(context));
    }

    public x k(File file) {
        return new x(picasso.load(file));
    }

    public x l(String path) {
        return new x(picasso.load(path));
    }

    /** A request: c shows its image in the view. */
    public static class x {
        private final RequestCreator request;

        x(RequestCreator request) {
            this.request = request;
        }

        public void c(ImageView view) {
            request.into(view);
        }
    }
}
