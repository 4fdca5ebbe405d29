// Stand-in for Material's attribute arrays (shrunk name): the one the dropdown control reads.
package c.b.a.b;

public class b_2 {
	// Index 0: android:inputType.
	public static final int[] k = {android.R.attr.inputType};
}
