/*
 * Builds the first page of the browser's "more" menu: eight tappable rows (QR, bookmarks, share,
 * incognito toggle, copy link, tabs, capture and voice search), each an icon button plus a label.
 * One shared touch listener drives every row. A press swaps in the "over" icon and highlight
 * colour through setOverItem. A release or cancel restores the default look through setNormalItem,
 * which on release also hides the menu layer and forwards the row's action to the hosting
 * Sap_BrowserActivity. Incognito mode and the tab list are read from the activity, and setTabCount
 * lets the activity refresh the tab badge later.
 */
package com.welrilio.sap.browser;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.welrilio.sap.R;
import com.welrilio.sap.browser.utils.Sap_WebView;

import java.util.List;

/**
 * 브라우저 더보기 페이지1
 */
public class Sap_BrowserMorePage1 extends Fragment {

    /**
     * Labels under each icon; their colour switches between the default and pressed states.
     */
    private TextView tvQr, tvBookmark, tvShare, tvIncognito, tvCopy, tvTab, tvCapture, tvVoice;

    /**
     * Icon buttons whose background drawable is swapped between the default and "over" variants on
     * touch.
     */
    private ImageButton ibQr, ibBookmark, ibShare, ibIncognito, ibCopy, ibTab, ibCapture, ibVoice;

    /**
     * Badge showing the number of open tabs; it stays null until onCreateView runs, which is why
     * setTabCount checks it.
     */
    private TextView tvTabCount;

    /**
     * Hosting activity, cast from getActivity(); every menu action and the incognito flag come
     * from it, so this fragment only works inside Sap_BrowserActivity.
     */
    private Sap_BrowserActivity browserActivity;
    private Context mContext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout, caches the views, and sets the initial incognito icon and tab count
        // from the activity's current state.
        View view = inflater.inflate(R.layout.lay_sap_browser_more1, container, false);

        mContext = container.getContext();
        browserActivity = (Sap_BrowserActivity) getActivity();

        // Listeners are attached to the row layouts (lay_*), not to the buttons, so the id passed
        // on to setOverItem and setNormalItem is always a layout id.
        view.findViewById(R.id.lay_qr).setOnTouchListener(viewOnTouchListener);
        view.findViewById(R.id.lay_bookmark).setOnTouchListener(viewOnTouchListener);
        view.findViewById(R.id.lay_share).setOnTouchListener(viewOnTouchListener);
        view.findViewById(R.id.lay_Incognito).setOnTouchListener(viewOnTouchListener);
        view.findViewById(R.id.lay_copy).setOnTouchListener(viewOnTouchListener);
        view.findViewById(R.id.lay_tab).setOnTouchListener(viewOnTouchListener);
        view.findViewById(R.id.lay_capture).setOnTouchListener(viewOnTouchListener);
        tvVoice = (TextView) view.findViewById(R.id.tv_voice);
        ibVoice = (ImageButton) view.findViewById(R.id.ib_voice);
        view.findViewById(R.id.lay_voice).setOnTouchListener(viewOnTouchListener);

        tvQr = (TextView) view.findViewById(R.id.tv_qr);
        ibQr = (ImageButton) view.findViewById(R.id.ib_qr);

        tvBookmark = (TextView) view.findViewById(R.id.tv_bookmark);
        ibBookmark = (ImageButton) view.findViewById(R.id.ib_bookmark);

        tvShare = (TextView) view.findViewById(R.id.tv_share);
        ibShare = (ImageButton) view.findViewById(R.id.ib_share);

        tvIncognito = (TextView) view.findViewById(R.id.tv_incognito);
        ibIncognito = (ImageButton) view.findViewById(R.id.ib_incognito);

        tvCopy = (TextView) view.findViewById(R.id.tv_copy);
        ibCopy = (ImageButton) view.findViewById(R.id.ib_copy);

        tvTab = (TextView) view.findViewById(R.id.tv_tab);
        tvTabCount = (TextView) view.findViewById(R.id.tv_tab_count);
        ibTab = (ImageButton) view.findViewById(R.id.ib_tab);

        tvCapture = (TextView) view.findViewById(R.id.tv_capture);
        ibCapture = (ImageButton) view.findViewById(R.id.ib_capture);

        // The incognito row shows the mode it would switch to: in incognito it offers normal mode
        // (icon12), otherwise it offers incognito (icon05).
        if (browserActivity.isIncognito()) {
            ibIncognito.setBackgroundResource(R.drawable.bottom_menu_default_icon12);
            tvIncognito.setText(
                    getResources().getString(R.string.normal_mode)
            );
        } else {
            ibIncognito.setBackgroundResource(R.drawable.bottom_menu_default_icon05);
            tvIncognito.setText(
                    getResources().getString(R.string.incognito)
            );
        }

        List<Sap_WebView> webViews = browserActivity.getWebViews();

        // The badge is only filled in when the activity already has a web view list; for example,
        // a list of 3 web views shows "3".
        if (webViews!=null) setTabCount(webViews.size());

        return view;
    }

    /**
     * Maps touch phases to visuals: DOWN highlights the row, UP restores it and runs the action,
     * and CANCEL (the gesture is aborted) restores it without running anything.
     */
    private View.OnTouchListener viewOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            if (event.getAction()==MotionEvent.ACTION_DOWN){
                setOverItem(v.getId());
            } else if (event.getAction()==MotionEvent.ACTION_UP){
                setNormalItem(v.getId(), true);
            } else if (event.getAction() ==MotionEvent.ACTION_CANCEL){
                setNormalItem(v.getId(), false);
            }

            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs after this listener.
            return false;
        }
    };

    /**
     * Restores the default icon and label colour for the row with the given layout id. When
     * isPressed is true, it first hides the more-menu layer and then fires that row's action. An
     * id that matches no row changes nothing except for that layer call.
     */
    final void setNormalItem(int id, boolean isPressed) {

        if (isPressed) browserActivity.controllLayerMore(false);

        if (id == R.id.lay_qr) {
            ibQr.setBackgroundResource(R.drawable.bottom_menu_default_icon01);
            tvQr.setTextColor(mContext.getResources().getColor(R.color.sap_web_more_icon_txt));

            if (isPressed) openQrCode();

        } else if (id == R.id.lay_bookmark) {
            ibBookmark.setBackgroundResource(R.drawable.bottom_menu_default_icon03);
            tvBookmark.setTextColor(mContext.getResources().getColor(R.color.sap_web_more_icon_txt));

            if (isPressed) openBookmarks();

        } else if (id == R.id.lay_share) {
            ibShare.setBackgroundResource(R.drawable.bottom_menu_default_icon04);
            tvShare.setTextColor(mContext.getResources().getColor(R.color.sap_web_more_icon_txt));

            if (isPressed) shareContent();

        } else if (id == R.id.lay_Incognito) {

            // The icon and text are picked again from the current mode instead of using a fixed
            // drawable, because this row's look depends on incognito state.
            if (browserActivity.isIncognito()) {
                ibIncognito.setBackgroundResource(R.drawable.bottom_menu_default_icon12);
                tvIncognito.setText(
                        getResources().getString(R.string.normal_mode)
                );

            } else {
                ibIncognito.setBackgroundResource(R.drawable.bottom_menu_default_icon05);
                tvIncognito.setText(
                        getResources().getString(R.string.incognito)
                );
            }

            tvIncognito.setTextColor(mContext.getResources().getColor(R.color.sap_web_more_icon_txt));

            // A tap switches to the opposite mode: from incognito it lands on the normal activity,
            // and from normal it lands on the incognito activity.
            if (isPressed) {
                if (browserActivity.isIncognito()) {
                    landingNormalActivity();
                } else {
                    landingIncognitoActivity();
                }
            }

        } else if (id == R.id.lay_copy) {
            ibCopy.setBackgroundResource(R.drawable.bottom_menu_default_icon06);
            tvCopy.setTextColor(mContext.getResources().getColor(R.color.sap_web_more_icon_txt));

            if (isPressed) copyLink();

        } else if (id == R.id.lay_tab) {
            ibTab.setBackgroundResource(R.drawable.bottom_menu_default_icon07);
            tvTab.setTextColor(mContext.getResources().getColor(R.color.sap_web_more_icon_txt));
            // The tab row has a second text view, the count badge, which must follow the label's
            // colour.
            tvTabCount.setTextColor(mContext.getResources().getColor(R.color.sap_web_more_icon_txt));

            if (isPressed) newTab();

        } else if (id == R.id.lay_capture) {
            ibCapture.setBackgroundResource(R.drawable.bottom_menu_default_icon08);
            tvCapture.setTextColor(mContext.getResources().getColor(R.color.sap_web_more_icon_txt));

            if (isPressed) openCapture();

        } else if (id == R.id.lay_voice) {
            ibVoice.setBackgroundResource(R.drawable.bottom_menu_default_icon02);
            tvVoice.setTextColor(mContext.getResources().getColor(R.color.sap_web_more_icon_txt));

            if (isPressed) openVoiceSearch();
        }
    }

    /**
     * Applies the pressed look (over_icon drawables and the sap_web_more_icon_sel_txt colour) to
     * the row with the given layout id; it never triggers an action.
     */
    final void setOverItem(int id) {

        if (id == R.id.lay_qr) {
            ibQr.setBackgroundResource(R.drawable.bottom_menu_over_icon01);
            tvQr.setTextColor(mContext.getResources().getColor(R.color.sap_web_more_icon_sel_txt));

        } else if (id == R.id.lay_bookmark) {
            ibBookmark.setBackgroundResource(R.drawable.bottom_menu_over_icon03);
            tvBookmark.setTextColor(mContext.getResources().getColor(R.color.sap_web_more_icon_sel_txt));

        } else if (id == R.id.lay_share) {
            ibShare.setBackgroundResource(R.drawable.bottom_menu_over_icon04);
            tvShare.setTextColor(mContext.getResources().getColor(R.color.sap_web_more_icon_sel_txt));

        } else if (id == R.id.lay_Incognito) {
            // Uses the same mode check as setNormalItem, so the highlighted icon matches the mode
            // the row offers.
            if (browserActivity.isIncognito()) {
                ibIncognito.setBackgroundResource(R.drawable.bottom_menu_over_icon12);
                tvIncognito.setText(
                        getResources().getString(R.string.normal_mode)
                );

            } else {
                ibIncognito.setBackgroundResource(R.drawable.bottom_menu_over_icon05);
                tvIncognito.setText(
                        getResources().getString(R.string.incognito)
                );
            }

            tvIncognito.setTextColor(mContext.getResources().getColor(R.color.sap_web_more_icon_sel_txt));

        } else if (id == R.id.lay_copy) {
            ibCopy.setBackgroundResource(R.drawable.bottom_menu_over_icon06);
            tvCopy.setTextColor(mContext.getResources().getColor(R.color.sap_web_more_icon_sel_txt));

        } else if (id == R.id.lay_tab) {

            ibTab.setBackgroundResource(R.drawable.bottom_menu_over_icon07);
            tvTab.setTextColor(mContext.getResources().getColor(R.color.sap_web_more_icon_sel_txt));
            tvTabCount.setTextColor(mContext.getResources().getColor(R.color.sap_web_more_icon_sel_txt));

        } else if (id == R.id.lay_capture) {

            ibCapture.setBackgroundResource(R.drawable.bottom_menu_over_icon08);
            tvCapture.setTextColor(mContext.getResources().getColor(R.color.sap_web_more_icon_sel_txt));

        } else if (id == R.id.lay_voice) {
            ibVoice.setBackgroundResource(R.drawable.bottom_menu_over_icon02);
            tvVoice.setTextColor(mContext.getResources().getColor(R.color.sap_web_more_icon_sel_txt));

        }
    }

    /** 탭 카운트 설정
     *
     * @param count 탭 개수
     */
    public void setTabCount(int count){
        // Meant to be called as the tab count changes; it does nothing if the view has not been
        // created yet.
        if (tvTabCount!=null) tvTabCount.setText(String.valueOf(count));
    }

    //activity interface
    private void openQrCode(){
        browserActivity.openQrCode();
    }

    private void openBookmarks(){
        // Opens the activity's combined history/bookmarks screen, selecting it with the
        // "Bookmarks" string.
        browserActivity.openHistoryBookmarks("Bookmarks");
    }

    private void shareContent(){
        browserActivity.shareContent();
    }

    private void landingIncognitoActivity(){
        browserActivity.landingIncognitoActivity();
    }

    private void landingNormalActivity(){
        browserActivity.landingNormalActivity();
    }

    private void copyLink(){
        browserActivity.copyLink();
    }

    private void newTab(){
        // The tab row forwards to the activity's openPageInfo.
        browserActivity.openPageInfo();
    }

    private void openCapture(){
        browserActivity.openCapture();
    }

    private void openVoiceSearch(){
        browserActivity.openVoiceSearch();
    }
}
