package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatDrawableManager;

/**
 * Loads drawables through AppCompat's drawable manager, which inflates vector drawables on every API level and
 * applies AppCompat's tints as it loads them.
 */
public final class ResourceLoader {
    private static final ResourceLoader INSTANCE = new ResourceLoader();

    public static ResourceLoader getInstance() {
        return INSTANCE;
    }

    public Drawable loadDrawable(Context context, int id) {
        return AppCompatDrawableManager.get().getDrawable(context, id);
    }

    /** The manager has already tinted what it loaded, so the drawable comes back as it is. */
    public Drawable tintDrawable(Context context, int id, boolean failIfNotKnown, Drawable drawable) {
        return drawable;
    }
}
