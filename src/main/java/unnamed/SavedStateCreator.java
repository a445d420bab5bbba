package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.design.widget.BottomSheetBehavior;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator
{
    @Override
    public final Object createFromParcel(Parcel in) {
        return new BottomSheetBehavior.SavedState(in, null);
    }

    @Override
    public final Object createFromParcel(Parcel in, ClassLoader loader) {
        return new BottomSheetBehavior.SavedState(in, loader);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BottomSheetBehavior.SavedState[size];
    }
}
