/*
 * Callback that receives the index of the selected page.
 */
package recycler;

public interface OnPageSelectedListener {

    void onPageSelected(int page);

}
