/*
 * Parcelable creator that rebuilds the bottom sheet's saved state by passing every call to that
 * class's own CREATOR. The CREATOR is looked up once by reflection when this class is initialized.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.design.widget.BottomSheetBehavior;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator
{
    // The library's SavedState is a protected class, so its own creator is taken by name.
    private static final Parcelable.ClassLoaderCreator<?> STATE_CREATOR = findStateCreator();

    /**
     * Loads the nested SavedState class by its binary name and reads its static CREATOR field. Any
     * reflection failure is wrapped in IllegalStateException; because this runs during static
     * initialization, that failure makes this class unusable.
     */
    private static Parcelable.ClassLoaderCreator<?> findStateCreator() {
        try {
            return (Parcelable.ClassLoaderCreator<?>) Class.forName(BottomSheetBehavior.class.getName() + "$SavedState").getField("CREATOR").get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        // A null loader leaves the choice of class loader to the delegate.
        return STATE_CREATOR.createFromParcel(in, null);
    }

    @Override
    public final Object createFromParcel(Parcel in, ClassLoader loader) {
        return STATE_CREATOR.createFromParcel(in, loader);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array built by the delegate, typed for SavedState.
        return STATE_CREATOR.newArray(size);
    }
}
