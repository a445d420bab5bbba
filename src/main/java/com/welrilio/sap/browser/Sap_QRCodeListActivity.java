/*
 * Lists stored QR codes taken from the QRCodeManager singleton. Deleting a row removes it from the
 * list, saves the list back to the manager and refreshes the adapter; the empty-state view follows
 * the list's size after each change. Picking a code ends the activity with RESULT_OK and the URL
 * in "extra_qrcode_result".
 */
package com.welrilio.sap.browser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.welrilio.sap.R;
import com.welrilio.sap.adapter.QRCodeListAdapter;
import com.welrilio.sap.qrcode.QRCodeManager;
import com.welrilio.sap.utils.Sap_Func;
import com.welrilio.sap.vo.QRCodeObject;

import java.util.ArrayList;

/** The QR scanner's history: a picked code goes back to the browser as "extra_qrcode_result". */
public class Sap_QRCodeListActivity extends Activity {
	private ArrayList<QRCodeObject> mQRList;
	private QRCodeListAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lay_sap_qrcode_list);
		Sap_Func.initImageLoader(this);
		mQRList = QRCodeManager.getInstance().getQRList();
		mAdapter = new QRCodeListAdapter(this, mQRList);
		((ListView) findViewById(R.id.qrcode_list_view)).setAdapter(mAdapter);
		findViewById(R.id.sap_qrcode_back_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { finish(); }
		});
		checkEmpty();
	}

	private void checkEmpty() {
		findViewById(R.id.qr_list_empty_layout).setVisibility(mQRList.isEmpty() ? View.VISIBLE : View.GONE);
	}

	public void deleteQRItem(int position) {
		// The position must be a valid index, or remove throws IndexOutOfBoundsException; the same
		// list object is then handed to both the manager and the adapter.
		mQRList.remove(position);
		QRCodeManager.getInstance().setQRList(mQRList);
		mAdapter.updateQRCodeAdapter(mQRList);
		checkEmpty();
	}

	public void searchURL(String url) {
		setResult(RESULT_OK, new Intent().putExtra("extra_qrcode_result", url));
		finish();
	}
}
