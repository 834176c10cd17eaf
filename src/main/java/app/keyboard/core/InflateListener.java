/*
 * Callback interface with one method, onAttached, that receives a View.
 */
package app.keyboard.core;

import android.view.View;

public interface InflateListener<T> {


    void onAttached(View view);


}
