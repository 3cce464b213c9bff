/*
 * Bundles one ImageView and one TextView as plain fields. Neither constructor stores the activity
 * or sets the fields, so the caller assigns them.
 */
package cn.org.obbenia.fund;

import android.widget.ImageView;
import android.widget.TextView;

class HallGuideViewHolder {

	ImageView imageView;
	TextView textView;

	private HallGuideViewHolder(HallBusinessGuideMapActivity activity) { 
		
	}

	HallGuideViewHolder(HallBusinessGuideMapActivity activity, byte unused) {
		this(activity);
	}
}
