/*
 * Builds the organisation user center menu as a grid. loadData starts an OrgUnreadTask and a
 * UserCenterOrgTask, both given this activity. A click looks up the GridItem at the clicked
 * position in menuItems and opens the screen for its code. Codes 31 to 38 each map to one icon in
 * iconForMenuCode and one screen in onItemClick.
 */
package cn.org.obbenia.fund;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ColumnConfig;
import cn.org.obbenia.fund.entity.GridItem;

public class UserCenterOrgActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	GridView gridView;
	boolean loaded = false;
	List allItems;
	ArrayList menuItems;
	private UserCenterOrgTask loadTask;

	/**
	 * Compares the whole code string. Any code outside 31 to 38 gives 0, which is never a valid
	 * resource id. A null menucode throws.
	 */
	public static int iconForMenuCode(String menucode) {
		if (menucode.equals("31")) { // 个人信息
			return R.drawable.ic_user_info;
		} else if (menucode.equals("32")) { // 帐户查询
			return R.drawable.ic_account_query;
		} else if (menucode.equals("33")) { // 补发卡
			return R.drawable.ic_issue_card;
		} else if (menucode.equals("34")) { // 密码管理
			return R.drawable.ic_pwd_change;
		} else if (menucode.equals("35")) { // 房产查询
			return R.drawable.ic_room_rent;
		} else if (menucode.equals("36")) { // 医保查询
			return R.drawable.ic_medical_query;
		} else if (menucode.equals("37")) { // 消息中心
			return R.drawable.ic_message;
		} else if (menucode.equals("38")) { // 个性设置
			return R.drawable.ic_person_setting;
		}
		
		return 0;
	}
	
	/*
	 * this function is used to remove unavailable modules from all user center modules
	 */
	public static List removeUnavailable(List items) {
		List targets = new ArrayList();
		
		for (int i = 0; i < items.size(); i++) {
			if (((ColumnConfig)items.get(i)).getStatus().equals("0")) {
				targets.add(items.get(i));
			}
		}
		
		items.removeAll(targets);
		
		return items;
	}

	private void loadData() {		
		// get unread messages count
		new OrgUnreadTask(this, (byte) 0).execute();

		// Cancels a load that is still pending or running before starting a new one. The older
		// task then reports through onCancelled rather than onPostExecute.
		if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
			loadTask.cancel(true);
		}
        loadTask = new UserCenterOrgTask(this, (byte) 0);
        loadTask.execute();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 2 is used only by the message center and personal settings launches below.
		// On return the menu is cleared and reloaded whatever resultCode is; the grid lets go of
		// the old tiles until the reload sets its adapter again.
		if (requestCode == 2) {			
			menuItems.clear();			
			gridView.setAdapter(null);
			loadData();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_center_org);

		gridView = (GridView) findViewById(R.id.gridView);
		// menuItems must exist before loadData runs, since onItemClick and onActivityResult use
		// this same list.
		menuItems = new ArrayList();
		gridView.setOnItemClickListener(this);
		loadData();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// position indexes menuItems directly, so that list must hold the GridItems in the order
		// the grid shows them. An unknown code opens nothing.
		String menuCode = ((GridItem)menuItems.get(position)).getCode();
		if (menuCode.equals("31")) { // 个人信息
			Intent intent = new Intent(activity, UserInfoActivity.class);
			startActivity(intent);
		} else if (menuCode.equals("32")) { // 帐户查询
			Intent intent = new Intent(activity, AccountOrgActivity.class);
			startActivity(intent);
		} else if (menuCode.equals("33")) { // 补发卡
			Intent intent = new Intent(activity, IssueCardActivity.class);
			startActivity(intent);
		} else if (menuCode.equals("34")) { // 密码管理
			Intent intent = new Intent(activity, ChangePwdActivity.class);
			startActivity(intent);
		} else if (menuCode.equals("35")) { // 房产查询
			Intent intent = new Intent(activity, HouseQueryActivity.class);
			startActivity(intent);
		} else if (menuCode.equals("36")) { // 医保查询
			Intent intent = new Intent(activity, MedicalQueryActivity.class);
			startActivity(intent);
		} else if (menuCode.equals("37")) { // 消息中心
			Intent intent = new Intent(activity, MessageCenterActivity.class);
			startActivityForResult(intent, 2);
		} else if (menuCode.equals("38")) { // 个性设置
			Intent intent = new Intent(activity, PersonalSettingActivity.class);
			startActivityForResult(intent, 2);
		}
	}


}
