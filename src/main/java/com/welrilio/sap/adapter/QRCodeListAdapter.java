/*
 * Shows the history of QR code results as list rows, each with the result text, its time, a
 * favicon and a delete button. The activity supplies the list and replaces it via
 * updateQRCodeAdapter. getView fills recycled rows through a view holder kept in the row tag.
 * Favicons load asynchronously through the shared Universal Image Loader instance. Taps on a row
 * or its delete button call back into the activity with that row's URL or position.
 */
package com.welrilio.sap.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrilio.sap.R;
import com.welrilio.sap.browser.Sap_QRCodeListActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welrilio.sap.utils.Sap_Func;
import com.welrilio.sap.vo.QRCodeObject;

import java.util.ArrayList;

/**
 * A BaseAdapter Class for show list of the Histories of QR Code results
 *
 */
public class QRCodeListAdapter extends BaseAdapter {
	private String TAG = QRCodeListAdapter.class.getSimpleName();
	Sap_QRCodeListActivity mContext;
	private ArrayList<QRCodeObject> mQRCodeList;
	private ImageLoader mImageLoader;

	public QRCodeListAdapter(Sap_QRCodeListActivity context,
			ArrayList<QRCodeObject> qrCodeList) {
		mContext = context;
		mQRCodeList = qrCodeList;
		// One shared loader instance serves every row this adapter binds.
		mImageLoader = ImageLoader.getInstance();
	}

	public void updateQRCodeAdapter(ArrayList<QRCodeObject> qrCodeList) {
		mQRCodeList = qrCodeList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mQRCodeList.size();
	}

	@Override
	public Object getItem(int position) {
		return mQRCodeList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids shift whenever the list is replaced.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		QRCodeViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.lay_sap_list_qrcode, null);
			viewHolder = new QRCodeViewHolder(QRCodeListAdapter.this);
			viewHolder.dateTxt = (TextView) convertView
					.findViewById(R.id.qrcode_date_txt);
			viewHolder.urlTxt = (TextView) convertView
					.findViewById(R.id.qrcode_result_txt);

			viewHolder.favicon = (ImageView) convertView
					.findViewById(R.id.qrcode_favicon_img);
			viewHolder.deleteBtn = (RelativeLayout) convertView
					.findViewById(R.id.qrcode_del_layout);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (QRCodeViewHolder) convertView.getTag();
		}

		// url is final because the row click listener below captures it.
		final String url = mQRCodeList.get(position).getResultContent();
		String time = mQRCodeList.get(position).getResultTime();
		if (url != null && !url.isEmpty()) {
			viewHolder.urlTxt.setText(url);
		} else {
			viewHolder.urlTxt.setText("");
		}
		if (time != null && !time.isEmpty()) {
			viewHolder.dateTxt.setText(time);
		} else {
			viewHolder.dateTxt.setText("");
		}
		// The favicon URL is computed even for an empty result but is only used in the else
		// branch.
		String faviconURL = Sap_Func.getFaviconURL(url);
		// A missing result shows a fixed logo, and otherwise the loader fetches the favicon with
		// display options built from the two drawables.
		if (url == null || url.isEmpty()) {
			viewHolder.favicon.setImageResource(R.drawable.huvle_logo_sub);
		} else {
			mImageLoader.displayImage(faviconURL, viewHolder.favicon,
					Sap_Func.getNoRoundOption(R.drawable.favicon_no_img,
							R.drawable.icon_loading));
		}

		// Listeners are replaced on every bind, so a recycled row deletes the position and opens
		// the URL it now shows, not its previous item's.
		viewHolder.deleteBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mContext.deleteQRItem(position);
			}
		});

		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mContext.searchURL(url);
			}
		});
		return convertView;
	}
}
