/* Stand-in for universal-image-loader's IoUtils.CopyListener under the repackaged name the code imports. */
package com.welrilio.sap.nostra13.universalimageloader.utils;

public interface IoUtils$CopyListener {
    boolean onBytesCopied(int current, int total);
}
