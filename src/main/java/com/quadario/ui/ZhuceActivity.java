/*
 * Shows the zhuce layout with two buttons whose click handlers both just finish the activity.
 * Nothing entered on the screen is read or stored here.
 */
package com.quadario.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.quadario.R;

public class ZhuceActivity extends AppCompatActivity {
	private Button savaButton,backButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhuce);
		savaButton=(Button) this.findViewById(R.id.baocun);
		backButton=(Button)this.findViewById(R.id.backs);
		// savaButton closes the screen exactly as backButton does; no data is saved before
		// finish().
		savaButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
