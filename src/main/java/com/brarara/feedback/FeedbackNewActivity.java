/*
 * When send is tapped it trims the typed text, puts it with the user key into a JSON body, and
 * queues the request through HeaderUtil. FeedbackListener then toasts the outcome.
 */
package com.brarara.feedback;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.toolbox.JsonObjectRequest;
import com.brarara.library.util.HeaderUtil;
import com.brarara.yuncamera.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Sends the typed feedback with the "user_id" extra (the user's key) to the backend; an empty text
 * is refused.
 */
public class FeedbackNewActivity extends Activity implements View.OnClickListener {

	private EditText contentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gymc_feedback);
		contentView = (EditText) findViewById(R.id.gymc_feedback_content);
		findViewById(R.id.gymc_feedback_send).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String content = contentView.getText().toString().trim();
		// Text made only of spaces trims to empty and is refused the same way, so no request is
		// sent.
		if (content.isEmpty()) {
			Toast.makeText(this, R.string.gymc_feedback_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		Map<String, String> body = new HashMap<String, String>();
		// The server field is named userkey, but its value comes from the intent's user_id extra.
		body.put("userkey", getIntent().getStringExtra("user_id"));
		body.put("content", content);
		// The same listener is passed twice below, once for the reply and once for errors, so a
		// success can finish this activity.
		FeedbackListener listener = new FeedbackListener(this);
		HeaderUtil.addRequest(this, new JsonObjectRequest("https://app.backend.example/feedback",
				new JSONObject(body), listener, listener));
	}
}
