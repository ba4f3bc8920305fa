package com.jalreto.driver.client.activity.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天: 与 targetID (单聊为对方的手机号, isGroup 时为群号) 的会话
 */
public class ChatActivity extends BaseActivity implements View.OnClickListener {

	private Button backBtn;
	private TextView titleText;
	private ListView chatList;
	private EditText chatInput;
	private Button sendBtn;

	private String targetId;
	private Conversation conversation;
	private List<Message> messages = new ArrayList<Message>();
	private ChatAdapter adapter;

	@Override
	public void initView() {
		setContentView(R.layout.activity_chat);
		backBtn = (Button) findViewById(R.id.title_back_btn);
		titleText = (TextView) findViewById(R.id.title_text);
		chatList = (ListView) findViewById(R.id.chat_list);
		chatInput = (EditText) findViewById(R.id.chat_input_et);
		sendBtn = (Button) findViewById(R.id.send_msg_btn);
	}

	@Override
	public void initData() {
		targetId = getIntent().getStringExtra("targetID");
		if (getIntent().getBooleanExtra("isGroup", false)) {
			conversation = Conversation.createGroupConversation(Long.parseLong(targetId));
		} else {
			conversation = Conversation.createSingleConversation(targetId);
		}
		titleText.setText(targetId);
		adapter = new ChatAdapter();
		chatList.setAdapter(adapter);
		backBtn.setOnClickListener(this);
		sendBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_btn:
			finish();
			break;
		case R.id.send_msg_btn:
			String text = chatInput.getText().toString();
			if (text.length() > 0) {
				Message message = conversation.createSendTextMessage(text);
				JMessageClient.sendMessage(message);
				chatInput.setText("");
				addMessage(message);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 收到消息 (BaseActivity 已注册 JMessage 事件)
	 */
	public void onEventMainThread(MessageEvent event) {
		Message message = event.getMessage();
		if (targetId.equals(message.getTargetID())) {
			addMessage(message);
		}
	}

	private void addMessage(Message message) {
		messages.add(message);
		adapter.notifyDataSetChanged();
		chatList.setSelection(messages.size() - 1);
	}

	class ChatAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return messages.size();
		}

		@Override
		public Object getItem(int position) {
			return messages.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			return messages.get(position).getDirect() == MessageDirect.send ? 0 : 1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Message message = messages.get(position);
			if (convertView == null) {
				int layout = message.getDirect() == MessageDirect.send ? R.layout.chat_item_send_text
						: R.layout.chat_item_receive_text;
				convertView = LayoutInflater.from(ChatActivity.this).inflate(layout, parent, false);
			}
			TextView content = (TextView) convertView.findViewById(R.id.msg_content);
			content.setText(message.getContent() instanceof TextContent
					? ((TextContent) message.getContent()).getText() : "");
			return convertView;
		}
	}
}
