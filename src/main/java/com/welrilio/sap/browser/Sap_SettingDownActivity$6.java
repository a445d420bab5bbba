package com.welrilio.sap.browser;

class Sap_SettingDownActivity$6
  implements Runnable
{
  final Sap_SettingDownActivity this$0;

  Sap_SettingDownActivity$6(Sap_SettingDownActivity activity)
  {
    this.this$0 = activity;
  }
  
  /**
   * Scrolls to the right end so the deepest crumb, the current folder, is visible.
   */
  public void run()
  {
    // 66 = View.FOCUS_RIGHT
    this.this$0.mDirPathScrollLayout.fullScroll(66);
  }
}
