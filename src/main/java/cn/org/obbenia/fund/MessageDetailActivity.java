/*
 * Shows one message's content and date, taken from the serializable "MessageInfo" extra, and
 * attaches the delete button's listener. When the "ContentType" extra is 0 or absent and a message
 * is present, it also starts a MessageActionTask with action 0 for that message.
 */
package cn.org.obbenia.fund;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.MessageInfo;

public class MessageDetailActivity extends BaseActivity {
  MessageInfo message;

  private Button deleteButton;
  private TextView contentView;
  private TextView dateView;

  /**
   * Stays 0 when there are no extras, and Bundle.getInt also yields 0 for a missing key, so both
   * cases behave like ContentType 0.
   */
  private int contentType = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.message_detail);

    deleteButton = (Button) findViewById(R.id.delete);
    contentView = (TextView) findViewById(R.id.content);
    dateView = (TextView) findViewById(R.id.date);

    Bundle b = getIntent().getExtras();
    if (b != null) {
      message = (MessageInfo) b.getSerializable("MessageInfo");
      contentType = b.getInt("ContentType");
    }

    if (message != null) {
      contentView.setText(message.getContent());
      dateView.setText(message.getDate());
      if (contentType == 0) {
        new MessageActionTask(this, message, 0).execute(new String[0]);
      }
    }

    deleteButton.setOnClickListener(new MessageDetailClickListener(this));
  }
}
