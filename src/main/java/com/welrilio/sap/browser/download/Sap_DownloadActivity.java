package com.welrilio.sap.browser.download;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrilio.sap.R;
import com.welrilio.sap.browser.utils.Sap_WebConfirm_Dialog;
import com.welrilio.sap.utils.Sap_Func;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Lists the files directly inside the browser's download folder on external storage, grouped as
 * today, within the last month, and older.
 */
public class Sap_DownloadActivity extends Activity {

	private TextView mTitleTxt;
	private RelativeLayout mDeleteBtn;

	private RelativeLayout mNormalLayout, mEmptyLayout;

	private ArrayList<String> mDownGroupArrayList;
	private ArrayList<ArrayList<Sap_DownloadItem>> mDownGroupChildList;
	ExpandableListView mDownListView;
	Sap_DownloadActivity$BaseExpandableAdapter mDownAdapter;

	private Sap_WebConfirm_Dialog mConfirmDialog;

	private final int TYPE_NORMAL = 100;
	private final int TYPE_EMPTY = 200;

	/**
	 * mEditMode decides whether rows show checkboxes and whether delete removes only checked files
	 * or all of them; mSelectState tracks which action the select-all button performs next.
	 */
	boolean mEditMode = false, mSelectState = false;

	private RelativeLayout mBottomLayout;
	Button mSelectAllBtn;
	private RelativeLayout mSelectShareBtn;
	private TextView mSelectCntTxt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lay_sap_download);
		Sap_Func.setWindowFullScreen(this);
		setTitle();
		setLayout();
		// Must run after setLayout, which creates the lists and the adapter this fills.
		initDownLoadData();
	}

	@Override
	public void onBackPressed() {
		// In edit mode, back leaves edit mode and clears the selection instead of closing the
		// screen.
		if (mEditMode) {
			changeEditMode(false);
		} else
			super.onBackPressed();
	}

	/**
	 * 타이틀바를 설정한다.
	 */
	private void setTitle() {
		findViewById(R.id.sap_title_back_btn).setOnClickListener(new Sap_DownloadActivity$1(this));

		mTitleTxt = (TextView) findViewById(R.id.sap_title_txt);
		mTitleTxt.setText(R.string.action_download);

		mDeleteBtn = (RelativeLayout) findViewById(R.id.sap_title_delete_btn);
		mDeleteBtn.setVisibility(View.VISIBLE);
		mDeleteBtn.setOnClickListener(new Sap_DownloadActivity$2(this));
	}

	/**
	 * 화면 레이아웃과 리스너를 설정한다.
	 */
	private void setLayout() {
		mNormalLayout = (RelativeLayout) findViewById(R.id.sap_download_list_layout);
		mEmptyLayout = (RelativeLayout) findViewById(R.id.sap_download_empty_layout);

		mBottomLayout = (RelativeLayout) findViewById(R.id.sap_down_bottom_layout);
		mSelectAllBtn = (Button) findViewById(R.id.sap_download_select_all_btn);
		mSelectCntTxt = (TextView) findViewById(R.id.sap_download_select_cnt_txt);
		mSelectShareBtn = (RelativeLayout) findViewById(R.id.sap_download_share_btn_layout);

		mDownGroupArrayList = new ArrayList<String>();
		mDownGroupChildList = new ArrayList<ArrayList<Sap_DownloadItem>>();

		mDownListView = (ExpandableListView) findViewById(R.id.list_download);
		mDownAdapter = new Sap_DownloadActivity$BaseExpandableAdapter(this, Sap_DownloadActivity.this, mDownGroupArrayList, mDownGroupChildList);
		mDownListView.setAdapter(mDownAdapter);

		mSelectAllBtn.setOnClickListener(new Sap_DownloadActivity$3(this));

		mSelectShareBtn.setOnClickListener(new Sap_DownloadActivity$4(this));
	}

	/**
	 * 다운로드한 정보를 적용한다.
	 */
	final void initDownLoadData() {
		// Cleared first because this runs again after every delete, and without it groups would be
		// added twice.
		mDownGroupArrayList.clear();
		mDownGroupChildList.clear();

		SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

		// 현재 시간
		Calendar today = Calendar.getInstance();
		// 한달 전
		Calendar oneMonthAgo = Calendar.getInstance();
		// Calendar clamps the day when the previous month is shorter, so Mar 31 becomes the last
		// day of February.
		oneMonthAgo.add(Calendar.MONTH, -1);

		ArrayList<Sap_DownloadItem> todayList = new ArrayList<Sap_DownloadItem>();
		ArrayList<Sap_DownloadItem> monthBeforeList = new ArrayList<Sap_DownloadItem>();
		ArrayList<Sap_DownloadItem> monthAfterList = new ArrayList<Sap_DownloadItem>();

		String path = Environment.getExternalStorageDirectory().getAbsolutePath();
		path += "/" + Sap_Func.getBrowserSettingObject().getDownload();
		File downloadFile = new File(path);

		// listFiles returns null when the folder is missing or cannot be read, which the check
		// below treats as no downloads.
		File[] downFile = downloadFile.listFiles();

		if (downFile != null && downFile.length > 0) {
			for (int i = 0; i < downFile.length; i++) {

				File file = downFile[i];
				// Subfolders are skipped; only plain files are listed.
				if (file.isFile()) {
					Sap_DownloadItem item = new Sap_DownloadItem();
					item.setFileName(file.getName());
					item.setFilePath(file.getPath());
					item.setFileSize(getFileSize(file.length()));
					item.setCreateDate(file.lastModified());
					item.setCheckFlag(false);

					Calendar cal = Calendar.getInstance();
					cal.setTimeInMillis(file.lastModified());

					String convertDate = mSimpleDateFormat.format(cal.getTime());
					String strToday = mSimpleDateFormat.format(today.getTime());

					// Compares formatted dates, so "today" means the same calendar day in the
					// default time zone, not the last 24 hours.
					if (convertDate.equals(strToday)) {
						todayList.add(item);
					} else {
						// Files exactly one month old still count as within the month; anything
						// earlier goes to the older group.
						if (file.lastModified() >= oneMonthAgo.getTimeInMillis()) {
							monthBeforeList.add(item);
						} else {
							monthAfterList.add(item);
						}
					}
				}
			}
		}

		// tabCnt counts only the groups that are added, so each item's group position matches its
		// index in mDownGroupArrayList. If nothing is from today, the month group gets position 0.
		int tabCnt = 0;
		if (todayList.size() > 0) { // 오늘 날짜인 항목의 데이터가 있으면
			mDownGroupArrayList.add(getResources().getString(R.string.today)); // 오늘 날짜 탭 리스트에 추가
			for (int i = 0; i < todayList.size(); i++) {
				todayList.get(i).setGroupPosition(tabCnt); // 그룹 포지션 저장
				todayList.get(i).setChildPosition(i); // 자식 포지션 저장
			}
			mDownGroupChildList.add(todayList); // 오늘 날짜에 해당하는 항목들 리스트에 추가
			tabCnt++;
		}
		if (monthBeforeList.size() > 0) {
			mDownGroupArrayList.add(getResources().getString(R.string.month_before));
			for (int i = 0; i < monthBeforeList.size(); i++) {
				monthBeforeList.get(i).setGroupPosition(tabCnt);
				monthBeforeList.get(i).setChildPosition(i);
			}
			mDownGroupChildList.add(monthBeforeList);
			tabCnt++;
		}
		if (monthAfterList.size() > 0) {
			mDownGroupArrayList.add(getResources().getString(R.string.month_after));
			for (int i = 0; i < monthAfterList.size(); i++) {
				monthAfterList.get(i).setGroupPosition(tabCnt);
				monthAfterList.get(i).setChildPosition(i);
			}
			mDownGroupChildList.add(monthAfterList);
		}

		if (isEmptyDownload()) {
			changeLayout(TYPE_EMPTY);
			// Hands over new empty lists. After this the activity fields point at those lists, and
			// the next reload clears them.
			setParentUpdateList(new ArrayList<String>(), new ArrayList<ArrayList<Sap_DownloadItem>>());
		} else {
			changeLayout(TYPE_NORMAL);
			setParentUpdateList(mDownGroupArrayList, mDownGroupChildList);

			// 첫 번째 그룹을 기본으로 확장되도록 설정함
			mDownListView.expandGroup(0);
		}
		// Every reload, including the one after a delete, leaves edit mode and clears all checks.
		changeEditMode(false);
	}

	/**
	 * Replaces the activity's list references and the adapter's with the same objects, so both
	 * always read the same data.
	 */
	public void setParentUpdateList(ArrayList<String> mDownGroupArrayList, ArrayList<ArrayList<Sap_DownloadItem>> mDownGroupChildList) {
		this.mDownGroupArrayList = mDownGroupArrayList;
		this.mDownGroupChildList = mDownGroupChildList;
		mDownAdapter.setUpdateList(this.mDownGroupArrayList, this.mDownGroupChildList);
	}

	/**
	 * True only when both the group list and the child list are null or empty.
	 */
	final boolean isEmptyDownload() {
		if ( (mDownGroupArrayList == null || mDownGroupArrayList.size() <= 0) &&
				(mDownGroupChildList == null || mDownGroupChildList.size() <= 0) ) {
			// 다운로드 기록 없음
			return true;
		} else {
			// 다운로드 기록 있음
			return false;
		}
	}

	private void changeLayout(int type) {
		// Both layouts are hidden first so exactly one ends up visible; any other type leaves both
		// hidden.
		mNormalLayout.setVisibility(View.GONE);
		mEmptyLayout.setVisibility(View.GONE);

		switch (type) {
			case TYPE_NORMAL:
				mNormalLayout.setVisibility(View.VISIBLE);
				break;
			case TYPE_EMPTY:
				mEmptyLayout.setVisibility(View.VISIBLE);
				break;
		}
	}

	/**
	 * Leaving edit mode unchecks every item and hides the bottom bar; entering it only shows the
	 * bar.
	 */
	final void changeEditMode(boolean isEditMode) {
		mEditMode = isEditMode;
		if (isEditMode) {
			mBottomLayout.setVisibility(View.VISIBLE);
		} else {

			if (mDownAdapter != null) {
				mDownAdapter.clearSelectItem();
			}
			mBottomLayout.setVisibility(View.GONE);

		}
	}

	public void setSelectItemCnt(int totalCnt, int selectCnt) {
		// Shown as "selected/total", for example "2/5".
		mSelectCntTxt.setText(selectCnt+"/"+totalCnt);
	}

	/**
	 * 파일의 사이즈를 형식에 맞게 반환한다.
	 *
	 * @param size Byte 단위의 사이즈
	 * @return String 파일사이즈 (단위 : byte , kb, mb, gb)
	 */
	public String getFileSize(long size) {
		String strSize = "0.0 Byte";

		int unitIndex = 0;
		double s = size;

		String[] unit = { "Byte", "KB", "MB", "GB" };

		while (s >= 1024 && unitIndex < unit.length - 1) {
			s = s / 1024.0;
			unitIndex++;
		}
		try {
			strSize = String.format(java.util.Locale.US, "%.1f", s) + unit[unitIndex];
		} catch (Exception e) {
			strSize = "0.0 Byte";
		}
		return strSize;
	}

	/**
	 * One dialog is created on first use and reused. msgObj may be a String or an Integer resource
	 * id; any other type keeps the previous text. cancelListener may be null.
	 */
	final void showConfirmDialog(Object msgObj, View.OnClickListener okListener, View.OnClickListener cancelListener) {
		if (mConfirmDialog == null) {
			mConfirmDialog = new Sap_WebConfirm_Dialog(this);
		}

		if (msgObj instanceof String) {
			mConfirmDialog.setContent((String) msgObj);
		} else if (msgObj instanceof Integer) {
			mConfirmDialog.setContent(((Integer) msgObj).intValue());
		}

		mConfirmDialog.setPositiveOnClickListener(okListener);
		mConfirmDialog.setNegativeOnClickListener(cancelListener);

		if (mConfirmDialog != null) {
			mConfirmDialog.show();
		}
	}

	final void hideConfirmDialog() {

		// Dismisses only a dialog that is currently showing.
		if (mConfirmDialog != null && mConfirmDialog.isShowing()) {
			mConfirmDialog.dismiss();
		}
	}

}
