/*
 * Applies startup settings in one static call. It stores the key, passed through Sap_Func.keysec,
 * together with the address-bar flag, and records the notification bar state and this package as
 * the last action package. When the bar is enabled it broadcasts this package name with ADD set to
 * false; when it is disabled it stops the local notification bar service. It then registers or
 * unregisters the restart alarm and finally calls registerBaseRequest.
 */
package com.welrilio.sap.main;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.welrilio.sap.api.CapplicationAPI;
import com.welrilio.sap.service.HuvleNotiBarService;
import com.welrilio.sap.utils.Sap_Func;
import com.welrilio.sap.vo.UserPropertyObject;

import java.util.ArrayList;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class Sap_act_main {

	/**
	 * Stores the key and settings, updates the notification bar state and the restart alarm.
	 * 
	 * @param context
	 * @param agKey
	 */
	public static void initSapStartapp(Context context, String agKey, boolean notiBarEnable, boolean urlSearchFlag) {

		// Each optional step has its own try block, so an exception in one does not skip the steps
		// after it.
		try {
			CapplicationAPI.checkCleanAppInfo(context);
		} catch (Exception e) {
		}

		// With a null key, the stored key and URL search flag keep their earlier values, but the
		// notification bar state below is still written.
		if (null != agKey) {
			Sap_Func.setPreferences(context, "sAgkey", Sap_Func.keysec(context, agKey, true)); // 앱 저장
			Sap_Func.setPreferencesB(context, "URLSEARCH_DISPLAY", urlSearchFlag); // 주소창

		}
		Sap_Func.setNotiBarState(context, notiBarEnable); // 알림바
				
		try {
			UserPropertyObject userPropertyObject = Sap_Func.getBaseUserPropertyFile(context);
			if (userPropertyObject != null) {
				userPropertyObject.setmLastActionPkgName(context.getPackageName());
				Sap_Func.updateUserProperty(userPropertyObject);
			}
		} catch (Exception e) {

		}

		try {
			// 노티 패키지 저장
			Sap_Func.setNotiActionPackage(context);
		} catch (Exception e) {
		}
		
		try {
			if(notiBarEnable){
				 // From Android O on, implicit broadcasts no longer reach manifest receivers, so
				 // one explicit Intent goes to the receiver class in every listed package. Each
				 // send has its own try, so one failing package does not stop the rest.
				 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                     ArrayList<String> sArrList;
                     sArrList= (ArrayList<String>) Sap_Func.getNotiActionPkgListFile(context).getNotiActionPkgList();
                     for(String sStr : sArrList){
                     	try{
                     		Intent i = new Intent();
                             i.setComponent(new ComponentName(sStr, Sap_Func.getReceiverClass()));
                             i.setAction(Sap_Func.getReceiver());
                             i.putExtra("DATA", ""+context.getPackageName());
                             i.putExtra("ADD", false);
                             context.sendBroadcast(i);
                     	}catch(Exception e2){}
                     }
        				
                 }else {
     				// Below O, a single implicit broadcast on the receiver action reaches every
     				// registered receiver.
     				Intent intent = new Intent(Sap_Func.getReceiver());
     				intent.putExtra("DATA", ""+context.getPackageName());
     				intent.putExtra("ADD", false);
     				context.sendBroadcast(intent);
                 }
			}else{
				Intent intent = new Intent(context, HuvleNotiBarService.class);
				context.stopService(intent);
			}

		} catch (Exception e) {
		}

		// The alarm is registered on N_MR1 and below, and on O or later only when the bar is
		// enabled. For example, API 26 with notiBarEnable false unregisters it, while API 25
		// always registers it.
		if ((Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1)
				&&!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notiBarEnable)) {
			Sap_Func.unregisterRestartAlarm(context);
		} else {
			Sap_Func.registerRestartAlarm(context);
		}

		// This call sits outside any try, so an exception here reaches the caller.
		Sap_Func.registerBaseRequest(context);
		

	}

}
