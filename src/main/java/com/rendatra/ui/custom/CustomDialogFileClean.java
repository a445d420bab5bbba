/*
 * Shows a title-less summary dialog with a title, a size formatted by CacheUtil.formatSize and a
 * detail text. OK simply closes the dialog. The button with id textCancel, held as textCacheClean,
 * starts the clean path. It fades out the view handed to the constructor, closes the dialog as the
 * fade starts, and reports onCleanClick once the fade ends. The listener is optional, and without
 * one the fade and dismissal still happen.
 */
package com.rendatra.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.rendatra.R;

import unnamed.AppSizeAdapter;
import unnamed.CacheUtil;

public class CustomDialogFileClean extends Dialog {
    private Context mContext;
    private TextView textCacheClean;
    private AppSizeAdapter mAdapterLvApk;
    /**
     * May be null; onAnimationEnd skips the callback in that case.
     */
    ScanListener listener;
    View mView;

    public CustomDialogFileClean(Context context, View view, String title, long size, String detail) {
        super(context);
        mContext = context;
        mView = view;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_clean);
        TextView textTitle = (TextView) findViewById(R.id.textTitle);
        TextView textSize = (TextView) findViewById(R.id.textSize);
        TextView textDetail = (TextView) findViewById(R.id.textDetail);

        TextView textOk = (TextView) findViewById(R.id.textOk);
        // Despite the textCancel layout id, this button starts the clean flow handled below.
        textCacheClean = (TextView) findViewById(R.id.textCancel);

        textTitle.setText(title);
        textSize.setText(CacheUtil.formatSize(size));
        textDetail.setText(detail);

        // detail must be non-null, since length() is called on it. An empty string hides the whole
        // linearDetail row instead of leaving a blank line.
        if (detail.length() == 0) {
            findViewById(R.id.linearDetail).setVisibility(View.GONE);
        }

        textOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });

        textCacheClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Animation animationFadeOut = AnimationUtils.loadAnimation(mContext, R.anim.fade_out_more);
                // mView belongs to the caller, not to this dialog's layout, so the fade plays on
                // that view while the dialog goes away.
                mView.startAnimation(animationFadeOut);
                // Dismissal is tied to the fade's start and the callback to its end, so the caller
                // hears about the clean only after its view has faded out.
                animationFadeOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        dismiss();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (listener != null) {
                            listener.onCleanClick();
                        }
                    }
                });
            }
        });

    }

    public void setUpdateAdapterListView(View view, ListView listView,
                                         final AppSizeAdapter adapter, int position) {
    }

    /**
     * Replaces any earlier listener; passing null turns the clean callback off.
     */
    public void setOnClikCleanBtn(ScanListener listener) {
        this.listener = listener;
    }

    public interface ScanListener {
        void onCleanClick();
    }

}
