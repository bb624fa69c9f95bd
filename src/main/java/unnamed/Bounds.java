/*
 * Stores a rectangle's integer edges and a weight; height and width are edge differences.
 */
package unnamed;

public class Bounds {
    public float weight;
    public int bottom;
    public int left;
    public int right;
    public int top;

    public int getHeight() {
        return this.bottom - this.top;
    }

    public int getWidth() {
        return this.right - this.left;
    }
}
