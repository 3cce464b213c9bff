/*
 * Shows the card issuing result for the three numbers passed in by SocialCardActivity. onCreate
 * reads them from the intent extras, sets the title control's text and starts a SocialCardListTask
 * with this activity.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.os.Bundle;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.uc.TitleControl;

public class SocialCardListActivity  extends WebPageActivity{
	
	    String socialNumber;//获取的单位号
		String personNumber;//获取个人号
		String suzhouNumber;//获取苏州卡单位号
	   private TitleControl titleControl;
	    private SocialCardListTask detailTask;
	    /**
	     * A single %s slot, in String.format style, sits inside a centered red 16px div.
	     */
	    String  htmlTemplate = "<!DOCTYPE html>"
	    		+ "<html>"
	    		+ "<head>"
	    		+ "<meta charset='UTF-8'>"
	    		+ "<title>"
	    		+ "个人发卡情况查询"
	    		+ "</title>"
	    		+ "</head>" 
	    		+ "<style>"
	    		+ "div.msg{"
	    		+ "text-align:center;"
	    		+ "color:red;"
	    		+ "font-size:16px;"
	    		+ "}" 
	    		+ "</style>"
	    		+ "<body>" 
	    		+ "<div class='msg'>"
	    		+ "%s"
	    		+ "</div>" 
	    		+ "</body>"
	    		+ "</html>";
	    
	    
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.social_card_detail);

			// getStringExtra returns null for any key the starting intent did not set.
			socialNumber = this.getIntent().getStringExtra("social_number");
			personNumber = this.getIntent().getStringExtra("person_number");
			suzhouNumber = this.getIntent().getStringExtra("suzhou_number");
			
			titleControl=(TitleControl)this.findViewById(R.id.tc);
            titleControl.setTitle("社保卡发卡情况");
            
			if (detailTask != null && detailTask.getStatus() != AsyncTask.Status.FINISHED) {
			     detailTask.cancel(true);
			}
	        detailTask = new SocialCardListTask(this, (byte) 0);
	        detailTask.execute();
		    
		}
		

}
