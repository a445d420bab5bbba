/*
 * Plain holder for a scan entry; the labelled constructor sets state to 1, flags to 0 and note to
 * empty, while the no-argument constructor leaves label and note null.
 */
package unnamed;

public final class ScanEntry {

	public String label;
	public int kind;
	public int state;
	public int flags;
	public String note;
	
	public ScanEntry(String label) {
		this.label = label;
		this.state = 1;
		this.flags = 0;
		this.note = "";
	}
	
	public ScanEntry(){
		
	}
	
}
