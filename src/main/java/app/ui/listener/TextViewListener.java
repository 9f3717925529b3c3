package app.ui.listener;

import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Callers must pass a non-null TextView, as the annotation declares.
 */
public interface TextViewListener {

	/**
	 * @param textView The TextView, whose text has just been updated.
	 */
	void onTextUpdated(@NonNull TextView textView);
}
