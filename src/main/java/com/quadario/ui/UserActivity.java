/*
 * Only shows the user layout; it registers no listeners and holds no state.
 */
package com.quadario.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.quadario.R;

public class UserActivity extends AppCompatActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user);
	}
}
