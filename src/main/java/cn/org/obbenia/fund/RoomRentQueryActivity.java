/*
 * Query form for a rental room with three text fields and an OK button. On OK the inputs are
 * checked, and if all three are filled a query task runs with them.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.org.obbenia.AppUtils;

public class RoomRentQueryActivity extends BaseActivity implements View.OnClickListener {

	private EditText nameEdit;
	private EditText buildingEdit;
	private EditText roomEdit;
	private Button submitButton;


	private RoomRentQueryTask queryTask;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case cn.org.obbenia.R.id.btnOK:
				String name = this.nameEdit.getText().toString();
				String building = this.buildingEdit.getText().toString();
				String room = this.roomEdit.getText().toString();

				if(AppUtils.isBlank(name)){
					Toast.makeText(RoomRentQueryActivity.this.getApplicationContext(), "房源名称不能为空！", Toast.LENGTH_SHORT).show();
					break;
				}

				if(AppUtils.isBlank(building)){
					Toast.makeText(RoomRentQueryActivity.this.getApplicationContext(), "幢编号不能为空！", Toast.LENGTH_SHORT).show();
					break;
				}

				if(AppUtils.isBlank(room)){
					Toast.makeText(RoomRentQueryActivity.this.getApplicationContext(), "室编号不能为空！", Toast.LENGTH_SHORT).show();
					break;
				}

				// Cancels an unfinished earlier query before starting a new one.
				if(this.queryTask != null && this.queryTask.getStatus() != AsyncTask.Status.FINISHED)
					this.queryTask.cancel(true);

				this.queryTask = new RoomRentQueryTask(this, (byte) 0);
				// The task receives the values in the order name, building, room.
				this.queryTask.execute(new String[]{name, building, room});
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(cn.org.obbenia.R.layout.room_rent_query);
		this.nameEdit = (EditText) findViewById(cn.org.obbenia.R.id.etName);
		this.buildingEdit = (EditText) findViewById(cn.org.obbenia.R.id.etBuilding);
		this.roomEdit = (EditText) findViewById(cn.org.obbenia.R.id.etRoom);
		this.submitButton = (Button) findViewById(cn.org.obbenia.R.id.btnOK);

		this.submitButton.setOnClickListener(this);
	}
}
