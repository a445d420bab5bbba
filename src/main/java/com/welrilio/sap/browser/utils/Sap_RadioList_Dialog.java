/*
 * A centered single-choice dialog with a title, a list of strings showing one selected row and a
 * positive button. The selected index lives in the dialog and is shared with its inner adapter.
 * Tapping a row stores that index and redraws the list, so only the tapped row shows its icon and
 * highlight colour. If an Activity was handed over through setActivitys, the tap also calls the
 * activity as a SapRadioEvent with the new index and this dialog's type. Callers can also read
 * getSelectPosition once the button is pressed.
 */
package com.welrilio.sap.browser.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.welrilio.sap.R;

import java.util.ArrayList;

public class Sap_RadioList_Dialog extends Dialog {
    private String TAG = Sap_RadioList_Dialog.class.getSimpleName();

    /**
     * Values passed as the type so a single listening activity can tell which setting list a tap
     * came from.
     */
    public static final int TYPE_BROWSER = 1;
    public static final int TYPE_LANG = 2;
    public static final int TYPE_DOWN = 3;
    public static final int TYPE_HOME = 4;
    public static final int TYPE_SEARCH = 5;
    public static final int TYPE_PROXY = 6;

    Context mContext;
    Activity mActivity;
    private TextView mTitleTxt;
    private ListView mRadioListView;
    private RadioListAdapter mRadioListAdapter;
    private ArrayList<String> mRadioArrayList;
    Button mPositiveBtn;
    /**
     * The index of the highlighted row, written by the adapter on each tap and compared with every
     * row position when the list is drawn.
     */
    int mSelectPosition = 0;
    /**
     * Stays at -1 when the four-argument constructor is used, and that value is what the listener
     * then receives.
     */
    int mType = -1;
    private String mTitle;
    private boolean mNonTitle = false;
    private boolean mNonBtn = false;

    public Sap_RadioList_Dialog(Context context, String title, ArrayList<String> list, int selectPos) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        mTitle = title;
        mContext = context;
        mRadioArrayList = list;
        mSelectPosition = selectPos;
        setLayout();
    }

    /**
     * Same as the four-argument constructor, but also records the type that is forwarded with
     * every selection change.
     */
    public Sap_RadioList_Dialog(Context context, String title, ArrayList<String> list, int selectPos, int type) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        mTitle = title;
        mContext = context;
        mRadioArrayList = list;
        mSelectPosition = selectPos;
        mType = type;
        setLayout();
    }

    /**
     * nonTitle hides the title view and nonBtn hides the positive button. Both are applied at the
     * end of setLayout.
     */
    public Sap_RadioList_Dialog(Context context, String title, ArrayList<String> list, int selectPos, int type, boolean nonTitle, boolean nonBtn) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        mTitle = title;
        mContext = context;
        mRadioArrayList = list;
        mSelectPosition = selectPos;
        mType = type;
        mNonTitle = nonTitle;
        mNonBtn = nonBtn;
        setLayout();
    }

    /**
     * Must be called before the user taps a row for selection callbacks to be sent. If the
     * activity does not implement SapRadioEvent, the cast in the row listener fails inside a catch
     * and nothing is sent.
     */
    public void setActivitys(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Builds the window and views during construction. The adapter is attached here, so the list
     * content comes from whatever list the constructor received.
     */
    private void setLayout() {
        Log.i(TAG, "#- Sap_RadioList_Dialog.setLayout()");
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0.6f;
        if (Build.VERSION.SDK_INT > 10) {
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        } else {
            layoutParams.width = WindowManager.LayoutParams.FILL_PARENT;
            layoutParams.height = WindowManager.LayoutParams.FILL_PARENT;
        }

        getWindow().setAttributes(layoutParams);
        setContentView(R.layout.lay_sap_radio_list_popup);

        mTitleTxt = (TextView) findViewById(R.id.sap_radio_list_title);
        mRadioListView = (ListView) findViewById(R.id.sap_radio_list_view);
        mPositiveBtn = (Button) findViewById(R.id.sap_radio_positive_btn);

        mRadioListAdapter = new RadioListAdapter(mRadioArrayList);
        mRadioListView.setAdapter(mRadioListAdapter);

        // Starts with a dismiss-only button, which setPositiveBtnClickListener can later replace.
        setPositiveBtnClickListener(null);

        // 누르는 동안 버튼을 반투명하게 표시한다.
        mPositiveBtn.setOnTouchListener(new View.OnTouchListener() {

            // Returning false leaves the event unconsumed, so the button's click listener still
            // fires after the alpha change.
            public boolean onTouch(View view, MotionEvent event) {

                switch (event.getAction()) {
                    case (MotionEvent.ACTION_DOWN):
                        mPositiveBtn.setAlpha(0.8f);
                        break;
                    case (MotionEvent.ACTION_MOVE):
                        break;
                    case (MotionEvent.ACTION_UP):
                    case (MotionEvent.ACTION_CANCEL):
                    case (MotionEvent.ACTION_OUTSIDE):
                        mPositiveBtn.setAlpha(1f);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        // A null or empty title leaves the layout's own title text. Hiding is checked afterwards
        // and does not depend on the text.
        setTitles(mTitle);

        if (mNonTitle) {
            mTitleTxt.setVisibility(View.GONE);
        }

        if (mNonBtn) {
            mPositiveBtn.setVisibility(View.GONE);
        }
    }

    public void setTitles(String title) {
        if (title != null && !title.isEmpty()) {
            if (mTitleTxt != null) {
                mTitleTxt.setText(title);
            }
        }
    }

    public void setPositiveBtnClickListener(View.OnClickListener listener) {
        if (listener != null) {
            mPositiveBtn.setOnClickListener(listener);
        } else {
            mPositiveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * Reflects the last tapped row, or the constructor's selectPos if no row has been tapped.
     */
    public int getSelectPosition() {
        return mSelectPosition;
    }

    /**
     * Just forwards to the listener. A null listener throws here, which the row click handler
     * catches.
     */
    public void setItemChangedListener(SapRadioEvent listener, int position, int type) {
        listener.setItemChangedListener(position, type);
    }

    /**
     * Implemented by the activity given to setActivitys. It receives the tapped index and the
     * dialog's type.
     */
    public interface SapRadioEvent {
        public void setItemChangedListener(int position, int type);
    }

    class RadioListAdapter extends BaseAdapter {

        private LayoutInflater mInflater;
        private ArrayList<String> mList;

        public RadioListAdapter(ArrayList<String> list) {
            super();
            mList = list;

            mInflater = getLayoutInflater();
        }

        public int getCount() {
            return mList.size();
        }

        public Object getItem(int position) {
            return mList.get(position);
        }

        /**
         * Row ids are plain positions, matching the index stored in mSelectPosition.
         */
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows are recycled through a tag holder. For example, with selectPos 1 in a three-item
         * list only row 1 shows its icon in the common web colour. Tapping row 2 sets the index to
         * 2 and notifyDataSetChanged redraws all rows, so row 1 falls back to the dialog text
         * colour.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            RadioViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.lay_sap_radio_list_item, null);

                holder = new RadioViewHolder();

                holder.mRadioTxt = (TextView) convertView.findViewById(R.id.lay_sap_radio_list_item_txt);
                holder.mRadioIcon = convertView.findViewById(R.id.lay_sap_radio_list_item_icon);
                convertView.setTag(holder);
            } else {
                holder = (RadioViewHolder) convertView.getTag();
            }

            // A null or empty entry leaves the row's current text unchanged.
            if (mList.get(position) != null && !mList.get(position).isEmpty()) {
                holder.mRadioTxt.setText(mList.get(position));
            }

            if (mSelectPosition == position) {
                holder.mRadioIcon.setVisibility(View.VISIBLE);
                holder.mRadioTxt.setTextColor(mContext.getResources().getColor(R.color.sap_web_common_color));
            } else {
                holder.mRadioIcon.setVisibility(View.GONE);
                holder.mRadioTxt.setTextColor(mContext.getResources().getColor(R.color.sap_common_dialog_txt));
            }

            // The listener is set again on each bind so that it captures the position the reused
            // view now shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectPosition = position;
                    notifyDataSetChanged();

                    try {
                        if (mActivity != null) {
                            setItemChangedListener((SapRadioEvent) mActivity, mSelectPosition, mType);
                        }
                    } catch (Exception e) {

                    }
                }
            });

            return convertView;
        }

        class RadioViewHolder {
            View mRadioIcon;
            TextView mRadioTxt;
        }
    }
}
