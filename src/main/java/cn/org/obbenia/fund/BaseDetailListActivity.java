/*
 * Base for detail-list screens: it adds the "regkey" registration key to each page request, shows
 * the subclass's title in the TitleControl and requests page 1 once the detail_list layout is set.
 */
package cn.org.obbenia.fund;

import android.os.Bundle;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.uc.TitleControl;

import java.util.HashMap;

public abstract class BaseDetailListActivity extends
		SelectorlessListActivityBase
{
	private TitleControl titleControl;

	@Override
	protected void prepareParams(HashMap entityParams)
	{
		entityParams.put("regkey", AppUtils.getRegKey());
	}

	protected abstract String getTitleText();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_list);

		titleControl = (TitleControl) findViewById(R.id.tc);
		titleControl.setTitle(getTitleText());

		loadPage(1);
	}
}
