/*
 * Shows and edits browser settings on one screen. onCreate loads a settings object once from
 * Sap_Func and renders each row's label from it. Tapping a row opens a radio-list dialog whose OK
 * button writes the choice into that same object, saves the whole object through Sap_Func and
 * redraws that row's label. setItemChangedListener, the Sap_RadioEvent callback, opens a text-edit
 * dialog for some type and position pairs, or a download picker activity whose result arrives in
 * onActivityResult. The notification-bar state is kept apart from the settings object and is
 * driven by a checkbox; mDialog and mEditDialog hold whichever dialogs were opened last.
 */
package com.welrilio.sap.browser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrilio.sap.R;
import com.welrilio.sap.browser.utils.Sap_Constants;
import com.welrilio.sap.browser.utils.Sap_RadioList_Dialog;
import com.welrilio.sap.browser.utils.Sap_WebEdit_Dialog;
import com.welrilio.sap.settings.BrowserSettingObject;
import com.welrilio.sap.utils.Sap_Func;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class Sap_SettingsActivity extends Activity
        implements Sap_RadioList_Dialog.SapRadioEvent {

    /**
     * Request code that ties the picker started in downPicker to its result in onActivityResult.
     */
    final public static int REQUEST_DOWN_PATH = 100;

    private RelativeLayout mBrowserModeLayout,
            mDownloadLayout, mHomePageLayout, mSearchEngineLayout, mAdvancedLayout, mNotibarLayout;
    private TextView mTitleTxt, mDownLoadTxt, mHomePageTxt, mSearchTxt, mLangInputTxt;
    TextView mBrowserTxt;

    Sap_RadioList_Dialog mDialog;
    Sap_WebEdit_Dialog mEditDialog;
    BrowserSettingObject mBrowSetObj;

    CheckBox mCBNotibarState;

    private RelativeLayout mDeleteBtn, mLangInputModeLayout;
    /**
     * Both are stored 1-based, so the dialogs pass choice - 1 as the preselected index and store
     * position + 1.
     */
    private int mAgentChoice, mUserLangInputChoice;
    private String mHomepage, mDownloadLocation;
    /**
     * Set only when the picker returned a path; onActivityResult reloads the saved settings when
     * it is still false.
     */
    private boolean mDownPathState = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lay_sap_search_settings);

        // setLayout must run before initData, because every init method writes into the TextViews
        // that setLayout looks up.
        setTitle();
        setLayout();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume, so the window goes back to full screen after returning from
        // other activities.
        Sap_Func.setWindowFullScreen(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_DOWN_PATH:
                if (resultCode == RESULT_OK && data != null) {
                    final String mDefaultDown = data.getStringExtra("extra_key_down_location");

                    if (mDefaultDown != null) {

                        // The download radio dialog may still be open from showDownDialog; it is
                        // closed here because the picked path is already applied.
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }

                        mBrowSetObj.setDownload(mDefaultDown);
                        Sap_Func.setBrowserSettingObject(mBrowSetObj);
                        initDownload();

                        mDownPathState = true;
                    }
                }

                // Covers a cancelled or empty result: the in-memory object is replaced by the
                // saved settings, dropping unsaved edits, and the label is redrawn.
                if (!mDownPathState) {
                    mBrowSetObj = Sap_Func.getBrowserSettingObject();
                    initDownload();
                }
                break;
            default:
        }
    }

    private void setTitle() {
        findViewById(R.id.sap_title_back_btn).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        mTitleTxt = (TextView) findViewById(R.id.sap_title_txt);
        mTitleTxt.setText(R.string.cmn_setting);

        mDeleteBtn = (RelativeLayout) findViewById(R.id.sap_title_delete_btn);
        // The shared title bar's delete button has no use on this screen.
        mDeleteBtn.setVisibility(View.GONE);

    }

    private void setLayout() {
        mBrowserModeLayout = (RelativeLayout) findViewById(R.id.lay_browser_mode);
        mDownloadLayout = (RelativeLayout) findViewById(R.id.lay_down_src);
        mHomePageLayout = (RelativeLayout) findViewById(R.id.lay_homepage);
        mSearchEngineLayout = (RelativeLayout) findViewById(R.id.lay_search_engine);
        mAdvancedLayout = (RelativeLayout) findViewById(R.id.lay_advanced);
        mBrowserTxt = (TextView) findViewById(R.id.tv_browser_mode);
        mDownLoadTxt = (TextView) findViewById(R.id.tv_down_src);
        mHomePageTxt = (TextView) findViewById(R.id.tv_homepage);
        mSearchTxt = (TextView) findViewById(R.id.tv_search_engine);
        //langinput
        mLangInputModeLayout = (RelativeLayout) findViewById(R.id.lay_lang_input_mode);
        mLangInputTxt = (TextView) findViewById(R.id.tv_lang_input_mode);
        //langinput
        mLangInputModeLayout.setOnClickListener(mSettingEventListener);
        //notibar
        mNotibarLayout = (RelativeLayout) findViewById(R.id.lay_setting_notibar);
        mCBNotibarState = (CheckBox) findViewById(R.id.setting_checkbox_notibar);
        // The listener is attached here, before initData sets the checkbox, which matters for
        // initNotibarMode.
        mCBNotibarState.setOnCheckedChangeListener(mCheckBoxCheckedListener);
        mNotibarLayout.setOnClickListener(mSettingEventListener);
        //notibar
        mBrowserModeLayout.setOnClickListener(mSettingEventListener);
        mDownloadLayout.setOnClickListener(mSettingEventListener);
        mHomePageLayout.setOnClickListener(mSettingEventListener);
        mSearchEngineLayout.setOnClickListener(mSettingEventListener);
        mAdvancedLayout.setOnClickListener(mSettingEventListener);
    }

    private void initData() {
        mBrowSetObj = Sap_Func.getBrowserSettingObject();

        // The checked listener is already attached, so if the stored state differs from the
        // checkbox's current state, setChecked fires it and the notification is updated or
        // cancelled at startup.
        initNotibarMode();
        initBrowserMode();
        initLangInputMode();
        initDownload();
        initHomPage();
        initSearchEngine();
    }

    private void initNotibarMode() {
        final boolean notibarstate = Sap_Func.isNotiBarState(this);
        mCBNotibarState.setChecked(notibarstate);
    }

    final void initBrowserMode() {
        mAgentChoice = mBrowSetObj.getAgentchoose();
        switch (mAgentChoice) {
            // Any value other than 2, including 0, is shown as mobile and normalised to 1 in
            // memory only; it is persisted whenever the object is next saved.
            case 2:
                setHtmlUTag(mBrowserTxt, getString(R.string.agent_desktop));
                break;
            default:
                setHtmlUTag(mBrowserTxt, getString(R.string.agent_mobile));
                mBrowSetObj.setAgentchoose(1);
        }
    }

    final void initLangInputMode() {
        mUserLangInputChoice = mBrowSetObj.getLangChoose();
        switch (mUserLangInputChoice) {
            // Same scheme as the browser mode: 2 is English, and anything else is shown as
            // Vietnamese and reset to 1 in memory.
            case 2:
                setHtmlUTag(mLangInputTxt, getString(R.string.lang_en));
                break;
            default:
                setHtmlUTag(mLangInputTxt, getString(R.string.lang_vi));
                mBrowSetObj.setLangChoose(1);
        }
    }

    final void initDownload() {
        mDownloadLocation = mBrowSetObj.getDownload();
        // The stored value is relative to Sap_Constants.EXTERNAL_STORAGE, so
        // Environment.DIRECTORY_DOWNLOADS ("Download") is shown as that prefix followed by
        // /Download.
        setHtmlUTag(mDownLoadTxt, Sap_Constants.EXTERNAL_STORAGE + "/" + mDownloadLocation);
    }

    final void initHomPage() {
        mHomepage = mBrowSetObj.getHome();
        // Matched with contains, not equals, so any URL that includes the default address or
        // about:blank shows the fixed label instead of the URL.
        if (mHomepage.contains("http://www.homepage.example/global_set.asp")) {
            setHtmlUTag(mHomePageTxt, getResources().getString(R.string.cmn_setting_default));
        } else if (mHomepage.contains("about:blank")) {
            setHtmlUTag(mHomePageTxt, getResources().getString(R.string.action_blank));
        } else {
            setHtmlUTag(mHomePageTxt, mHomepage);
        }
    }

    final void initSearchEngine() {
        int mChoice = mBrowSetObj.getSearch();
        switch (mChoice) {
            // 0 is the custom URL entry and is shown without underline; values outside 0 to 2
            // leave the previous text unchanged.
            case 0:
                final String mSearchCustom = getResources().getString(R.string.custom_url);
                mSearchTxt.setText(mSearchCustom);
                break;
            case 1:
                setHtmlUTag(mSearchTxt, getString(R.string.search_engine_google));
                break;
            case 2:
                setHtmlUTag(mSearchTxt, getString(R.string.search_yahoo));
                break;
            default:
                break;
        }
    }

    final void setHtmlUTag(TextView tv, String str) {
        // The two-argument overload exists from API 24, and older versions use the one-argument
        // form. str is concatenated unescaped, so any markup in it is parsed as HTML.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            tv.setText(Html.fromHtml("<u>" + str + "</u>", Html.FROM_HTML_MODE_COMPACT));
        else
            tv.setText(Html.fromHtml("<u>" + str + "</u>"));
    }

    final void showBrowserDialog() {
        mAgentChoice = mBrowSetObj.getAgentchoose();
        // The last argument, 1, is the type code; setItemChangedListener compares against the
        // codes 1, 3, 4 and 5 passed by these dialogs.
        mDialog = new Sap_RadioList_Dialog(this,
                getResources().getString(R.string.sap_setting_web_view_type),
                getBrowserArray(),
                mAgentChoice - 1, 1);
        mDialog.setActivitys(this);

        mDialog.setPositiveBtnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Converts back to 1-based: picking desktop (index 1) stores 2, which
                // initBrowserMode then shows as desktop.
                mBrowSetObj.setAgentchoose(mDialog.getSelectPosition() + 1);
                Sap_Func.setBrowserSettingObject(mBrowSetObj);

                initBrowserMode();
                mDialog.dismiss();
            }
        });

        mDialog.show();
    }

    private ArrayList<String> getBrowserArray() {
        ArrayList<String> result = new ArrayList<String>();
        // Order matters, because index i here maps to the stored value i + 1.
        result.add(getResources().getString(R.string.agent_mobile));
        result.add(getResources().getString(R.string.agent_desktop));
        return result;
    }

    private void agentPicker() {
        // Opens with empty text. OK saves the typed user agent string and labels the mode custom,
        // but getAgentchoose is unchanged, so the next initBrowserMode call shows mobile or
        // desktop again.
        mEditDialog = new Sap_WebEdit_Dialog(this,
                getResources().getString(R.string.title_user_agent),
                "", 100);
        mEditDialog.setPositiveOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String mStr = mEditDialog.getEdit1Msg().toString();
                mBrowSetObj.setUserAgentString(mStr);
                Sap_Func.setBrowserSettingObject(mBrowSetObj);
                setHtmlUTag(mBrowserTxt, getResources().getString(R.string.agent_custom));
            }
        });

        mEditDialog.show();
    }

    final void showLangInputDialog() {
        mUserLangInputChoice = mBrowSetObj.getLangChoose();
        mDialog = new Sap_RadioList_Dialog(this,
                getResources().getString(R.string.sap_setting_voice_lang_input),
                getLangArray(),
                mUserLangInputChoice - 1, 2);
        mDialog.setActivitys(this);

        mDialog.setPositiveBtnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mBrowSetObj.setLangChoose(mDialog.getSelectPosition() + 1);
                Sap_Func.setBrowserSettingObject(mBrowSetObj);

                initLangInputMode();
                mDialog.dismiss();
            }
        });

        mDialog.show();
    }

    private ArrayList<String> getLangArray() {
        ArrayList<String> result = new ArrayList<String>();
        result.add(getResources().getString(R.string.lang_vi));
        result.add(getResources().getString(R.string.lang_en));
        return result;
    }

    final void showDownDialog() {
        mDownloadLocation = mBrowSetObj.getDownload();
        int mChoice = 1;
        // A stored path equal to the standard Download directory preselects Default (index 0); any
        // other path preselects Custom (index 1).
        if (mDownloadLocation.equals(Environment.DIRECTORY_DOWNLOADS)) {
            mChoice = 1;
        } else {
            mChoice = 2;
        }

        mDialog = new Sap_RadioList_Dialog(this,
                getResources().getString(R.string.sap_setting_download_path),
                getDownArray(),
                mChoice - 1, 3);
        mDialog.setActivitys(this);

        mDialog.setPositiveBtnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only Default is written here. A custom path comes from the picker that
                // setItemChangedListener opens and is saved in onActivityResult, so OK with Custom
                // only redraws the label.
                if (mDialog.getSelectPosition() == 0) {
                    mBrowSetObj.setDownload(Environment.DIRECTORY_DOWNLOADS);
                    Sap_Func.setBrowserSettingObject(mBrowSetObj);
                }
                initDownload();
                mDialog.dismiss();
            }
        });

        mDialog.show();
    }

    private ArrayList<String> getDownArray() {
        ArrayList<String> result = new ArrayList<String>();
        result.add(getResources().getString(R.string.cmn_setting_default));
        result.add(getResources().getString(R.string.cmn_setting_custom));
        return result;
    }

    public void downPicker() {
        // Cleared before launching, so onActivityResult can tell a returned path from a cancel.
        mDownPathState = false;

        Intent download_intent = new Intent(this, Sap_SettingDownActivity.class);
        // Sent under the same extra key that onActivityResult reads back.
        download_intent.putExtra("extra_key_down_location", mBrowSetObj.getDownload());
        startActivityForResult(download_intent, REQUEST_DOWN_PATH);
    }

    final void showHomepageDialog() {
        mHomepage = mBrowSetObj.getHome();
        int mChoice;
        // The mapping mirrors initHomPage: the default URL is 1, about:blank is 2, and anything
        // else counts as a custom web page (3).
        if (mHomepage.contains("http://www.homepage.example/global_set.asp")) {
            mChoice = 1;
        } else if (mHomepage.contains("about:blank")) {
            mChoice = 2;
        } else {
            mChoice = 3;
        }
        mDialog = new Sap_RadioList_Dialog(this,
                getResources().getString(R.string.sap_setting_home),
                getHomepageArray(),
                mChoice - 1, 4);
        mDialog.setActivitys(this);

        mDialog.setPositiveBtnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 2 (web page) leaves home unchanged, because homePicker saves the typed
                // URL. The object is still saved and the notification refreshed either way.
                if (mDialog.getSelectPosition() == 0) {
                    mBrowSetObj.setHome("http://www.homepage.example/global_set.asp");
                } else if (mDialog.getSelectPosition() == 1) {
                    mBrowSetObj.setHome("about:blank");
                }
                Sap_Func.setBrowserSettingObject(mBrowSetObj);

                Sap_Func.notiUpdate(getApplicationContext());

                initHomPage();
                mDialog.dismiss();
            }
        });

        mDialog.show();
    }

    private ArrayList<String> getHomepageArray() {
        ArrayList<String> result = new ArrayList<String>();
        result.add(getResources().getString(R.string.cmn_setting_default));
        result.add(getResources().getString(R.string.action_blank));
        result.add(getResources().getString(R.string.action_webpage));
        return result;
    }

    public void homePicker() {
        //tmp save url when edit text
        mHomepage = mBrowSetObj.getUserDefineHome();
        mEditDialog = new Sap_WebEdit_Dialog(this,
                getResources().getString(R.string.title_custom_homepage),
                mHomepage, 100);
        mEditDialog.setPositiveOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                String mStr = mEditDialog.getEdit1Msg().toString();
                mBrowSetObj.setHome(mStr);
                // Written to both fields: home is the active page, while the user-defined copy is
                // what the next homePicker call shows.
                mBrowSetObj.setUserDefineHome(mStr);
                Sap_Func.setBrowserSettingObject(mBrowSetObj);

                Sap_Func.notiUpdate(getApplicationContext());

                initHomPage();
                mEditDialog.dismiss();
                // Also closes the homepage radio dialog, because the custom URL completes that
                // choice.
                mDialog.dismiss();
            }
        });

        mEditDialog.show();
    }

    final void showSearchDialog() {
        int mChoice = mBrowSetObj.getSearch();
        mDialog = new Sap_RadioList_Dialog(this,
                getResources().getString(R.string.sap_setting_search),
                getSearchArray(),
                mChoice, 5);
        mDialog.setActivitys(this);

        mDialog.setPositiveBtnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                mBrowSetObj.setSearch(mDialog.getSelectPosition());
                Sap_Func.setBrowserSettingObject(mBrowSetObj);

                initSearchEngine();
                mDialog.dismiss();
            }
        });

        mDialog.show();
    }

    private ArrayList<String> getSearchArray() {
        ArrayList<String> result = new ArrayList<String>();
        result.add(getResources().getString(R.string.custom_url));
        result.add(getResources().getString(R.string.search_google));
        result.add(getResources().getString(R.string.search_yahoo));
        return result;
    }

    private void searchUrlPicker() {
        // Edits only the custom search URL; the engine choice itself is set by the OK button in
        // showSearchDialog.
        String mStr = mBrowSetObj.getSearchurl();
        mEditDialog = new Sap_WebEdit_Dialog(this,
                getResources().getString(R.string.custom_url),
                mStr, 100);
        mEditDialog.setPositiveOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String mStr = mEditDialog.getEdit1Msg().toString();
                mBrowSetObj.setSearchurl(mStr);
                Sap_Func.setBrowserSettingObject(mBrowSetObj);
                mEditDialog.dismiss();
            }
        });
        mEditDialog.show();
    }

    @Override
    public void setItemChangedListener(int position, int type) {
        // Most types compare 1-based positions, but type 5 uses the raw position to match the
        // 0-based search storage. For example, type 4 with position 2 (web page) opens homePicker.
        if (type == 1 && position + 1 == 4) {
            agentPicker();
        } else if (type == 3 && position + 1 == 2) {
            downPicker();
        } else if (type == 4 && position + 1 == 3) {
            homePicker();
        } else if (type == 5 && position == 0) {
            searchUrlPicker();
        }
    }

    final void showAdvanced() {
        // Opened as a separate activity, so nothing here depends on its result.
        Intent mIntent = new Intent(getApplicationContext(), Sap_AdvancedSettingsActivity.class);
        startActivity(mIntent);
    }

    /**
     * One listener is shared by every row and dispatches on the clicked view's id.
     */
    private OnClickListener mSettingEventListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.lay_browser_mode) {
                showBrowserDialog();
            } else if (v.getId() == R.id.lay_lang_input_mode) {
                showLangInputDialog();
            } else if (v.getId() == R.id.lay_down_src) {
                showDownDialog();
            } else if (v.getId() == R.id.lay_homepage) {
                showHomepageDialog();
            } else if (v.getId() == R.id.lay_search_engine) {
                showSearchDialog();
            } else if (v.getId() == R.id.lay_advanced) {
                showAdvanced();
            } else if (v.getId() == R.id.lay_setting_notibar) {
                // Toggling the checkbox fires mCheckBoxCheckedListener, so tapping the row and
                // tapping the box share one save path.
                mCBNotibarState.setChecked(!mCBNotibarState.isChecked());
            }
        }
    };

    private OnCheckedChangeListener mCheckBoxCheckedListener = new OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (compoundButton.getId() == R.id.setting_checkbox_notibar) {
                // The state is saved first, then the notification is refreshed when enabled or
                // cancelled when disabled.
                Sap_Func.setNotiBarState(getApplicationContext(), b);
                if (b) {
                    Sap_Func.notiUpdate(getApplicationContext());
                } else {
                    Sap_Func.notiCancel(getApplicationContext());
                }
            }
        }
    };
}
