/*
 * Handles clicks for IdlenessInfoActivity: only the submit button reacts, opening
 * IdlenessApplyActivity and finishing the owner so Back does not return to it.
 */
package cn.org.obbenia.fund;

import android.content.Intent;
import android.view.View;

import cn.org.obbenia.R;

final class IdlenessInfoClickListener
implements View.OnClickListener {
	
	private IdlenessInfoActivity owner;

	IdlenessInfoClickListener(IdlenessInfoActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_submit: {
				owner.startActivity(new Intent(owner.activity, IdlenessApplyActivity.class));
				owner.finish();
				break;
			}
		}
	}

}
