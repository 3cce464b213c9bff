/*
 * Shows the article list for column "22" and opens a different screen for a tapped item, chosen by
 * the item's id. onCreate sets the layout and requests page 1. prepareParams adds the column id to
 * each page request. onItemSelected matches seven fixed ids, and any other id opens nothing.
 */
package cn.org.obbenia.fund;

import android.content.Intent;
import android.os.Bundle;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ArticleEntity;

import java.util.HashMap;

/**
 * 便民服务列表
 */
public class ConvenientServiceListActivity extends ColumnListActivity<ArticleEntity> {
    
    /**
     * The item id must be non-null, because equals is called on it. Matching is exact string
     * equality, so "095" or " 95" matches no branch.
     */
    @Override
    protected final void onItemSelected(ArticleEntity articleEntity) {
        String id = articleEntity.getId();
        // Builds a new entity with its id fixed to "447" and copies the tapped item's title,
        // summary, content and url (the list Policy3ListActivity requests) into it. The Source
        // extra carries the text "BusinessGuideListActivity".
        if (id.equals("95")) {
        	Intent intent = new Intent(context, Policy3ListActivity.class);
        	ArticleEntity subItem = new ArticleEntity();
        	subItem.setId("447");
        	subItem.setSummary(articleEntity.getSummary());
        	subItem.setTitle(articleEntity.getTitle());
        	subItem.setContent(articleEntity.getContent());
        	subItem.setUrl(articleEntity.getUrl());
        	intent.putExtra("ItemData", subItem);
        	intent.putExtra("Source", "BusinessGuideListActivity");
        	startActivity(intent);
        }
        else if (id.equals("99")) {
        	// VipListActivity receives the tapped item's title and the matched id as the Title and
        	// Id extras.
        	Intent intent = new Intent(context, VipListActivity.class);
        	intent.putExtra("Title", articleEntity.getTitle());
        	intent.putExtra("Id", id);
        	startActivity(intent);
        }
        else if (id.equals("98")) {
            // This branch and the four below each start a query screen with no extras, so nothing
            // about the tapped item is passed on.
            Intent intent = new Intent(context, ClinicQueryActivity.class);
            startActivity(intent);
        }
        else if (id.equals("100")) {
            Intent intent = new Intent(context, P2pServiceQueryActivity.class);
            startActivity(intent);
        }
        else if (id.equals("444")) {
            Intent intent = new Intent(context, HospitalQueryActivity.class);
            startActivity(intent);            
        }
        else if (id.equals("445")) {
            Intent intent = new Intent(context, MedicineStoreQueryActivity.class);
            startActivity(intent);            
        }
        else if (id.equals("576")) {
            Intent intent = new Intent(context, RoomRentQueryActivity.class);
            startActivity(intent);            
        }
    }
    
    /**
     * Puts the fixed column id into the parameter map that each list page request is built from.
     */
    @Override
    protected final void prepareParams(HashMap params) {
        params.put("columnid", "22");
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.convenient_service_list);
        
        // The layout is set before the first load, and page numbering starts at 1.
        loadPage(1);
    }

}
