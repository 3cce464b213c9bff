/*
 * Collects a hospital name and address from two text fields. When the OK button is tapped, it
 * opens HospatialListActivity with them as the "Name" and "Address" extras. onCreate wires the
 * views and registers this activity as the button's listener, and onClick reacts only to btnOK.
 */
package cn.org.obbenia.fund;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.org.obbenia.R;

public class HospitalQueryActivity extends BaseActivity
                                                          implements
                                                          View.OnClickListener
{

    private EditText nameEdit;

    private EditText addressEdit;

    private Button queryButton;

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btnOK:
                // The text is passed exactly as typed, including empty strings, because nothing
                // here checks it before the list opens.
                String name = this.nameEdit.getText().toString();
                String address = this.addressEdit.getText()
                        .toString();

                Intent intent = new Intent(
                        this.activity,
                        HospatialListActivity.class);
                // These keys must match the getStringExtra calls in
                // HospatialListActivity.onCreate, or the list receives null.
                intent.putExtra("Name", name);
                intent.putExtra("Address", address);
                this.startActivity(intent);

                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.hospital_query);

        this.nameEdit = (EditText) this
                .findViewById(R.id.etName);
        this.addressEdit = (EditText) this
                .findViewById(R.id.etAddress);

        this.queryButton = (Button) this.findViewById(R.id.btnOK);
        this.queryButton.setOnClickListener(this);

    }

}
