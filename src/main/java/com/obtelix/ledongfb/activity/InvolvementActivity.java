/*
 * Shows the "my involvement" screen from a fixed layout, with no views bound or data loaded here.
 */
package com.obtelix.ledongfb.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.analytics.agent.PageTracker;
import com.obtelix.ledongfb.R;

/**
 * “我”的参与
 */
public class InvolvementActivity extends AppCompatActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_involvement);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The tracker is started on resume and stopped on pause, pairing each visit to the page.
		PageTracker.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		PageTracker.onPause(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
