/*
 * Article list with two tabs, news and notices, on top of ArticleListActivityBase. currentColumn
 * is the shared state: onClick sets it and reloads page 1, prepareParams turns it into the
 * "columnid" request parameter, and prepareIntent into the title of the detail page.
 */
package cn.org.obbenia.fund;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.org.obbenia.R;

import java.util.HashMap;

public class NewsListActivity
extends ArticleListActivityBase
implements View.OnClickListener {
	
	private Button newsButton;
	private Button noticeButton;
	
	private TextView newsLine;
	private TextView noticeLine;
	
	/**
	 * 0 selects news and 1 notices; it starts at 0, so the first load in onCreate fetches news.
	 */
	private int currentColumn = 0;
	
	@Override
	protected final void prepareIntent(Intent intent) {
		super.prepareIntent(intent);
		if (currentColumn == 1) {
			intent.putExtra("PageTitle", "公告详情");
		} else if (currentColumn == 0) {
			intent.putExtra("PageTitle", "新闻详情");
		}
	}

	/**
	 * Column 0 maps to "142" and column 1 to "141"; any other value adds no columnid.
	 */
	@Override
	protected final void prepareParams(HashMap params) {
		if (currentColumn == 1) {
			params.put("columnid", "141");
		} else if (currentColumn == 0) {
    		params.put("columnid", "142");
    	}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnNews: {
				// The active tab gets blue text and a visible underline, the other grey text and a
				// hidden underline.
				newsButton.setTextColor(0xff009ee9);
				noticeButton.setTextColor(0xff666666);
				
				newsLine.setVisibility(View.VISIBLE);
				noticeLine.setVisibility(View.INVISIBLE);
				
				currentColumn = 0;
				
				// Starts again from page 1 because the column changed and the old page count no
				// longer applies.
				loadPage(1);
				
				break;
			}
			
			case R.id.btnNotice: {
				newsButton.setTextColor(0xff666666);
				noticeButton.setTextColor(0xff009ee9);
				
				newsLine.setVisibility(View.INVISIBLE);
				noticeLine.setVisibility(View.VISIBLE);
				
				currentColumn = 1;
				
				loadPage(1);
				break;
			}
		}
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_list);
        
        newsButton = (Button)findViewById(R.id.btnNews);
        noticeButton = (Button)findViewById(R.id.btnNotice);
        
        newsLine = (TextView)findViewById(R.id.lineNews);
        noticeLine = (TextView)findViewById(R.id.lineNotice);
        
        newsButton.setOnClickListener(this);
        noticeButton.setOnClickListener(this);
        
        loadPage(1);
    }

}
