/*
 * Shows the fullscreen layout and at once starts MainActivity, then sleeps the calling thread for
 * one second before onCreate returns. An interrupted sleep is only logged.
 */
package com.quadario.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quadario.R;

public class FullscreenActivity extends Activity{
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen);
        try { 
            Intent intent = new Intent(this, MainActivity.class); 
            startActivity(intent);      
            Thread.sleep(1000); 

        } catch (InterruptedException e) { 
            e.printStackTrace(); 
        } 
    }

}
