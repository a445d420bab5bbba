package com.welrilio.sap.browser.download;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.MimeTypeMap;

import com.welrilio.sap.utils.Sap_Func;

import java.io.File;

class Sap_DownloadActivity$BaseExpandableAdapter$2 implements View.OnClickListener {

    /**
     * Normal-mode tap opens the file with ACTION_VIEW. The path is rebuilt from the configured
     * download folder plus the name rather than taken from the item. An unknown extension gives a
     * null MIME type. Any exception, such as no app able to open the file, lands in the empty
     * catch, so the tap does nothing.
     */
    public void onClick(View arg0) {
        try {
            String fileExtension = extension.toLowerCase();
            // 확장자에 해당하는 mimeType 맵에서 가져옴
            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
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
    final Sap_DownloadActivity$BaseExpandableAdapter adapter;

    Sap_DownloadActivity$BaseExpandableAdapter$2(Sap_DownloadActivity$BaseExpandableAdapter adapter, String extension, String fileName) {
        this.adapter = adapter;
        this.extension = extension;
        this.fileName = fileName;
    }
}
