/*
 * Attribute index table for a circular slider view. Each int constant is a position in the
 * CircularSlider array of resource IDs, so reading index n gives the attribute whose ID sits at
 * position n.
 */
package unnamed;

public final class CircularSliderAttrs {
	public static final int CircularSlider_angle = 0;
	public static final int CircularSlider_border_color = 1;
	public static final int CircularSlider_border_gradient_colors = 2;
	public static final int CircularSlider_border_thickness = 3;
	public static final int CircularSlider_start_angle = 4;
	public static final int CircularSlider_thumb_color = 5;
	public static final int CircularSlider_thumb_image = 6;
	public static final int CircularSlider_thumb_size = 7;
	public static final int[] CircularSlider;

	static {
		// The order must match the index constants above. Example: CircularSlider_thumb_size is 7,
		// which is the last entry.
		CircularSlider = new int[]{2130968620, 2130968644, 2130968645, 2130968646, 2130969038, 2130969093, 2130969094, 2130969095};
	}
}
