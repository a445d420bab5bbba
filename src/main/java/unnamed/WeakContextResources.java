/*
 * A Resources object sharing another one's assets, metrics and configuration, holding its context
 * only weakly. getDrawable loads through ResourceLoader with that context, falls back to its own
 * lookup, and then tints the result.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;

import java.lang.ref.WeakReference;

public final class WeakContextResources extends Resources {
    private final WeakReference<Context> contextRef;

    /**
     * True only when DeviceChecks.isCompatEnabled() holds and the API level is 20 or lower.
     */
    public static boolean isLegacyDevice() {
        return DeviceChecks.isCompatEnabled() && Build.VERSION.SDK_INT <= 20;
    }

    public WeakContextResources(Context context, Resources wrapped) {
        super(wrapped.getAssets(), wrapped.getDisplayMetrics(), wrapped.getConfiguration());
        this.contextRef = new WeakReference(context);
    }

    @Override
    public final Drawable getDrawable(int id) {
        Drawable d = null;
        Context context = (Context) this.contextRef.get();
        // Once the context has been collected, the plain lookup is used and no tinting happens.
        if (context == null) {
            return super.getDrawable(id);
        }
        ResourceLoader rl = ResourceLoader.getInstance();
        Drawable superDrawable = rl.loadDrawable(context, id);
        if (superDrawable == null) {
            superDrawable = super.getDrawable(id);
        }
        if (superDrawable != null) {
            d = rl.tintDrawable(context, id, false, superDrawable);
        }
        return d;
    }
}
