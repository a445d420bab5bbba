package com.welrilio.sap.browser.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrilio.sap.R;
import com.welrilio.sap.utils.Sap_Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * groupList.get(i) is the header for childList.get(i). Loops run over groupList.size() and index
 * childList with the same i, so both lists must have the same length.
 */
public class Sap_DownloadActivity$BaseExpandableAdapter extends BaseExpandableListAdapter {

    private LayoutInflater inflater;
    private ArrayList<String> groupList;
    ArrayList<ArrayList<Sap_DownloadItem>> childList;

    final Sap_DownloadActivity activity;

    /**
     * The first argument provides the edit mode and callbacks; the second is used only to get the
     * inflater.
     */
    public Sap_DownloadActivity$BaseExpandableAdapter(Sap_DownloadActivity context, Context c, ArrayList data, ArrayList data2) {
        activity = context;

        inflater = LayoutInflater.from(c);
        groupList = data;
        childList = data2;
    }

    /**
     * Takes the given lists by reference and redraws; later changes to those lists show on the
     * next refresh.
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
        return groupList!=null ? groupList.size() : 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds returns false.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        Sap_DownloadActivity$BaseExpandableAdapter$GroupViewHolder groupViewHolder;
        View view = convertView;

        if (view == null) {
            groupViewHolder = new Sap_DownloadActivity$BaseExpandableAdapter$GroupViewHolder(this);

            view = inflater.inflate(R.layout.lay_sap_list_group, parent, false);

            groupViewHolder.tv_groupName = (TextView) view.findViewById(R.id.tv_group_title);
            groupViewHolder.tv_groupExpand = view.findViewById(R.id.tv_group_expand);
            view.setTag(groupViewHolder);
        } else {
            groupViewHolder = (Sap_DownloadActivity$BaseExpandableAdapter$GroupViewHolder) view.getTag();
        }

        if (isExpanded) {	// 그룹이 펼쳐진 상태
            groupViewHolder.tv_groupExpand.setBackgroundResource(R.drawable.list_fold);
        } else {
            groupViewHolder.tv_groupExpand.setBackgroundResource(R.drawable.list_open);
        }
        groupViewHolder.tv_groupName.setText(getGroup(groupPosition));

        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 for a null child list or a null group entry instead of failing.
        return (childList != null && childList.size() > 0 && childList.get(groupPosition) != null) ?
                childList.get(groupPosition).size() : 0;
    }

    @Override
    public Sap_DownloadItem getChild(int groupPosition, int childPosition) {
        // Returns null when either position is out of range.
        return (childList != null && childList.size() > 0 ) ?
                (childList.get(groupPosition) != null && childList.get(groupPosition).size() > childPosition ) ?
                        childList.get(groupPosition).get(childPosition) : null : null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Sap_DownloadActivity$BaseExpandableAdapter$ChildViewHolder holder;
        View listItem = convertView;

        // 자식 뷰를 재활용함
        if (convertView == null) {
            holder = new Sap_DownloadActivity$BaseExpandableAdapter$ChildViewHolder(this);
            listItem = inflater.inflate(R.layout.lay_sap_list_download, null); // lay_sap_list_download 레이아웃 가져옴
            holder.exteionTxt = (TextView) listItem.findViewById(R.id.sap_download_list_item_extension_txt);
            holder.fileName = (TextView) listItem.findViewById(R.id.sap_download_filename); // 파일 이름
            holder.fileSize = (TextView) listItem.findViewById(R.id.sap_download_filesize); // 파일 사이즈
            holder.listCheckBox = (CheckBox) listItem.findViewById(R.id.chk_download);
            holder.firstTopLine = listItem.findViewById(R.id.sap_web_download_top_line);
            holder.checkBoxLayout = (RelativeLayout) listItem.findViewById(R.id.sap_download_list_item_checkbox_layout);
            listItem.setTag(holder); // 뷰 객체에 대한 hodler를 저장
        } else {
            holder = (Sap_DownloadActivity$BaseExpandableAdapter$ChildViewHolder) listItem.getTag(); // holder를 다시 가져옴
        }

        // The divider above a row is shown only for the first row of each group.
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
        String createDate = getFileDate(childList.get(groupPosition).get(childPosition).getCreateDate());

        if (extension == null || extension.isEmpty()) {
            holder.exteionTxt.setText(activity.getResources().getString(R.string.sap_download_etc));
        } else {
            holder.exteionTxt.setText(extension);
        }
        holder.fileName.setText(fileName);
        holder.fileSize.setText(fileSize + " | " + createDate);
        holder.listCheckBox.setChecked(childList.get(groupPosition).get(childPosition).isCheckFlag());

        // Listeners are set again on every bind because rows are recycled and the mode may have
        // changed since the row was last drawn. Edit mode uses tap-to-toggle with no long press;
        // normal mode uses tap-to-open and long-press-to-select.
        if (activity.mEditMode) {
            holder.checkBoxLayout.setVisibility(View.VISIBLE);

            listItem.setOnClickListener(new Sap_DownloadActivity$BaseExpandableAdapter$1(this, holder, groupPosition, childPosition));
            listItem.setOnLongClickListener(null);

        } else {
            holder.checkBoxLayout.setVisibility(View.GONE);

            // 파일을 클릭하면 다운로드한 파일을 화면에 보여주는 액티비티 띄움
            listItem.setOnClickListener(new Sap_DownloadActivity$BaseExpandableAdapter$2(this, extension, fileName));

            listItem.setOnLongClickListener(new Sap_DownloadActivity$BaseExpandableAdapter$3(this, holder, groupPosition, childPosition));
        }
        return listItem;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable by the list itself; clicks go to the row listeners set above.
        return false;
    }

    public String getFileDate(long time) {
        // Same "yyyy-MM-dd" form used for grouping, in the default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        String date = simpleDateFormat.format(cal.getTime());

        return date;
    }

    public void selectItem(int groupPos, int childPos) {
        // Flips the flag, then refreshes through the activity so its list references stay the same
        // objects as the adapter's.
        childList.get(groupPos).get(childPos).setCheckFlag(!childList.get(groupPos).get(childPos).isCheckFlag());

        activity.setParentUpdateList(groupList, childList);
    }

    public void selectAll() {
        // Every group is expanded so all newly checked rows are visible, then the counter is
        // updated.
        for (int i = 0; i < groupList.size(); i++) {
            activity.mDownListView.expandGroup(i);
            for (int k = 0; k < childList.get(i).size(); k++) {
                childList.get(i).get(k).setCheckFlag(true);
            }
        }

        activity.setParentUpdateList(groupList, childList);
        activity.setSelectItemCnt(getTotalCnt(), getSelectCnt());
    }

    public void clearAll() {
        // Same as selectAll but unchecks; groups are still expanded.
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
     * Unchecks without expanding groups; used when leaving edit mode.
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
     * Returns checked items in group order, then child order; the list is empty, never null, when
     * nothing is checked.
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
     * Deletes each file that was listed, not the folder itself. A failed delete is ignored, and
     * the reload rebuilds from disk, so any file still present reappears.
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
     * Deletes only checked files. The reload afterwards also leaves edit mode.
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
}
