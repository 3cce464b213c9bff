/*
 * Shows one article page: onCreate fills the title bar and breadcrumb, then starts
 * ArticleLoadTask. The title, time and access-count views and articleId are package-visible, so
 * same-package code such as that task can reach them.
 */
package cn.org.obbenia.fund;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.uc.TitleControl;

public class NewsDetailActivity
extends WebPageActivity {
	
	TextView titleView;
	
	TextView createTimeView;
	
	TextView accessNumView;
	
	private TextView pathView;
	
	private TitleControl titleControl;
	
	
	/**
	 *  栏目名称
	 */
	private String columnName;

	private String categoryPath;
	
	String articleId;
	
	private ArticleLoadTask loadTask;
	
    //Activity相关
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.article_detail);
        
        Intent intent = getIntent();
        
        categoryPath = intent.getStringExtra("");
        columnName = intent.getStringExtra("");
        articleId = intent.getStringExtra("");
        
        // fixed values replace the extras read above
        categoryPath = "政策法规 >> 申报缴纳";
        columnName = "甲类、乙类计划";
        articleId = "20110908171818305637513";
        
        titleControl = (TitleControl)findViewById(R.id.tc);
        
        pathView = (TextView)findViewById(R.id.tvPath);
        
        titleView = (TextView)findViewById(R.id.tvArticleTitle);
        
        createTimeView = (TextView)findViewById(R.id.tvCreateTime);
        
        findViewById(R.id.tvDocumentSymbol);
        
        accessNumView = (TextView)findViewById(R.id.tvAccessNum);
        
        titleControl.setTitle(columnName);
        // With the fixed values below the breadcrumb reads "政策法规 >> 申报缴纳 >> 甲类、乙类计划".
        pathView.setText(categoryPath + " >> " + columnName);
        
        // Cancels a still-running load before starting another; on a new activity loadTask is null
        // and this is skipped.
        if (loadTask != null && AsyncTask.Status.FINISHED != loadTask.getStatus()) {
			loadTask.cancel(true);
		}
        loadTask = new ArticleLoadTask(this, (byte) 0);
        loadTask.execute(new Void[0]);
    }
	
}
