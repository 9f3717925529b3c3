/*
 * Callback that receives the clicked View and its position as an int.
 */
package app.ui.listener;

import android.view.View;

public interface ItemClickListener {

	void onItemClick(View view, int position);
}
