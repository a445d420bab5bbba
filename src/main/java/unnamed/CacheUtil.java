/*
 * Helpers for cache scanning: buildCacheItems turns a package's folder_link text into
 * DirCacheItems under external storage, getDirSize adds up file lengths recursively, formatSize
 * renders a byte count with a unit, and deleteRecursively removes a tree.
 */
package unnamed;

import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;
import java.util.LinkedList;
import java.util.List;

public final class CacheUtil {
	
	public static List<CacheItem> buildCacheItems(String packageName, 
			String dirPath, String rawItems) {
		List<CacheItem> result = new LinkedList<>();
		String[] items = rawItems.split(";");
		for (int i = 0; i < items.length; ++i) {
			String content = items[i];
			String[] words = content.split("@@");
			String label = words[0];
			// A label that already equals cache, in any letter case, is kept as it is.
			if (!label.toLowerCase().equals("cache")) {
				label += " Cache";
			}
			String categoryName = words[1];
			String path;
			if (dirPath.startsWith("Android/data")) {
				path = Environment.getExternalStorageDirectory().getAbsoluteFile() + 
						"/" + dirPath + "/" + packageName + "/" + categoryName;
			} else {
				path = Environment.getExternalStorageDirectory().getAbsoluteFile() + 
						"/" + dirPath + "/" + categoryName;
			}
			long dirSize = CacheUtil.getDirSize(new File(path));
			if (dirSize > 0) {
				CacheItem item = new DirCacheItem(label, path);
				result.add(item);
			}
		}
		return result;
	}
	
	/**
	 * Returns -1 when the folder cannot be read, which includes a missing folder, and 0 when it
	 * cannot be listed; an unreadable subfolder adds -1 to the total.
	 */
	public static long getDirSize(File folder) {
		if (folder.canRead()) {
			File files[] = folder.listFiles();
			long size = 0;
			if (files == null) {
				return size;
			}
			for (File file : files) {
				if (file.isFile()) {
					long len = file.length();
					size += len;
				} else {
					size += getDirSize(file);
				}
			}
			return size;
		}
		return -1;
	}
	
	/**
     * 将byte为单位的文件大小转换为（B，KB，MB，GB，TB）
     */
    public static String formatSize(long byteSize) {
        if (byteSize <= 0) {
            return "0,00 MB";
        }

        String[] unitAry = new String[]{"B", "KB", "MB", "GB", "TB"};
        // index is the floor of the base-1024 logarithm. 600 bytes gives index 0, then 600 > 500
        // moves to KB and gives 0.59 KB. 1,048,000 bytes gives index 1 and 1023.4 KB, which is at
        // least 1000, so it moves to MB and prints 1.00 MB.
        int index = (int) (Math.log10(byteSize) / Math.log10(1024));
        double finalResult = byteSize / Math.pow(1024, index); //求出这个数值的单位括号里的数值

        if (index == 0) {
            //如果是最小的单位 byte,大于500后

            if (finalResult > 500) {
                index += 1;
                finalResult = byteSize / Math.pow(1024, index); //求出这个数值的单位括号里的数值
            }
        } else {
            if (finalResult >= 1000) {
                index += 1;
                finalResult = byteSize / Math.pow(1024, index); //求出这个数值的单位括号里的数值
            }
        }

        DecimalFormat decimalFormat;
        String result = "";
        // 153,600 bytes is 150 KB and prints with no decimals; 26,214 bytes is 25.6 KB and prints
        // with one decimal; values below 10 get two decimals. DecimalFormat uses the default
        // locale's decimal separator.
        if (finalResult >= 100) {
            decimalFormat = new DecimalFormat("###");
            result = decimalFormat.format(finalResult) + " " + unitAry[index];
        } else if (finalResult < 10) {
            decimalFormat = new DecimalFormat("0.00");
            result = decimalFormat.format(finalResult) + " " + unitAry[index];
        } else {
            decimalFormat = new DecimalFormat("##.0");
            result = decimalFormat.format(finalResult) + " " + unitAry[index];
        }


        return result;
    }
    
    /**
     * Children are deleted first because a directory must be empty before it can be deleted. Stops
     * and returns false at the first failure. A null or missing path, or a folder that cannot be
     * listed, returns false.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            if (children == null) {
                return false;
            }
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

}
