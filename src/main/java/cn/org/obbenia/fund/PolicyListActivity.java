/*
 * Policy list with two tabs. Each tab click restyles the tab bar, records the chosen column type
 * and reloads from page 1. prepareParams turns that type into the columnid request parameter.
 */
package cn.org.obbenia.fund;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.org.obbenia.R;

import java.util.HashMap;

/**
 * 政策法规
 *
 */
public class PolicyListActivity extends BasePolicyListActivity implements View.OnClickListener {
	
	// 栏目类型
	private int columnType = 0;
	
	private Button newsTab;
	
	private Button noticeTab;
	
	private TextView newsLine;
	
	private TextView noticeLine;
	
	@Override
	protected final void prepareParams(HashMap params) {
		super.prepareParams(params);
		
		// Type 0, the default and the first tab, sends columnid "26"; type 1, the second tab,
		// sends "28"; any other value adds no columnid.
		if (columnType == 1) {
			params.put("columnid", "28");
		} else if (columnType == 0){
			params.put("columnid", "26");
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnNews:
				newsTab.setTextColor(0xFF009EE9);
				noticeTab.setTextColor(0xFF666666);
				newsLine.setVisibility(View.VISIBLE);
				noticeLine.setVisibility(View.INVISIBLE);
				// columnType is set before loadPage(1), so the reload uses the newly chosen tab's
				// column id.
				columnType = 0;
				loadPage(1);
				break;
			case R.id.btnNotice:
				newsTab.setTextColor(0xFF666666);
				noticeTab.setTextColor(0xFF009EE9);
				newsLine.setVisibility(View.INVISIBLE);
				noticeLine.setVisibility(View.VISIBLE);
				columnType = 1;
				loadPage(1);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 加载政策法规列表视图
		setContentView(R.layout.policy_list);
		
		newsTab = (Button) this.findViewById(R.id.btnNews);
		noticeTab = (Button) this.findViewById(R.id.btnNotice);
		newsLine = (TextView) this.findViewById(R.id.lineNews);
		noticeLine = (TextView) this.findViewById(R.id.lineNotice);
		
		newsTab.setOnClickListener(this);
		noticeTab.setOnClickListener(this);

		// 执行从第1页开始读取数据
		loadPage(1);
	}
}
