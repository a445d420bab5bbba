package unnamed;

/**
 * One row of the package_folder table: an app's package, the folder it keeps files in, and the links to its
 * cache subfolders ("label@@subdir;...").
 */
public final class FolderEntry {
    public String packageName;
    public String folderName;
    public String folderLink;

    public FolderEntry(String packageName, String folderName, String folderLink) {
        this.packageName = packageName;
        this.folderName = folderName;
        this.folderLink = folderLink;
    }
}
