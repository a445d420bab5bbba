/*
 * Plain holder of browser options that JsonUtils writes and reads field by field. Each field's
 * name is its JSON key, so renaming a field loses its saved value on the next load. The
 * initializers are the defaults a fresh object gets, and they stay in place for any key missing
 * from the saved file.
 */
package com.welrilio.sap.settings;

/** The browser's settings, saved as a whole by Sap_Func.setBrowserSettingObject. */
public class BrowserSettingObject {
	private int agentchoose = 1;
	private String userAgentString = "";
	private int langChoose = 1;
	private int langChooseEngine = 1;
	private String download = "Download";
	private String home = "http://www.homepage.example/global_set.asp";
	private String userDefineHome = "";
	private int search = 1;
	private String searchurl = "";
	private boolean cache;
	private boolean clearHistoryExit;
	private boolean clearCookiesExit;
	private boolean blockImages;
	/**
	 * Cookies are the only boolean option on by default; all the others start false.
	 */
	private boolean cookies = true;
	private boolean restoreClosed;
	private boolean incognitoCookies;

	public int getAgentchoose() { return agentchoose; }
	public void setAgentchoose(int value) { agentchoose = value; }
	public void setUserAgentString(String value) { userAgentString = value; }
	public int getLangChoose() { return langChoose; }
	public void setLangChoose(int value) { langChoose = value; }
	public int getLangChooseEngine() { return langChooseEngine; }
	public String getDownload() { return download; }
	/**
	 * These null-guarded setters keep download, home and searchurl non-null, which getCheckUrl
	 * depends on when it calls startsWith on searchurl. setUserDefineHome and setUserAgentString
	 * store the value exactly as given.
	 */
	public void setDownload(String value) { download = value == null ? "" : value; }
	public String getHome() { return home; }
	public void setHome(String value) { home = value == null ? "" : value; }
	public String getUserDefineHome() { return userDefineHome; }
	public void setUserDefineHome(String value) { userDefineHome = value; }
	public int getSearch() { return search; }
	public void setSearch(int value) { search = value; }
	public String getSearchurl() { return searchurl; }
	public void setSearchurl(String value) { searchurl = value == null ? "" : value; }
	public boolean isCache() { return cache; }
	public void setCache(boolean value) { cache = value; }
	public boolean isClearHistoryExit() { return clearHistoryExit; }
	public void setClearHistoryExit(boolean value) { clearHistoryExit = value; }
	public boolean isClearCookiesExit() { return clearCookiesExit; }
	public void setClearCookiesExit(boolean value) { clearCookiesExit = value; }
	public boolean isBlockImages() { return blockImages; }
	public void setBlockImages(boolean value) { blockImages = value; }
	public boolean isCookies() { return cookies; }
	public void setCookies(boolean value) { cookies = value; }
	public boolean isRestoreClosed() { return restoreClosed; }
	public void setRestoreClosed(boolean value) { restoreClosed = value; }
	public boolean isIncognitoCookies() { return incognitoCookies; }
	public void setIncognitoCookies(boolean value) { incognitoCookies = value; }
}
