// Stand-in for AppCompat's window action bar, backed by the platform action bar of the theme.
package e;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;
import android.view.View;

public class w extends a_2 {
    public final ActionBar bar;
    /** The bar's decor toolbar. */
    public final DecorToolbar e;
    /** The bar's container. */
    public final Container d_4;

    public w(ActionBar bar) {
        this.bar = bar;
        this.e = new DecorToolbar();
        this.d_4 = new Container();
    }

    @Override
    public void a() {
        bar.hide();
    }

    @Override
    public void b(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public final class DecorToolbar {
        public void setTitle(CharSequence title) {
            bar.setTitle(title);
        }

        /** Sets the display options. */
        public void m(int options) {
            bar.setDisplayOptions(options);
        }

        /** The display options. */
        public int j() {
            return bar.getDisplayOptions();
        }

        /** Sets the custom view. */
        public void r(View view) {
            bar.setCustomView(view);
        }
    }

    public final class Container {
        public void setPrimaryBackground(Drawable drawable) {
            bar.setBackgroundDrawable(drawable);
        }
    }
}
