/*
 * Dialog with a title and one or two editable fields, each with a clear button; the second field
 * shows only for type 200. The negative button dismisses. The positive button dismisses too,
 * unless a caller's listener replaces it. The getters return the fields' current text.
 */
package com.welrilio.sap.browser.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welrilio.sap.R;

/** An edit form with one field (type 100) or two fields (type 200). */
public class Sap_WebEdit_Dialog extends Dialog {
	private EditText mEdit1, mEdit2;

	public Sap_WebEdit_Dialog(Context context, String title, String edit1, int type) {
		// The second field gets null text, which leaves it empty.
		this(context, title, edit1, null, type);
	}

	public Sap_WebEdit_Dialog(Context context, String title, String edit1, String edit2, int type) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		setContentView(R.layout.lay_sap_web_edit_dialog);
		setCanceledOnTouchOutside(true);
		((TextView) findViewById(R.id.sap_web_edit_dialog_title_txt)).setText(title);
		mEdit1 = (EditText) findViewById(R.id.sap_web_edit_1_edit);
		mEdit2 = (EditText) findViewById(R.id.sap_web_edit_2_edit);
		mEdit1.setText(edit1);
		mEdit2.setText(edit2);
		// Any type other than 200, including 100, hides the second field.
		if (type != 200) findViewById(R.id.sap_web_edit_2_layout).setVisibility(View.GONE);
		setClear(R.id.sap_web_edit_1_del_layout, mEdit1);
		setClear(R.id.sap_web_edit_2_del_layout, mEdit2);
		// The default set here lets the positive button close the dialog even if the caller never
		// sets a listener.
		setPositiveOnClickListener(null);
		findViewById(R.id.sap_web_edit_dialog_negative_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { dismiss(); }
		});
	}

	private void setClear(int id, final EditText edit) {
		findViewById(id).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { edit.setText(""); }
		});
	}

	/** A null listener only closes the dialog. */
	public void setPositiveOnClickListener(View.OnClickListener listener) {
		// A non-null listener replaces the dismiss, so it must call dismiss itself to close the
		// dialog.
		findViewById(R.id.sap_web_edit_dialog_positive_btn).setOnClickListener(listener != null ? listener
				: new View.OnClickListener() {
					@Override
					public void onClick(View v) { dismiss(); }
				});
	}

	public String getEdit1Msg() { return mEdit1.getText().toString(); }

	/**
	 * Reads the second field even when it is hidden, giving its initial text or an empty string.
	 */
	public String getEdit2Msg() { return mEdit2.getText().toString(); }
}
