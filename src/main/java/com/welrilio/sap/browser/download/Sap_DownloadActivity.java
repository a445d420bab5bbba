/*
 * Lists the regular files in the browser's download folder on external storage, splits them into
 * up to three date groups in an expandable list, and lets the user open, share or delete them.
 * initDownLoadData scans the folder and builds two parallel lists: group titles, and at the same
 * index that group's items. It passes them to the adapter through setParentUpdateList, which
 * triggers a redraw. The adapter reads the shared mEditMode flag on every row bind to decide
 * whether a tap opens a file or toggles its check flag; a long press turns the flag on. Both
 * delete paths end by calling initDownLoadData, so the list is rebuilt from the folder and edit
 * mode is left.
 */
package com.welrilio.sap.browser.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrilio.sap.R;
import com.welrilio.sap.browser.utils.Sap_WebConfirm_Dialog;
import com.welrilio.sap.utils.Sap_Func;

import com.welrilio.sap.utils.Sap_Toast;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class Sap_DownloadActivity extends Activity {

	private TextView mTitleTxt;
	private RelativeLayout mDeleteBtn;

	private RelativeLayout mNormalLayout, mEmptyLayout;

	/**
	 * Group titles. Index i here matches index i in mDownGroupChildList, and the adapter's
	 * counting loops rely on both lists having the same length.
	 */
	private ArrayList<String> mDownGroupArrayList;
	private ArrayList<ArrayList<Sap_DownloadItem>> mDownGroupChildList;
	ExpandableListView mDownListView;
	BaseExpandableAdapter mDownAdapter;

	private Sap_WebConfirm_Dialog mConfirmDialog;

	/**
	 * Selector values for changeLayout, which hides both layouts when given any other value.
	 */
	private final int TYPE_NORMAL = 100;
	private final int TYPE_EMPTY = 200;

	/**
	 * mEditMode decides row behaviour in getChildView and which delete the title button performs.
	 * mSelectState only tracks the select-all button's label and whether its next press checks or
	 * clears.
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
		// initDownLoadData needs the lists, adapter and layouts that setLayout creates, and its
		// final changeEditMode call needs the bottom bar, so it runs last.
		initDownLoadData();
	}

	@Override
	public void onBackPressed() {
		// Back first leaves edit mode, which clears every check and hides the bottom bar; only a
		// press outside edit mode closes the screen.
		if (mEditMode) {
			changeEditMode(false);
		} else
			super.onBackPressed();
	}

	/**
	 * 타이틀바를 설정한다.
	 */
	private void setTitle() {
		findViewById(R.id.sap_title_back_btn).setOnClickListener(new BackClickListener(this));

		mTitleTxt = (TextView) findViewById(R.id.sap_title_txt);
		mTitleTxt.setText(R.string.action_download);

		mDeleteBtn = (RelativeLayout) findViewById(R.id.sap_title_delete_btn);
		mDeleteBtn.setVisibility(View.VISIBLE);
		mDeleteBtn.setOnClickListener(new DeleteClickListener(this));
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
		// The adapter starts with the same list objects held in the fields, so items added to them
		// before setParentUpdateList are the ones it shows.
		mDownAdapter = new BaseExpandableAdapter(this, Sap_DownloadActivity.this, mDownGroupArrayList, mDownGroupChildList);
		mDownListView.setAdapter(mDownAdapter);

		mSelectAllBtn.setOnClickListener(new SelectAllClickListener(this));

		mSelectShareBtn.setOnClickListener(new ShareClickListener(this));
	}

	/**
	 * 다운로드한 정보를 적용한다.
	 */
	final void initDownLoadData() {
		// Clearing first lets the method run again after deletions; it empties whichever list
		// objects the fields hold at that moment.
		mDownGroupArrayList.clear();
		mDownGroupChildList.clear();

		SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

		// 현재 시간
		Calendar today = Calendar.getInstance();
		// 한달 전
		Calendar oneMonthAgo = Calendar.getInstance();
		oneMonthAgo.add(Calendar.MONTH, -1);

		ArrayList<Sap_DownloadItem> todayList = new ArrayList<Sap_DownloadItem>();
		ArrayList<Sap_DownloadItem> monthBeforeList = new ArrayList<Sap_DownloadItem>();
		ArrayList<Sap_DownloadItem> monthAfterList = new ArrayList<Sap_DownloadItem>();

		// The folder is the external storage root plus the download folder name from the browser
		// settings; OpenFileClickListener rebuilds the same path.
		String path = Environment.getExternalStorageDirectory().getAbsolutePath();
		path += "/" + Sap_Func.getBrowserSettingObject().getDownload();
		File downloadFile = new File(path);

		File[] downFile = downloadFile.listFiles();

		// listFiles returns null when the path is missing or not a directory, which leaves all
		// three lists empty and shows the empty layout. isFile below skips subdirectories.
		if (downFile != null && downFile.length > 0) {
			for (int i = 0; i < downFile.length; i++) {

				File file = downFile[i];
				if (file.isFile()) {
					Sap_DownloadItem item = new Sap_DownloadItem();
					item.setFileName(file.getName());
					item.setFilePath(file.getPath());
					// The size string is computed once here from the byte length, and rows show it
					// without reformatting.
					item.setFileSize(getFileSize(file.length()));
					item.setCreateDate(file.lastModified());
					item.setCheckFlag(false);

					Calendar cal = Calendar.getInstance();
					cal.setTimeInMillis(file.lastModified());

					String convertDate = mSimpleDateFormat.format(cal.getTime());
					String strToday = mSimpleDateFormat.format(today.getTime());

					// A file goes to the first group that matches. The first is the same calendar
					// day as now, compared as yyyy-MM-dd strings. The second is modified at or
					// after the instant one month ago. The third is anything older. For example, a
					// file from yesterday lands in the second list, and one from six weeks ago
					// lands in the third.
					if (convertDate.equals(strToday)) {
						todayList.add(item);
					} else {
						if (file.lastModified() >= oneMonthAgo.getTimeInMillis()) {
							monthBeforeList.add(item);
						} else {
							monthAfterList.add(item);
						}
					}
				}
			}
		}

		// tabCnt is the index the next non-empty group receives, so group positions stay
		// contiguous. With no files from today, the one-month group becomes group 0. Empty groups
		// are never added, which keeps the title and item lists the same length.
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

		// isEmptyDownload reads the fields, which at this point hold the lists just filled above.
		if (isEmptyDownload()) {
			changeLayout(TYPE_EMPTY);
			// In the empty case the adapter receives fresh empty lists, and the fields are pointed
			// at those same new lists.
			setParentUpdateList(new ArrayList<String>(), new ArrayList<ArrayList<Sap_DownloadItem>>());
		} else {
			changeLayout(TYPE_NORMAL);
			setParentUpdateList(mDownGroupArrayList, mDownGroupChildList);

			// 첫 번째 그룹을 기본으로 확장되도록 설정함
			mDownListView.expandGroup(0);
		}
		// Ending outside edit mode clears every check flag and hides the bottom bar, so a rebuild
		// after deletion starts with nothing selected.
		changeEditMode(false);
	}

	/**
	 * Replaces both lists in the activity and in the adapter, then redraws. The adapter's
	 * selection methods call this with its own lists purely to force a redraw after changing check
	 * flags.
	 */
	public void setParentUpdateList(ArrayList<String> mDownGroupArrayList, ArrayList<ArrayList<Sap_DownloadItem>> mDownGroupChildList) {
		this.mDownGroupArrayList = mDownGroupArrayList;
		this.mDownGroupChildList = mDownGroupChildList;
		mDownAdapter.setUpdateList(this.mDownGroupArrayList, this.mDownGroupChildList);
	}

	/**
	 * True only when both lists are null or empty. initDownLoadData adds to both together, so they
	 * become empty at the same time.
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
	 * Entering edit mode only shows the bottom bar; rows switch to checkbox mode on the next
	 * redraw. Leaving it clears all check flags through the adapter, which redraws the list and
	 * resets the counter text.
	 */
	final void changeEditMode(boolean isEditMode) {
		mEditMode = isEditMode;
		if (isEditMode) {
			mBottomLayout.setVisibility(View.VISIBLE);
		} else {

			// The adapter exists once setLayout has run; this check covers calls made before that.
			if (mDownAdapter != null) {
				mDownAdapter.clearSelectItem();
			}
			mBottomLayout.setVisibility(View.GONE);

		}
	}

	/**
	 * Shown as selected over total; for example, 2 of 5 files checked gives "2/5".
	 */
	public void setSelectItemCnt(int totalCnt, int selectCnt) {
		mSelectCntTxt.setText(selectCnt+"/"+totalCnt);
	}

	/**
	 * 파일의 사이즈를 형식에 맞게 반환한다.
	 *
	 * @param size Byte 단위의 사이즈
	 * @return String 파일사이즈 (단위 : byte , kb, mb, gb)
	 */
	public String getFileSize(long size) {
		// This starting value is returned only if the formatting below throws.
		String strSize = "0.0 Byte";

		int unitIndex = 0;
		double s = size;

		String[] unit = { "Byte", "KB", "MB", "GB" };

		// Divides by 1024 until the value drops below 1024 or the largest unit, GB, is reached.
		// Example: 1536 bytes becomes 1.5 with index 1, giving "1.5KB". 500 bytes stays
		// "500.0Byte", with no space before the unit. Sizes of 1024 GB and up stay in GB, e.g.
		// "2048.0GB".
		while (s >= 1024 && unitIndex < unit.length - 1) {
			s = s / 1024.0;
			unitIndex++;
		}
		try {
			// Locale.US keeps a dot as the decimal separator whatever the device language is.
			strSize = String.format(java.util.Locale.US, "%.1f", s) + unit[unitIndex];
		} catch (Exception e) {
			strSize = "0.0 Byte";
		}
		return strSize;
	}

	/**
	 * Creates one dialog on first use and reuses it for the activity's lifetime. The message may
	 * be a String or a string resource id as an Integer; any other type leaves the previous
	 * message in place. Both button listeners are set again on each call.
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

		// Dismisses only a dialog that is showing, so calling this twice, or before any dialog
		// exists, does nothing.
		if (mConfirmDialog != null && mConfirmDialog.isShowing()) {
			mConfirmDialog.dismiss();
		}
	}

    static class BackClickListener implements View.OnClickListener {
        BackClickListener(Sap_DownloadActivity activity) {
            this.activity = activity;
        }

        public void onClick(View arg0) {
            activity.finish();
        }

        final Sap_DownloadActivity activity;
    }

    static class DeleteClickListener implements View.OnClickListener {
        DeleteClickListener(Sap_DownloadActivity activity) {
            this.activity = activity;
        }

        /**
         * With files listed, asks for confirmation first. In edit mode the message and action
         * cover only the checked files; otherwise they cover all listed files. With nothing listed
         * it shows a toast and opens no dialog.
         */
        public void onClick(View arg0) {
            if (!activity.isEmptyDownload()) {
                String msg;
                if (activity.mEditMode) {
                    msg = activity.getResources().getString(R.string.sap_download_delete_msg);
                } else {
                    msg = activity.getResources().getString(R.string.sap_download_delete_all_msg);
                }
                activity.showConfirmDialog(msg, new DeleteConfirmClickListener(this), null);
            } else {
                Sap_Toast.showToast(activity.getApplicationContext(), R.string.sap_history_not_found_msg);
            }
        }

        final Sap_DownloadActivity activity;
    }

    static class DeleteConfirmClickListener implements View.OnClickListener {
        DeleteConfirmClickListener(DeleteClickListener parent) {
            this.parent = parent;
        }

        public void onClick(View arg0) {
            // The mode is read when OK is pressed, not when the dialog opened. Both delete methods
            // rebuild the list before the dialog is closed.
            if (parent.activity.mEditMode) parent.activity.mDownAdapter.fileDelete();
            else parent.activity.mDownAdapter.fileDeleteAll();
            parent.activity.hideConfirmDialog();
        }

        final DeleteClickListener parent;
    }

    static class SelectAllClickListener implements View.OnClickListener {
        SelectAllClickListener(Sap_DownloadActivity activity) {
            this.activity = activity;
        }

        public void onClick(View arg0) {
            if (activity.mDownAdapter != null) {
                // The button alternates between checking and clearing every item, and its label
                // shows the action the next press will take.
                if (!activity.mSelectState) {
                    activity.mSelectAllBtn.setText(activity.getResources().getString(R.string.select_clear_all));
                    activity.mDownAdapter.selectAll();
                    activity.mSelectState = true;
                } else {
                    activity.mSelectAllBtn.setText(activity.getResources().getString(R.string.select_all));
                    activity.mDownAdapter.clearAll();
                    activity.mSelectState = false;
                }
            }
        }

        final Sap_DownloadActivity activity;
    }

    static class ShareClickListener implements View.OnClickListener {
        ShareClickListener(Sap_DownloadActivity activity) {
            this.activity = activity;
        }

        public void onClick(View arg0) {
            if (activity.mDownAdapter != null) {
                // Shares the checked items; when none are checked, the adapter shows a toast
                // instead.
                activity.mDownAdapter.setShareItem();
            }
        }

        final Sap_DownloadActivity activity;
    }

    /**
     * Adapter over the group titles and per-group item lists. It owns selection, kept as check
     * flags on the items, along with counting, sharing, opening and deleting. It calls back into
     * the activity to redraw and to update the counter.
     */
    public static class BaseExpandableAdapter extends BaseExpandableListAdapter {

        private LayoutInflater inflater;
        private ArrayList<String> groupList;
        ArrayList<ArrayList<Sap_DownloadItem>> childList;

        final Sap_DownloadActivity activity;

        /**
         * The activity serves both as owner and as the context for the inflater. data and data2
         * are the title list and the list of item lists.
         */
        public BaseExpandableAdapter(Sap_DownloadActivity context, Context c, ArrayList data, ArrayList data2) {
            activity = context;

            inflater = LayoutInflater.from(c);
            groupList = data;
            childList = data2;
        }

        /**
         * Both references are replaced rather than copied into, so later changes to the passed
         * lists show up here.
         */
        public void setUpdateList(ArrayList<String> groupList, ArrayList<ArrayList<Sap_DownloadItem>> childList) {
            this.groupList = groupList;
            this.childList = childList;

            notifyDataSetChanged();
        }

        @Override
        public String getGroup(int groupPosition) {
            return groupList.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            // A null title list counts as no groups.
            return groupList!=null ? groupList.size() : 0;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupViewHolder groupViewHolder;
            View view = convertView;

            if (view == null) {
                groupViewHolder = new GroupViewHolder(this);

                view = inflater.inflate(R.layout.lay_sap_list_group, parent, false);

                groupViewHolder.tv_groupName = (TextView) view.findViewById(R.id.tv_group_title);
                groupViewHolder.tv_groupExpand = view.findViewById(R.id.tv_group_expand);
                view.setTag(groupViewHolder);
            } else {
                groupViewHolder = (GroupViewHolder) view.getTag();
            }

            if (isExpanded) {	// 그룹이 펼쳐진 상태
                // Expanded groups show list_fold, and collapsed ones show list_open.
                groupViewHolder.tv_groupExpand.setBackgroundResource(R.drawable.list_fold);
            } else {
                groupViewHolder.tv_groupExpand.setBackgroundResource(R.drawable.list_open);
            }
            groupViewHolder.tv_groupName.setText(getGroup(groupPosition));

            return view;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Returns 0 when the outer list is null or empty, or when the group entry is null.
            return (childList != null && childList.size() > 0 && childList.get(groupPosition) != null) ?
                    childList.get(groupPosition).size() : 0;
        }

        @Override
        public Sap_DownloadItem getChild(int groupPosition, int childPosition) {
            // Returns null instead of throwing when the item index is past the group's size or the
            // lists are missing.
            return (childList != null && childList.size() > 0 ) ?
                    (childList.get(groupPosition) != null && childList.get(groupPosition).size() > childPosition ) ?
                            childList.get(groupPosition).get(childPosition) : null : null;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Ids are plain positions, which is why hasStableIds reports false: after a rebuild
            // the same id can belong to a different file.
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * Binds one file row. Views are reused through the holder stored in the tag, so each
         * branch below must set every view's state and listener again. Otherwise a recycled row
         * would keep the checkbox, visibility or click behaviour of the file it showed before.
         */
        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildViewHolder holder;
            View listItem = convertView;

            // 자식 뷰를 재활용함
            if (convertView == null) {
                holder = new ChildViewHolder(this);
                // With a null root, the layout's top-level layout attributes are not resolved
                // against the list.
                listItem = inflater.inflate(R.layout.lay_sap_list_download, null); // lay_sap_list_download 레이아웃 가져옴
                holder.exteionTxt = (TextView) listItem.findViewById(R.id.sap_download_list_item_extension_txt);
                holder.fileName = (TextView) listItem.findViewById(R.id.sap_download_filename); // 파일 이름
                holder.fileSize = (TextView) listItem.findViewById(R.id.sap_download_filesize); // 파일 사이즈
                holder.listCheckBox = (CheckBox) listItem.findViewById(R.id.chk_download);
                holder.firstTopLine = listItem.findViewById(R.id.sap_web_download_top_line);
                holder.checkBoxLayout = (RelativeLayout) listItem.findViewById(R.id.sap_download_list_item_checkbox_layout);
                listItem.setTag(holder); // 뷰 객체에 대한 hodler를 저장
            } else {
                holder = (ChildViewHolder) listItem.getTag(); // holder를 다시 가져옴
            }

            // Only the first row of each group shows the top line.
            if (childPosition == 0) {
                holder.firstTopLine.setVisibility(View.VISIBLE);
            } else {
                holder.firstTopLine.setVisibility(View.GONE);
            }

            String fileName = childList.get(groupPosition).get(childPosition).getFileName(); // 다운로드한 파일의 이름 저장
            String fileSize = childList.get(groupPosition).get(childPosition).getFileSize(); // 다운로드한 파일의 사이즈 저장
            // The extension is what follows the name's last dot, whatever letters the name has. It is
            // empty when the name has none, and then the fallback label is shown.
            String extension = fileName.lastIndexOf('.') < 0 ? "" : fileName.substring(fileName.lastIndexOf('.') + 1);
            // getFileDate formats createDate as yyyy-MM-dd.
            String createDate = getFileDate(childList.get(groupPosition).get(childPosition).getCreateDate());

            // extension is never null here. The empty case covers names without a dot and names
            // ending in a dot.
            if (extension == null || extension.isEmpty()) {
                holder.exteionTxt.setText(activity.getResources().getString(R.string.sap_download_etc));
            } else {
                holder.exteionTxt.setText(extension);
            }
            holder.fileName.setText(fileName);
            holder.fileSize.setText(fileSize + " | " + createDate);
            // The checkbox reflects the item's stored flag, so checks survive scrolling and
            // redraws.
            holder.listCheckBox.setChecked(childList.get(groupPosition).get(childPosition).isCheckFlag());

            // New listeners capture this bind's positions and file name, and are rebuilt on every
            // bind so they follow the current mode. In edit mode the long-press listener is
            // removed.
            if (activity.mEditMode) {
                holder.checkBoxLayout.setVisibility(View.VISIBLE);

                listItem.setOnClickListener(new EditItemClickListener(this, holder, groupPosition, childPosition));
                listItem.setOnLongClickListener(null);

            } else {
                holder.checkBoxLayout.setVisibility(View.GONE);

                // 파일을 클릭하면 다운로드한 파일을 화면에 보여주는 액티비티 띄움
                listItem.setOnClickListener(new OpenFileClickListener(this, extension, fileName));

                listItem.setOnLongClickListener(new EditItemLongClickListener(this, holder, groupPosition, childPosition));
            }
            return listItem;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Taps are handled by listeners set on the row view in getChildView rather than
            // through the list's own child selection.
            return false;
        }

        /**
         * Uses the same day format as the grouping in initDownLoadData, in the device's default
         * time zone.
         */
        public String getFileDate(long time) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(time);
            String date = simpleDateFormat.format(cal.getTime());

            return date;
        }

        /**
         * Toggles one item's flag, then redraws through the activity. It does not update the
         * counter, so callers do that themselves.
         */
        public void selectItem(int groupPos, int childPos) {
            childList.get(groupPos).get(childPos).setCheckFlag(!childList.get(groupPos).get(childPos).isCheckFlag());

            activity.setParentUpdateList(groupList, childList);
        }

        public void selectAll() {
            // Each group is expanded so every checked item is visible. The loops run over
            // groupList's size and index childList with it, relying on the two lists being
            // parallel.
            for (int i = 0; i < groupList.size(); i++) {
                activity.mDownListView.expandGroup(i);
                for (int k = 0; k < childList.get(i).size(); k++) {
                    childList.get(i).get(k).setCheckFlag(true);
                }
            }

            activity.setParentUpdateList(groupList, childList);
            activity.setSelectItemCnt(getTotalCnt(), getSelectCnt());
        }

        /**
         * Mirrors selectAll but unchecks every item, also expanding all groups.
         */
        public void clearAll() {
            for (int i = 0; i < groupList.size(); i++) {
                activity.mDownListView.expandGroup(i);
                for (int k = 0; k < childList.get(i).size(); k++) {
                    childList.get(i).get(k).setCheckFlag(false);
                }
            }

            activity.setParentUpdateList(groupList, childList);
            activity.setSelectItemCnt(getTotalCnt(), getSelectCnt());
        }

        /**
         * Unlike clearAll, this leaves groups collapsed or expanded as they are; changeEditMode
         * uses it when leaving edit mode.
         */
        public void clearSelectItem() {
            for (int i = 0; i < groupList.size(); i++) {

                for (int k = 0; k < childList.get(i).size(); k++) {
                    childList.get(i).get(k).setCheckFlag(false);
                }
            }

            activity.setParentUpdateList(groupList, childList);
            activity.setSelectItemCnt(getTotalCnt(), getSelectCnt());
        }

        /**
         * Counts items across all groups; with 3 files from today and 2 older ones it returns 5.
         */
        public int getTotalCnt() {
            int totalCnt = 0;
            for (int i = 0; i < groupList.size(); i++) {
                totalCnt += childList.get(i).size();
            }
            return totalCnt;
        }

        public int getSelectCnt() {
            int selectCnt = 0;
            for (int i = 0; i < groupList.size(); i++) {

                for (int k = 0; k < childList.get(i).size(); k++) {
                    if (childList.get(i).get(k).isCheckFlag()) {
                        selectCnt++;
                    }
                }
            }
            return selectCnt;
        }

        /**
         * Shares the checked files as file URIs with any MIME type. More than one file uses
         * ACTION_SEND_MULTIPLE with a list of streams, exactly one uses ACTION_SEND, and none
         * shows a toast. The system chooser is shown so the user picks the target app.
         */
        public void setShareItem() {
            ArrayList<Sap_DownloadItem> selectList = getSelectItem();

            if (selectList != null&& selectList.size() > 0) {
                if (selectList.size() > 1) {
                    Intent multiShare = new Intent(Intent.ACTION_SEND_MULTIPLE);
                    multiShare.setType("*/*");
                    ArrayList<Uri> mFileUris = new ArrayList<Uri>();

                    for (int i=0; i < selectList.size(); i++) {
                        Sap_DownloadItem item = selectList.get(i);

                        mFileUris.add(Uri.fromFile(new File(item.getFilePath())));
                    }

                    multiShare.putParcelableArrayListExtra(Intent.EXTRA_STREAM, mFileUris);

                    activity.startActivity(Intent.createChooser(multiShare, activity.getResources().getString(R.string.action_share)));
                } else {
                    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                    // 모든 타입으로 공유
                    shareIntent.setType("*/*");
                    Sap_DownloadItem item = selectList.get(0);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(item.getFilePath())));
                    activity.startActivity(Intent.createChooser(shareIntent, activity.getResources().getString(R.string.action_share)));

                }
            } else {
                Sap_Toast.showToast(activity.getApplicationContext(), activity.getResources().getString(R.string.sap_download_not_select_file));
            }
        }

        /**
         * Collects checked items in display order: group by group, then by position within each
         * group. The result is never null and is empty when nothing is checked.
         */
        public ArrayList<Sap_DownloadItem> getSelectItem() {
            ArrayList<Sap_DownloadItem> selectItem = new ArrayList<Sap_DownloadItem>();

            for (int i = 0; i < groupList.size(); i++) {
                ArrayList<Sap_DownloadItem> list = 	childList.get(i);

                for (int j = 0; j <  list.size(); j++) {
                    Sap_DownloadItem item = list.get(j);
                    if (item.isCheckFlag()) {
                        selectItem.add(item);
                    }
                }
            }

            return selectItem;
        }

        /**
         * Deletes every listed file, which means the folder's regular files as of the last scan,
         * regardless of check flags. Failed deletions are ignored, and the rescan afterwards shows
         * whatever remains.
         */
        final void fileDeleteAll() {

            for (int i = 0; i < groupList.size(); i++) {
                ArrayList<Sap_DownloadItem> list = 	childList.get(i);

                for (int j = 0; j <  list.size(); j++){
                    try{
                        String filePath = childList.get(i).get(j).getFilePath();
                        File file = new File(filePath);
                        file.delete();
                    }catch(Exception ignored) {

                    }
                }
            }

            activity.initDownLoadData();
        }

        /**
         * Deletes only the checked files, ignores failures, then rescans the folder.
         */
        final void fileDelete() {
            ArrayList<Sap_DownloadItem> selectItem = getSelectItem();

            for (int i = 0; i < selectItem.size(); i++) {
                try{
                    String filePath = selectItem.get(i).getFilePath();
                    File file = new File(filePath);
                    file.delete();
                }catch(Exception ignored) {

                }
            }

            activity.initDownLoadData();
        }

        /**
         * Handles a tap on a row while in edit mode.
         */
        static class EditItemClickListener implements View.OnClickListener {
            EditItemClickListener(BaseExpandableAdapter adapter, ChildViewHolder childViewHolder, int groupPosition, int childPosition) {
                this.adapter = adapter;
                viewHolder = childViewHolder;
                this.groupPosition = groupPosition;
                this.childPosition = childPosition;
            }

            public void onClick(View arg0) {
                // The checkbox is set to the toggled value before selectItem flips the stored
                // flag, so both end up agreeing. The counter is updated afterwards because
                // selectItem does not do it.
                viewHolder.listCheckBox.setChecked(!adapter.childList.get(groupPosition).get(childPosition).isCheckFlag());
                adapter.selectItem(groupPosition, childPosition);
                adapter.activity.setSelectItemCnt(adapter.getTotalCnt(), adapter.getSelectCnt());
            }

            final int groupPosition;
            final int childPosition;
            final BaseExpandableAdapter adapter;
            final ChildViewHolder viewHolder;
        }

        static class OpenFileClickListener implements View.OnClickListener {

            public void onClick(View arg0) {
                // Any exception, such as no installed app handling the intent, is caught, and the
                // tap then does nothing.
                try {
                    String fileExtension = extension.toLowerCase();
                    // 확장자에 해당하는 mimeType 맵에서 가져옴
                    MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                    // getMimeTypeFromExtension returns null for extensions it does not know, and
                    // the intent then carries no type.
                    String mimeType = mimeTypeMap.getMimeTypeFromExtension(fileExtension);
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath();
                    path += "/" + Sap_Func.getBrowserSettingObject().getDownload();
                    // 경로 + 파일이름 으로 된 파일을 가져옴
                    File resultFile = new File(path, fileName);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(resultFile), mimeType);
                    // intent 로 파일과 mimeType 을 넘겨 실행해줌
                    adapter.activity.startActivity(intent);
                } catch (final Exception e) {

                }
            }

            final String extension;
            final String fileName;
            final BaseExpandableAdapter adapter;

            OpenFileClickListener(BaseExpandableAdapter adapter, String extension, String fileName) {
                this.adapter = adapter;
                this.extension = extension;
                this.fileName = fileName;
            }
        }

        /**
         * Handles a long press on a row outside edit mode.
         */
        static class EditItemLongClickListener implements View.OnLongClickListener {
            EditItemLongClickListener(BaseExpandableAdapter adapter, ChildViewHolder childViewHolder, int groupPosition, int childPosition) {
                this.adapter = adapter;
                viewHolder = childViewHolder;
                this.groupPosition = groupPosition;
                this.childPosition = childPosition;
            }

            /**
             * A long press enters edit mode and checks the pressed item in one step, the same way as an
             * edit-mode tap. Returning true consumes the long press, so no click follows it.
             */
            public boolean onLongClick(View v) {
                // changeEditMode(true) only shows the bottom bar; the redraw from selectItem below
                // rebinds the rows with checkboxes visible.
                adapter.activity.changeEditMode(true);
                viewHolder.listCheckBox.setChecked(!adapter.childList.get(groupPosition).get(childPosition).isCheckFlag());
                adapter.selectItem(groupPosition, childPosition);
                adapter.activity.setSelectItemCnt(adapter.getTotalCnt(), adapter.getSelectCnt());

                return true;
            }

            final int groupPosition;
            final int childPosition;
            final BaseExpandableAdapter adapter;
            final ChildViewHolder viewHolder;

        }

        /**
         * Holds one row's views so getChildView does not look them up again when the row is
         * reused.
         */
        static class ChildViewHolder {

            public TextView exteionTxt;
            public TextView fileName;
            public TextView fileSize;
            public CheckBox listCheckBox;
            public View firstTopLine;
            public RelativeLayout checkBoxLayout;
            final BaseExpandableAdapter adapter;

            ChildViewHolder(BaseExpandableAdapter adapter) {
                this.adapter = adapter;
            }
        }

        /**
         * Holds a group header's views for reuse in getGroupView, like ChildViewHolder does for
         * rows.
         */
        static class GroupViewHolder {
            final BaseExpandableAdapter adapter;
            public TextView tv_groupName;
            public View tv_groupExpand;

            GroupViewHolder(BaseExpandableAdapter adapter) {
                this.adapter = adapter;
            }
        }
    }
}
