/*
 * Stand-in for android-spinnerwheel's antistatic.spinnerwheel.adapters.WheelViewAdapter: the items
 * a wheel shows, each as a view.
 */
package antistatic.spinnerwheel.adapters;

import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {

    int getItemsCount();

    View getItem(int index, View convertView, ViewGroup parent);
}
