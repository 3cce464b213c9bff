/*
 * Lists service points passed in the "infos" extra, with the one whose id equals the "position"
 * extra first. The adapter is bound to the empty items list before it is filled, and
 * notifyDataSetChanged then refreshes the view; item taps go to DetailItemClickListener.
 */
package cn.org.obbenia.fund;

import android.os.Bundle;
import android.widget.ListView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.adapter.NetworkPositionAdapter;
import cn.org.obbenia.fund.entity.NetworkPositionInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NetworkPositionDetailActivity
extends BaseActivity {
	
	private String selectedId;
	private Bundle extras;
	private NetworkPositionAdapter adapter;
	   
	private ListView listView;
	
	List items = new ArrayList();
	    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    
		super.onCreate(savedInstanceState);
		setContentView(R.layout.network_detail_list);
		
		listView = (ListView)findViewById(R.id.lv);
		adapter = new NetworkPositionAdapter(this, items);
		listView.setAdapter(adapter);
		
		extras = getIntent().getExtras();
		if (extras != null) {
			List infos = extras.getParcelableArrayList("infos");
			NetworkPositionInfo matched = null;
		
			selectedId = extras.getString("position");
			if (infos != null && infos.size() > 0) {
				// the selected point is listed first, the rest follow
				for (Iterator it = infos.iterator(); it.hasNext(); ) {
					NetworkPositionInfo info = (NetworkPositionInfo) it.next();
					// selectedId must be non-null whenever infos is non-empty. If several ids match,
					// the last one is moved to the top.
					if (selectedId.equals(info.getId())) {
						matched = info;
					}
				}
				// With no match, matched stays null: remove(null) leaves infos unchanged and a
				// null entry is added at the top.
				infos.remove(matched);
				items.add(matched);
				items.addAll(infos);
				adapter.notifyDataSetChanged();
			}
		}
		
		listView.setOnItemClickListener(new DetailItemClickListener(this));
	}
	
}
