/*
 * Callback that receives a layout's new width, height, left and top.
 */
package app.layout;

public interface LayoutListener {
    void onLayoutChanged(int width, int height, int left, int top);
}
