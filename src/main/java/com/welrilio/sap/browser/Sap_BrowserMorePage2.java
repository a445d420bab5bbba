/*
 * Builds the second page of the browser's "more" menu with three rows: find in page, downloads and
 * add to home screen. It uses the same touch scheme as the first page. DOWN shows the "over" icon
 * and highlight colour. UP restores the default look, hides the menu layer through
 * Sap_BrowserActivity and runs the row's action. CANCEL restores the look only. Every action is
 * forwarded to the hosting activity.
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

/**
 * 브라우저 더보기 페이지2
 */
public class Sap_BrowserMorePage2 extends Fragment {

    private TextView tvPageSearch, tvDownload, tvAddHome;

    private ImageButton ibPageSearch, ibDownload, ibAddHome;

    /**
     * Hosting activity cast from getActivity(); this fragment must be attached to
     * Sap_BrowserActivity.
     */
    private Sap_BrowserActivity browserActivity;
    private Context mContext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lay_sap_browser_more2, container, false);

        mContext = container.getContext();
        browserActivity = (Sap_BrowserActivity) getActivity();

        tvPageSearch = (TextView) view.findViewById(R.id.tv_pagesearch);
        ibPageSearch = (ImageButton) view.findViewById(R.id.ib_pagesearch);

        tvDownload = (TextView) view.findViewById(R.id.tv_download);
        ibDownload = (ImageButton) view.findViewById(R.id.ib_download);

        tvAddHome = (TextView) view.findViewById(R.id.tv_addhome);
        ibAddHome = (ImageButton) view.findViewById(R.id.ib_addhome);

        // Listeners go on the row layouts, so the ids handled in setOverItem and setNormalItem are
        // lay_* ids rather than button ids.
        view.findViewById(R.id.lay_pagesearch).setOnTouchListener(viewOnTouchListener);
        view.findViewById(R.id.lay_download).setOnTouchListener(viewOnTouchListener);
        view.findViewById(R.id.lay_add_home).setOnTouchListener(viewOnTouchListener);

        return view;
    }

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

            // Returning false leaves the event unconsumed for the view's own handling.
            return false;
        }
    };

    /**
     * On release (isPressed true), it hides the more-menu layer before restoring the row and
     * running its action; on cancel, only the look is restored.
     */
    final void setNormalItem(int id, boolean isPressed) {

        if (isPressed) browserActivity.controllLayerMore(false);

        if (id == R.id.lay_pagesearch) {
            ibPageSearch.setBackgroundResource(R.drawable.bottom_menu_default_icon09);
            // The find-in-page and download labels return to plain black, while the add-home label
            // returns to sap_web_more_icon_txt, like the rows on the first page.
            tvPageSearch.setTextColor(mContext.getResources().getColor(R.color.black));

            if (isPressed) findInPage();

        } else if (id == R.id.lay_download) {
            ibDownload.setBackgroundResource(R.drawable.bottom_menu_default_icon10);
            tvDownload.setTextColor(mContext.getResources().getColor(R.color.black));

            if (isPressed) openDownload();

        } else if (id == R.id.lay_add_home) {
            tvAddHome.setTextColor(mContext.getResources().getColor(R.color.sap_web_more_icon_txt));
            ibAddHome.setBackgroundResource(R.drawable.bottom_menu_default_icon13);

            if (isPressed) openAddHome();
        }
    }

    /**
     * Pressed look only; no action runs until the finger is released.
     */
    final void setOverItem(int id) {
        if (id == R.id.lay_pagesearch) {
            ibPageSearch.setBackgroundResource(R.drawable.bottom_menu_over_icon09);
            tvPageSearch.setTextColor(mContext.getResources().getColor(R.color.sap_web_more_icon_sel_txt));

        } else if (id == R.id.lay_download) {
            ibDownload.setBackgroundResource(R.drawable.bottom_menu_over_icon10);
            tvDownload.setTextColor(mContext.getResources().getColor(R.color.sap_web_more_icon_sel_txt));

        } else if (id == R.id.lay_add_home) {
            tvAddHome.setTextColor(mContext.getResources().getColor(R.color.sap_web_more_icon_sel_txt));
            ibAddHome.setBackgroundResource(R.drawable.bottom_menu_over_icon13);
        }
    }

    private void findInPage(){
        browserActivity.findInPage();
    }

    private void openDownload(){
        browserActivity.openDownload();
    }

    /**
     * Forwards to the activity's add-to-home-screen action.
     */
    private void openAddHome(){ browserActivity.addHomeScreen(); }
}
