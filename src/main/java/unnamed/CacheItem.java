/*
 * Holds one node of the cache tree: a display name, a size in bytes, an absolute path, child items
 * and a selection flag that starts true. The one-argument constructor leaves the size at 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 缓存目录/文件信息
 */
public class CacheItem {
	
	/**
	 * 子级目录/文件
	 */
	public List<CacheItem> children = new ArrayList<CacheItem>();
	
	/**
	 * 显示名称
	 */
	public String name;
	
	/**
	 * 文件夹大小(byte)
	 */
	public long size;
	
	/**
	 * 是否选中,默认为true
	 */
	public boolean checked;
	
	/**
	 * 绝对路径
	 */
	public String path;
	
	public CacheItem(String name, long size) {
		this.name = name;
		this.size = size;
		checked = true;
		path = "";
	}
		
	public CacheItem(String name) {
		this.name = name;
		checked = true;
		path = "";
	}
	
}
