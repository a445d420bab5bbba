package com.welrilio.sap.vo;

import java.util.ArrayList;
import java.util.List;

/** The open tabs saved in the tab file. */
public class SapTabListObject {
	private ArrayList<SapTabObject> sapTabList = new ArrayList<SapTabObject>();

	public SapTabListObject() { }

	public SapTabListObject(ArrayList<SapTabObject> list) { sapTabList = list; }

	public List<SapTabObject> getSapTabList() { return sapTabList; }
}
