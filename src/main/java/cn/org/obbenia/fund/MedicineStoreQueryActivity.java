/*
 * Collects a store name and opens MedicineStoreListActivity with it under the "Name" extra, the
 * same key that activity reads.
 */
package cn.org.obbenia.fund;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.org.obbenia.R;

public class MedicineStoreQueryActivity extends BaseActivity implements
    View.OnClickListener {
  private EditText nameInput;
  private Button confirmButton;

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btnOK:
        // The text is passed as typed, without trimming or checks, so an empty field sends an
        // empty string.
        String name = nameInput.getText().toString();
        Intent intent = new Intent(activity, MedicineStoreListActivity.class);
        intent.putExtra("Name", name);
        startActivity(intent);
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.medicine_store_query);

    nameInput = (EditText) findViewById(R.id.etName);
    confirmButton = (Button) findViewById(R.id.btnOK);
    confirmButton.setOnClickListener(this);
  }
}
