/*
 * Lets the user pick a download folder under external storage by browsing folders, and hands the
 * choice back to the calling activity as its result. mCurrentPath holds the shown folder relative
 * to the storage root: it is empty for the root, and otherwise starts with a slash. setData
 * rebuilds the breadcrumb row and the child-folder list from that path. Each navigation, create,
 * rename and delete handler changes the disk or that path and then calls setData again.
 * Long-pressing a folder opens a menu whose rename and delete actions each go through an edit or
 * confirm dialog, and the dialog's positive listener does the work.
 */
package com.welrilio.sap.browser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrilio.sap.R;
import com.welrilio.sap.adapter.DirListAdapter;
import com.welrilio.sap.browser.utils.Sap_List_Dialog;
import com.welrilio.sap.browser.utils.Sap_WebConfirm_Dialog;
import com.welrilio.sap.browser.utils.Sap_WebEdit_Dialog;
import com.welrilio.sap.settings.BrowserSettingObject;
import com.welrilio.sap.utils.Sap_Func;
import com.welrilio.sap.utils.Sap_Toast;
import com.welrilio.sap.vo.DirObject;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each nested listener holds this activity and reads or writes its package-private fields
 * directly. The path, list and dialog fields below are therefore state shared between the activity
 * and its handlers.
 */
public class Sap_SettingDownActivity extends Activity {

    public static final String TAG = Sap_SettingDownActivity.class.getSimpleName();
    /**
     * Matches a name that starts with one or more dots. It is used both to hide such folders from
     * the list and to refuse such names when creating or renaming.
     */
    public static final String HIDE_DIR_EXP = "^\\.+";
    /**
     * Whole-name pattern for new or renamed folders: only word characters, digits, characters from
     * ㄱ to 힣, hyphens and whitespace. Java's \w covers only ASCII letters, digits and underscore
     * here, so "a.b" and "café" both fail.
     */
    public static final String LEGAL_EXP = "^(\\w|\\d|[ㄱ-힣]|\\-|\\s)*$";
    public static final String ILLEGAL_EXP = "[:\\\\/%*?:|\"<>]";

    /**
     * The same key carries the starting folder in and the chosen folder out, both without a
     * leading slash, so a returned value can be passed back in unchanged.
     */
    public static final String EXTRA_KEY_DOWN_LOCATION = "extra_key_down_location";

    /**
     * Every disk path in this class is built by appending a relative path in mCurrentPath form to
     * this string.
     */
    public static final String ROOT_ABSOLUTE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Fallback folder, in the same leading-slash form as mCurrentPath.
     */
    public static final String DEFAULT_CURRENT_PATH = "/"+ Environment.DIRECTORY_DOWNLOADS;

    /**
     * Written only when a folder being deleted is the download folder this screen was opened with;
     * see deleteAllFiles.
     */
    private BrowserSettingObject mBrowSetObj = Sap_Func.getBrowserSettingObject();

    private TextView      mTitleTxt;            //  제목
    private RelativeLayout mMkdirBtn, mSaveBtn; //  폴더를 저장할 수 있는 버튼.


    private RelativeLayout  mDirListLayout;     //  디렉토리 정보를 보여 주는 레이아웃
    private RelativeLayout  mDirEmptyLayout;    //  디렉토리가 없을 때
    private RelativeLayout  mDirProgressLayout; //  기다리는 화면
    private ListView        mDirListView;
    private TextView        mEmptyTxt;
    private DirListAdapter  mDirAdapter;

    /**
     * Folders shown by the adapter. List click and long-press positions index into this list, so
     * it is replaced only together with the adapter update in setChildListView.
     */
    ArrayList<DirObject> mChildDirList;
    /**
     * Breadcrumb entries for mCurrentPath: index 0 is home with the root path "", and each later
     * entry adds one path segment. PathCrumbClickListener positions index into this list.
     */
    ArrayList<DirObject> mPathDirList;

    /**
     * Path of the second-to-last breadcrumb, set by setPathList and read by the previous-folder
     * button.
     */
    String    mParentPath     = "";
    String    mCurrentPath    = "";
    /**
     * The folder asked for at start. It is kept even when mCurrentPath falls back to the default,
     * and deleteDir compares against its absolute path.
     */
    private File mSettingDownLoadDir    = null;

    private LinearLayout mDirPathContainerLayout;   //  하위 폴더 전체 Linear Layout
    private RelativeLayout mDirPrevBtn;             //  이전 폴더 버튼
    HorizontalScrollView mDirPathScrollLayout;      //  path 정보를 보여주는 화면

    private ListItemOnClickListener mListItemOnClickListener;
    private ListItemOnLongClickListener listItemOnLongClickListener;

    /**
     * The most recently shown edit and confirm dialogs. The save and confirm listeners read input
     * from these fields and dismiss them.
     */
    Sap_WebEdit_Dialog mEditDialog;
    Sap_WebConfirm_Dialog mConfirmDialog;

    /**
     * Values passed to changeLayout to pick which of the three content layouts is visible.
     */
    private final int LAYOUT_TYPE_EMPTY      = 1;
    private final int LAYOUT_TYPE_PROGRESS   = 2;
    private final int LAYOUT_TYPE_NORMAL     = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lay_sap_setting_download);

        mListItemOnClickListener     = new ListItemOnClickListener(this);
        listItemOnLongClickListener  = new ListItemOnLongClickListener(this);

        // Start from the folder passed in by the caller. Fall back to DEFAULT_CURRENT_PATH when
        // that folder no longer exists on disk.
        mCurrentPath    = getAlreadyPath();
        mSettingDownLoadDir = new File(ROOT_ABSOLUTE_PATH+mCurrentPath);

        if(!mSettingDownLoadDir.exists())
            mCurrentPath = DEFAULT_CURRENT_PATH;

        Sap_Func.setWindowFullScreen(this);
        setTitle();
        setLayout();
        setData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Converts the intent extra to mCurrentPath form. A missing extra gives DEFAULT_CURRENT_PATH,
     * an empty extra stays empty and means the storage root, and "Download/x" becomes
     * "/Download/x".
     */
    private String getAlreadyPath(){
        String resultPath = DEFAULT_CURRENT_PATH;
        if(getIntent() != null){
            resultPath = getIntent().getStringExtra(EXTRA_KEY_DOWN_LOCATION);
            if(resultPath != null){
                if(!resultPath.isEmpty())
                    resultPath = "/" + resultPath;
            }else
                resultPath = DEFAULT_CURRENT_PATH;
        }
        return resultPath;
    }

    /**
     * Wires the title bar. Back finishes without setting a result, the create-folder button opens
     * the name dialog, and save returns the current path.
     */
    private void setTitle(){
        findViewById(R.id.sap_setting_down_title_back_btn).setOnClickListener(new BackClickListener(this));

        mTitleTxt       = (TextView) findViewById(R.id.sap_title_txt);
        mTitleTxt.setText(R.string.action_download);

        mMkdirBtn   = (RelativeLayout) findViewById(R.id.sap_set_down_mkdir_btn_layout);
        mSaveBtn    = (RelativeLayout) findViewById(R.id.sap_set_down_save_btn_layout);

        mMkdirBtn.setOnClickListener(new MkdirClickListener(this));

        mSaveBtn.setOnClickListener(new SaveClickListener(this));
    }

    /**
     * Binds the list, empty, progress and breadcrumb views and attaches the adapter to an empty
     * list. This must run before setData, which fills these views.
     */
    private void setLayout(){
        mDirListView        = (ListView)         findViewById(R.id.dir_list_view);
        mDirListLayout      = (RelativeLayout)   findViewById(R.id.dir_list_layout);
        mDirEmptyLayout     = (RelativeLayout)   findViewById(R.id.dir_empty_layout);
        mEmptyTxt           = (TextView)   mDirEmptyLayout.findViewById(R.id.lay_sap_empty_txt);
        mDirProgressLayout  = (RelativeLayout)   findViewById(R.id.dir_progress_layout);

        mChildDirList        = new ArrayList<DirObject>();
        mDirAdapter          = new DirListAdapter(Sap_SettingDownActivity.this, mChildDirList);

        mDirListView.setAdapter(mDirAdapter);
        mDirListView.setOnItemClickListener(mListItemOnClickListener);
        mDirListView.setOnItemLongClickListener(listItemOnLongClickListener);


        mDirPathContainerLayout = (LinearLayout)            findViewById(R.id.lay_setting_filepath_list);
        mDirPrevBtn             = (RelativeLayout)          findViewById(R.id.sap_set_down_folder_prev_btn_layout);
        mDirPathScrollLayout    = (HorizontalScrollView)    findViewById(R.id.lay_setting_filepath_scroll);

    }

    /**
     * Refreshes everything from mCurrentPath. The order matters: setHorizontalView reads the
     * mPathDirList that setPathList builds.
     */
    final void setData(){
        setPathList();
        setHorizontalView();
        setChildListView();
    }

    /**
     * Rebuilds mPathDirList and mParentPath from mCurrentPath. An empty path leaves only the home
     * entry and makes the parent empty too.
     */
    private void setPathList(){

        mPathDirList = new ArrayList<DirObject>();
        mPathDirList.add(new DirObject("home", ""));

        if(!mCurrentPath.isEmpty()){

            String[] mSplitDirPath = mCurrentPath.split("/");

            // The loop starts at 1 to skip the empty segment before the leading slash. Each entry
            // gets the previous entry's path plus "/" and its segment. Example: "/Download/sub"
            // splits to ["", "Download", "sub"], giving home (""), Download ("/Download") and sub
            // ("/Download/sub").
            for(int i=1; i<mSplitDirPath.length; i++)
                mPathDirList.add(new DirObject(mSplitDirPath[i], mPathDirList.get(i-1).getAbsolutePath()+"/"+mSplitDirPath[i]));

            // The second-to-last entry is the parent. For "/Download/sub" that is "/Download"; for
            // "/Download" it is home, so the parent becomes the root path "".
            mParentPath = mPathDirList.get(mPathDirList.size()-2).getAbsolutePath();

        }else
            mParentPath = "";
    }

    /**
     * Rebuilds the breadcrumb row with one inflated view per mPathDirList entry. Each view gets a
     * click listener that knows its index.
     */
    private void setHorizontalView(){

        mDirPathContainerLayout.removeAllViews();

        for(int i=0; i<mPathDirList.size(); i++){
            // 최상단 메뉴
            RelativeLayout horizontalItemLayout = (RelativeLayout) LayoutInflater.from(Sap_SettingDownActivity.this).inflate(R.layout.lay_sap_setting_filepath_layout, null);
            TextView codeTxt = (TextView) horizontalItemLayout.findViewById(R.id.filepath_txt);
            codeTxt.setText(mPathDirList.get(i).getDirName());

            final int position = i;
            horizontalItemLayout.setOnClickListener(new PathCrumbClickListener(Sap_SettingDownActivity.this, position));

            mDirPathContainerLayout.addView(horizontalItemLayout);
            // The same kind of listener is set on the previous-folder button on every pass. It
            // reads mParentPath only when clicked, so it always uses the latest value.
            mDirPrevBtn.setOnClickListener(new PrevDirClickListener(Sap_SettingDownActivity.this));
        }
        // The deepest crumb, the current folder, is fully opaque and the others are dimmed. The
        // scroll that follows is posted with a 300 ms delay rather than run here.
        setHorizontalBtnLayout(mDirPathContainerLayout.getChildCount() - 1);
        //  스크롤링 시키기
        mDirPathScrollLayout.postDelayed(new ScrollToEndRunnable(Sap_SettingDownActivity.this), 300L);    /* delay: 0.3 sec */


    }

    /**
     * Sets crumb menuNumber to alpha 1 and dims every other crumb to 0.6. An index past the end
     * dims them all.
     */
    final void setHorizontalBtnLayout(int menuNumber){
        for(int i=0; i<mDirPathContainerLayout.getChildCount(); i++){

            if(menuNumber == i)
                mDirPathContainerLayout.getChildAt(i).setAlpha(1f);
            else
                mDirPathContainerLayout.getChildAt(i).setAlpha(0.6f);
        }
    }

    /**
     * Lists the folders inside mCurrentPath. Shows the list, or the empty layout when there are
     * none, which also covers a folder that cannot be read, since selectChildDirList then returns
     * an empty list.
     */
    private void setChildListView(){
        mChildDirList   = selectChildDirList(mCurrentPath);
        mDirAdapter.updateDirAdapter(mChildDirList);    //  adapter 에 적용

        if(mChildDirList.size() > 0)
            changeLayout(LAYOUT_TYPE_NORMAL);
        else
            changeLayout(LAYOUT_TYPE_EMPTY);
    }

    /**
     * Hides all three layouts, then shows the one for changeType, so exactly one is visible for
     * the three known types. Any other value leaves all three hidden.
     */
    private void changeLayout(int changeType){
        //  화면 전환하기
        mDirListLayout.setVisibility(View.GONE);
        mDirEmptyLayout.setVisibility(View.GONE);
        mDirProgressLayout.setVisibility(View.GONE);

        switch (changeType){
            case LAYOUT_TYPE_EMPTY:
                mDirEmptyLayout.setVisibility(View.VISIBLE);
                mEmptyTxt.setText(R.string.sap_setting_down_no_dir_txt);
                break;
            case LAYOUT_TYPE_PROGRESS:
                mDirProgressLayout.setVisibility(View.VISIBLE);
                break;
            case LAYOUT_TYPE_NORMAL:
                mDirListLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    // =========================================
    //                 Activity                |
    // =========================================

    //  폴더 위치 선택 완료 -> 결과 전송
    final void setPathResult(String selectedPath){
        // Returns RESULT_OK with the chosen path under EXTRA_KEY_DOWN_LOCATION and closes the
        // screen.
        Intent resultIntent = new Intent();
        resultIntent.putExtra(EXTRA_KEY_DOWN_LOCATION, selectedPath);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }


    final void showMkdirEditPopup(String title, String fileName, View.OnClickListener saveOnClick){
        // Replacing mEditDialog means the save listeners read the text of this newest dialog.
        mEditDialog = new Sap_WebEdit_Dialog(Sap_SettingDownActivity.this, title, fileName, 100);
        mEditDialog.setPositiveOnClickListener(saveOnClick);
        mEditDialog.show();
    }

    // =========================================
    //           LONG CLICK POPUP              |
    // =========================================

    //  리스트를 길게 탭했을 때 나오는 Popup
    final void showListLongTabPopup(final int position){
        // Both menu actions receive the list position, used later to read the folder name from
        // mChildDirList, and the menu dialog so they can dismiss it.
        Sap_List_Dialog dirListMenus = new Sap_List_Dialog(Sap_SettingDownActivity.this, 300);

        dirListMenus.setModifyClickListener(new ModifyClickListener(this, position, dirListMenus));            //  수정하기

        dirListMenus.setDeleteClickListener(new DeleteClickListener(this, position, dirListMenus));      //  삭제하기

        dirListMenus.show();
    }

    // =========================================
    //           CONFIRM OR EDIT POPUP         |
    // =========================================
    final void showConfirmPopup(String msgTxt, View.OnClickListener okOnClick){
        // Stored so DeleteConfirmClickListener can dismiss it after the delete attempt.
        mConfirmDialog = new Sap_WebConfirm_Dialog(Sap_SettingDownActivity.this, msgTxt);
        mConfirmDialog.setPositiveOnClickListener(okOnClick);       //  확인 버튼 리스너
        mConfirmDialog.setNegativeOnClickListener(null);
        mConfirmDialog.show();
    }

    // =========================================
    //            Folder Directory             |
    // =========================================

    //  하위 디렉토리 구하기
    private ArrayList<DirObject> selectChildDirList(String path){
        // When the path is not a directory, switches to the default folder and resets mCurrentPath
        // to it.
        File rootLocation = new File(ROOT_ABSOLUTE_PATH+path);

        if(!rootLocation.isDirectory()){     //  폴더가 잘못될 경우 기본 폴더
            rootLocation = new File(ROOT_ABSOLUTE_PATH+DEFAULT_CURRENT_PATH);
            mCurrentPath = DEFAULT_CURRENT_PATH;
        }

        // listFiles returns null for a folder that cannot be read, which leaves the result list
        // empty.
        File[] mRootDirChild = rootLocation.listFiles();
        ArrayList<DirObject> mResultDirList = new ArrayList<DirObject>();

        if(mRootDirChild != null){
            if(mRootDirChild.length > 0){
                for(File child : mRootDirChild) {
                    if(child.isDirectory()){    //  디렉터리일 때
                        if(isNotHideDirName(child.getName())){    //  숨김 디렉토리가 아다.
                            // Converts the absolute path back to mCurrentPath form by removing the
                            // storage root; replaceAll treats that root string as a regular
                            // expression. With root R, "R/Download/x" becomes "/Download/x".
                            String changeDirPath = child.getAbsolutePath().replaceAll(ROOT_ABSOLUTE_PATH, "");
                            DirObject subChildDir = new DirObject(child.getName(), changeDirPath);
                            mResultDirList.add(subChildDir);
                        }
                    }
                }
            }
        }

        return mResultDirList;
    }

    //  선택한 디렉토리의 하위 디렉토리로 가기
    final void selectDir(String selectedPath){
        // setData runs synchronously and ends by switching to the list or empty layout, which
        // replaces this progress view.
        changeLayout(LAYOUT_TYPE_PROGRESS);   //   기다리는 화면
        mCurrentPath = selectedPath;
        setData();
    }

    //  만들기
    final boolean makeDir(String mkName){
        // Creates one folder inside the current one, and mkdir does not create missing parents. An
        // existing name returns false and leaves the folder untouched.
        String makePath = ROOT_ABSOLUTE_PATH+mCurrentPath+"/"+mkName;
        File newDir = new File(makePath);
        boolean isMakeOK = false;

        if(!newDir.exists())
            isMakeOK = newDir.mkdir();

        return isMakeOK;
    }

    //  수정
    final boolean modifyDirName(String beforeName, String modifyName){
        // Renames within the current folder only when the old folder exists and the new name is
        // free; otherwise it returns false. A failed renameTo also returns false.
        String beforePath = ROOT_ABSOLUTE_PATH+mCurrentPath+"/"+beforeName;
        String modifyPath = ROOT_ABSOLUTE_PATH+mCurrentPath+"/"+modifyName;
        File beforeDir = new File(beforePath);
        File modifyDir = new File(modifyPath);
        boolean isModifyOK = false;


        if(beforeDir.exists()){
            if(!modifyDir.exists())
                isModifyOK = beforeDir.renameTo(modifyDir);
        }

        return isModifyOK;
    }

    //  삭제
    final boolean deleteDir(String deleteName){
        // Returns true when the folder is gone afterwards, which includes the case where it never
        // existed.
        String deletePath = ROOT_ABSOLUTE_PATH+mCurrentPath+"/"+deleteName;
        // Absolute path of the folder asked for at start, passed down so the recursion can spot it
        // at any depth.
        String downPath = mSettingDownLoadDir.getAbsolutePath();

        File deleteDir = new File(deletePath);
        if(deleteDir.exists()){
            deleteAllFiles(deletePath, downPath);
        }

        boolean dirCheck = new File(deletePath).exists();

        return !dirCheck;
    }

    /**
     * Deletes path depth first: plain files directly, subfolders by recursion, and each folder
     * once its contents are gone. Every call first checks whether path is the starting download
     * folder; if so, the browser setting is reset to the standard downloads folder name and saved.
     */
    private void deleteAllFiles(String path, String downLoadPath){

        // This is a plain string comparison, so it matches only when both sides are built the same
        // way, as ROOT_ABSOLUTE_PATH plus a relative path.
        if(path.equals(downLoadPath)) {

        mBrowSetObj.setDownload(Environment.DIRECTORY_DOWNLOADS);
        Sap_Func.setBrowserSettingObject(mBrowSetObj);

        }

        File file = new File(path);
        File[] files = file.listFiles();
        // A folder that cannot be listed, or an entry that is no folder, lists null.
        if(files != null && files.length > 0 ){
            for(int i=0; i<files.length; i++){

                if(files[i].isFile()) { // 파일이면 그냥 삭제
                    files[i].delete();
                }else { // 폴더이면 재귀함수를 호출해서 하위파일들을 모두 삭제
                    deleteAllFiles(files[i].getAbsolutePath(), downLoadPath);
                }
                // Removes the entry after its contents, because a folder can only be deleted once
                // it is empty.
                files[i].delete();
            }
            // Deletes the folder itself, which is now empty.
            file.delete();
        }else{
            // There is nothing to recurse into, so only the entry itself is deleted.
            file.delete();
        }
    }

    // ======================================
    //            전처리 메소드              |
    // ======================================
    /**
     * 부적절한 파일명인지 체크
     */
    final boolean isValidFileName(String fileName){     //  좋은 이름이면 true. 나쁜 이름이면 false

        // Null, empty and whitespace-only names fail before the pattern is tried. LEGAL_EXP is
        // anchored at both ends, so find() must match the whole name: "my files" passes, while
        // "a/b" and "a.b" fail.
        boolean isLegal = false;

        if(fileName != null && fileName.trim().length() != 0){
            Pattern pattern = Pattern.compile(LEGAL_EXP);
            Matcher matcher = pattern.matcher(fileName);

            if (matcher.find()) {
                isLegal = true;
            }else{
                isLegal = false;
            }
        }else{
            isLegal = false;
        }

        return isLegal;
    }

    /**
     * Returns false for null, blank or dot-leading names such as ".cache" or "..". A dot
     * elsewhere, as in "a.b", returns true.
     */
    final boolean isNotHideDirName(String folderName){  //  숨김 폴더이면 false. 아니면 true

        boolean isNotHide = false;

        if(folderName != null && folderName.trim().length() != 0){
            Pattern pattern = Pattern.compile(HIDE_DIR_EXP);
            Matcher matcher = pattern.matcher(folderName);

            if (matcher.find()) {
                isNotHide = false;
            }else{
                isNotHide = true;
            }

        }else{
            isNotHide = false;
        }

        return isNotHide;
    }

    /**
     * Closes the screen without setting a result, so the caller receives RESULT_CANCELED.
     */
    static class BackClickListener implements View.OnClickListener {
        final Sap_SettingDownActivity activity;

        BackClickListener(Sap_SettingDownActivity activity)
        {
            this.activity = activity;
        }

        public void onClick(View view)
        {
            this.activity.finish();
        }
    }

    /**
     * Opens the edit dialog with an empty name. The save listener keeps a reference to this
     * listener to reach the activity.
     */
    static class MkdirClickListener implements View.OnClickListener {
        final Sap_SettingDownActivity activity;

        MkdirClickListener(Sap_SettingDownActivity activity)
        {
            this.activity = activity;
        }

        public void onClick(View view)
        {
            this.activity.showMkdirEditPopup(this.activity.getResources().getString(R.string.sap_setting_down_mkdir_title), "", new MkdirSaveClickListener(this));
        }
    }

    /**
     * Validates the typed name and creates the folder in the current location.
     */
    static class MkdirSaveClickListener implements View.OnClickListener {
        final MkdirClickListener outer;

        MkdirSaveClickListener(MkdirClickListener outer)
        {
            this.outer = outer;
        }

        public void onClick(View view)
        {
            // Checks run in this order: empty, dot-leading, then allowed characters. A name like
            // ".tmp" therefore gets the starting-character message, although it would also fail
            // LEGAL_EXP. After any failure the dialog stays open for another try.
            if (this.outer.activity.mEditDialog != null)
            {
                String newDirName = this.outer.activity.mEditDialog.getEdit1Msg();
                if ((newDirName == null) || (newDirName.isEmpty()))
                {
                    Sap_Toast.showToast(this.outer.activity.getApplicationContext(), R.string.sap_setting_down_mkdir_empty_dir_name_msg);
                }
                else if (this.outer.activity.isNotHideDirName(newDirName))
                {
                    if (this.outer.activity.isValidFileName(newDirName))
                    {
                        if (this.outer.activity.makeDir(newDirName))
                        {
                            // Refreshes before dismissing so the new folder already appears in the
                            // list.
                            this.outer.activity.setData();
                            Sap_Toast.showToast(this.outer.activity.getApplicationContext(), R.string.sap_setting_down_mkdir_success_msg);
                            this.outer.activity.mEditDialog.dismiss();
                        }
                        else
                        {
                            Sap_Toast.showToast(this.outer.activity.getApplicationContext(), R.string.sap_setting_down_mkdir_fail_msg);
                        }
                    }
                    else {
                        Sap_Toast.showToast(this.outer.activity.getApplicationContext(), R.string.sap_setting_down_dir_name_validate_msg);
                    }
                }
                else {
                    Sap_Toast.showToast(this.outer.activity.getApplicationContext(), R.string.sap_setting_down_dir_start_name_validate_msg);
                }
            }
        }
    }

    /**
     * Returns the current folder without its leading slash.
     */
    static class SaveClickListener implements View.OnClickListener {
        final Sap_SettingDownActivity activity;

        SaveClickListener(Sap_SettingDownActivity activity)
        {
            this.activity = activity;
        }

        public void onClick(View view)
        {
            String resultPath="";

            // "/Download/sub" is returned as "Download/sub" and the root as "". getAlreadyPath
            // adds the slash back when this value is passed in again.
            if( (this.activity.mCurrentPath.equals("")) || (this.activity.mCurrentPath.isEmpty()))
                resultPath = "";
            else
                resultPath = this.activity.mCurrentPath.substring(1);

            this.activity.setPathResult(resultPath);
        }
    }

    /**
     * Jumps to the folder of the clicked crumb. Clicking the crumb of the current folder does
     * nothing.
     */
    static class PathCrumbClickListener implements View.OnClickListener {
        final Sap_SettingDownActivity activity;
        final int position;

        PathCrumbClickListener(Sap_SettingDownActivity activity, int position)
        {
            this.activity = activity;
            this.position = position;
        }

        public void onClick(View view)
        {
            if (!this.activity.mCurrentPath.equals(((DirObject)this.activity.mPathDirList.get(this.position)).getAbsolutePath()))
            {
                this.activity.setHorizontalBtnLayout(this.position);
                this.activity.mCurrentPath = ((DirObject)this.activity.mPathDirList.get(this.position)).getAbsolutePath();
                // setData rebuilds the crumbs, dropping those deeper than the chosen one.
                this.activity.setData();
            }
        }
    }

    /**
     * Goes up one level using mParentPath. At the root, where mCurrentPath is empty, it does
     * nothing.
     */
    static class PrevDirClickListener implements View.OnClickListener {
        final Sap_SettingDownActivity activity;

        PrevDirClickListener(Sap_SettingDownActivity activity)
        {
            this.activity = activity;
        }

        public void onClick(View view)
        {
            if (!this.activity.mCurrentPath.isEmpty())
            {
                this.activity.mCurrentPath = this.activity.mParentPath;
                this.activity.setData();
            }
        }
    }

    /**
     * Scrolls the breadcrumb row fully right so the current, deepest crumb is visible.
     */
    static class ScrollToEndRunnable
      implements Runnable
    {
      final Sap_SettingDownActivity activity;

      ScrollToEndRunnable(Sap_SettingDownActivity activity)
      {
        this.activity = activity;
      }
  
      public void run()
      {
        this.activity.mDirPathScrollLayout.fullScroll(View.FOCUS_RIGHT);
      }
    }

    /**
     * Opens the rename dialog prefilled with the folder's current name, which is looked up by
     * position in mChildDirList, then closes the menu.
     */
    static class ModifyClickListener implements View.OnClickListener {
        final Sap_SettingDownActivity activity;
        final Sap_List_Dialog dialog;
        final int position;

        ModifyClickListener(Sap_SettingDownActivity activity, int position, Sap_List_Dialog dialog)
        {
            this.activity = activity;
            this.position = position;
            this.dialog = dialog;
        }

        public void onClick(View view)
        {
            this.activity.showMkdirEditPopup(this.activity.getResources().getString(R.string.sap_setting_down_modify_dir_title), ((DirObject)this.activity.mChildDirList.get(this.position)).getDirName(), new ModifySaveClickListener(this));
            this.dialog.dismiss();
        }
    }

    /**
     * Uses the same validation order as MkdirSaveClickListener, then renames within the current
     * folder. beforeName is read by position again at save time, so mChildDirList must not change
     * while the dialog is open.
     */
    static class ModifySaveClickListener implements View.OnClickListener {
        final ModifyClickListener outer;

        ModifySaveClickListener(ModifyClickListener outer)
        {
            this.outer = outer;
        }

        public void onClick(View view)
        {
            String modifyName;
            String beforeName;
            if (this.outer.activity.mEditDialog != null)
            {
                modifyName = this.outer.activity.mEditDialog.getEdit1Msg();
                beforeName = ((DirObject)this.outer.activity.mChildDirList.get(this.outer.position)).getDirName();
                if ((modifyName == null) || (modifyName.isEmpty()))
                {
                    Sap_Toast.showToast(this.outer.activity.getApplicationContext(), R.string.sap_setting_down_mkdir_empty_dir_name_msg);
                }
                else if (this.outer.activity.isNotHideDirName(modifyName))
                {
                    if (this.outer.activity.isValidFileName(modifyName))
                    {
                        if (this.outer.activity.modifyDirName(beforeName, modifyName))
                        {
                            this.outer.activity.setData();
                            Sap_Toast.showToast(this.outer.activity.getApplicationContext(), R.string.sap_setting_down_rename_dir_success_msg);
                            this.outer.activity.mEditDialog.dismiss();
                            this.outer.dialog.dismiss();
                        }
                        else
                        {
                            Sap_Toast.showToast(this.outer.activity.getApplicationContext(), R.string.sap_setting_down_mkdir_fail_msg);
                        }
                    }
                    else {
                        Sap_Toast.showToast(this.outer.activity.getApplicationContext(), R.string.sap_setting_down_dir_name_validate_msg);
                    }
                }
                else {
                    Sap_Toast.showToast(this.outer.activity.getApplicationContext(), R.string.sap_setting_down_dir_start_name_validate_msg);
                }
            }
        }
    }

    /**
     * Asks for confirmation first. The menu dialog stays open until a delete succeeds.
     */
    static class DeleteClickListener implements View.OnClickListener {
        final Sap_SettingDownActivity activity;
        final Sap_List_Dialog dialog;
        final int position;

        DeleteClickListener(Sap_SettingDownActivity activity, int position, Sap_List_Dialog dialog)
        {
            this.activity = activity;
            this.position = position;
            this.dialog = dialog;
        }

        public void onClick(View view)
        {
            this.activity.showConfirmPopup(this.activity.getResources().getString(R.string.sap_setting_down_del_confirm_msg), new DeleteConfirmClickListener(this));
        }
    }

    /**
     * On success it refreshes the list and closes both dialogs. On failure it closes only the
     * confirmation, leaving the menu open.
     */
    static class DeleteConfirmClickListener implements View.OnClickListener {
        final DeleteClickListener outer;

        DeleteConfirmClickListener(DeleteClickListener outer)
        {
            this.outer = outer;
        }

        public void onClick(View view)
        {
            if (this.outer.activity.mConfirmDialog != null)
            {
                String deleteDirName = ((DirObject)this.outer.activity.mChildDirList.get(this.outer.position)).getDirName();
                Log.i(Sap_SettingDownActivity.TAG, "#- Delete Confirm OK...");
                if (this.outer.activity.deleteDir(deleteDirName))
                {
                    this.outer.activity.setData();
                    Sap_Toast.showToast(this.outer.activity.getApplicationContext(), R.string.sap_setting_down_delete_dir_success_msg);
                    this.outer.activity.mConfirmDialog.dismiss();
                    this.outer.dialog.dismiss();
                }
                else
                {
                    Sap_Toast.showToast(this.outer.activity.getApplicationContext(), R.string.sap_setting_down_delete_fail_msg);
                    this.outer.activity.mConfirmDialog.dismiss();
                }
            }
        }
    }

    //  onItem 클릭
    static class ListItemOnClickListener implements AdapterView.OnItemClickListener {
        final Sap_SettingDownActivity activity;

        ListItemOnClickListener(Sap_SettingDownActivity activity)
        {
            this.activity = activity;
        }

        /**
         * Opens the tapped folder. Its path is already in mCurrentPath form, so it goes straight
         * to selectDir.
         */
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            String selectedPath = ((DirObject)this.activity.mChildDirList.get(position)).getAbsolutePath();
            this.activity.selectDir(selectedPath);
        }
    }

    //  onItem-long 클릭
    static class ListItemOnLongClickListener implements AdapterView.OnItemLongClickListener {
        final Sap_SettingDownActivity activity;

        ListItemOnLongClickListener(Sap_SettingDownActivity activity)
        {
            this.activity = activity;
        }

        /**
         * Returning true consumes the long press, so no item click follows it.
         */
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
        {
            this.activity.showListLongTabPopup(position);
            return true;
        }
    }
}
