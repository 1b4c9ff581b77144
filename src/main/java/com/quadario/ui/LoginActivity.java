/*
 * Applies one of six image effects to a drawable resource and lets the user save the result to the
 * gallery. onCreate reads the resource id from the "ss" extra, shows the original in imageView and
 * loads sourceBitmap. Each effect click in onClick runs a filter on sourceBitmap and shows the
 * output in editedImageView, with the effect's label in titleView. The save click writes whatever
 * editedImageView currently shows through saveBitmap.
 */
package com.quadario.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quadario.BitmapUtils;
import com.quadario.R;
import com.quadario.filter.BrightnessEffect;
import com.quadario.filter.ColorNormalizer;
import com.quadario.filter.ComicEffect;
import com.quadario.filter.FrostEffect;
import com.quadario.filter.GlowFilter;
import com.quadario.filter.SoftFocusEffect;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener{
	String resourceId;
	String extraValue;
	String[] parts;
	Drawable originalDrawable;
	Bitmap sourceBitmap,resultBitmap;
	private TextView titleView,yuhuaView,zhaoliangView,meibaiView,lianhuanhuaView,bingdongView,rongzhuView,saveView;
    private ImageView backView,imageView,editedImageView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		yuhuaView=(TextView) this.findViewById(R.id.edit_yuhua);
		titleView=(TextView)this.findViewById(R.id.title);
		zhaoliangView=(TextView) this.findViewById(R.id.edit_zhaoliang);
		meibaiView=(TextView) this.findViewById(R.id.edit_meibai);
		rongzhuView  =(TextView) this.findViewById(R.id.edit_rongzhu);
		bingdongView=(TextView) this.findViewById(R.id.edit_bingdong);
		saveView=(TextView)this.findViewById(R.id.save);
		lianhuanhuaView  =(TextView) this.findViewById(R.id.edit_lianhuanhua);
		imageView=(ImageView) this.findViewById(R.id.imageView);
		editedImageView=(ImageView)this.findViewById(R.id.imageView2);
		backView=(ImageView)this.findViewById(R.id.back);
		yuhuaView.setOnClickListener(this);
		zhaoliangView.setOnClickListener(this);
		meibaiView.setOnClickListener(this);
		rongzhuView.setOnClickListener(this);
		bingdongView.setOnClickListener(this);
		lianhuanhuaView.setOnClickListener(this);
		saveView.setOnClickListener(this);
		backView.setOnClickListener(this);
		Intent intent=getIntent();
		// the extra has the form "drawable://<resource id>"
		extraValue=intent.getStringExtra("ss");
		parts=extraValue.split("//");
		resourceId=parts[1];
		imageView.setImageResource(Integer.parseInt(resourceId));
		originalDrawable=imageView.getDrawable();
		// sourceBitmap is decoded separately from the drawable shown in imageView and is the input
		// to every effect.
		sourceBitmap=BitmapUtils.loadBitmap(LoginActivity.this, Integer.parseInt(resourceId));
	}
	
	/**
	 * Returns false only if opening, writing or closing the file throws; a failed gallery insert
	 * is just logged and still counts as success.
	 */
	private boolean saveBitmap(Bitmap bmp){
		File appDir = new File(BitmapUtils.storageDir , "Pic");  
        if (!appDir.exists()) {  
            appDir.mkdirs();  
        }  
        // The name is the current time in milliseconds with no extension, so two saves in the same
        // millisecond write the same file.
        String fileName = System.currentTimeMillis()+"";  
        File file = new File(appDir, fileName);  
        bmp = BitmapUtils.prepare(bmp);
        FileOutputStream fos;
        try {  
            fos = new FileOutputStream(file);  
              
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);  
            fos.flush();  
            fos.close();  
        } catch (FileNotFoundException e) {  
            e.printStackTrace();  
            return false;
        } catch (IOException e) {  
            e.printStackTrace();  
            return false;
        } 
        try {
			MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), fileName, null); 
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} 
        // The scan broadcast asks the media scanner to index the new file.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file))); 
        return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.edit_yuhua:
			// Each effect is given sourceBitmap rather than the previous resultBitmap, so every
			// click replaces the shown result instead of stacking effects.
			resultBitmap=new SoftFocusEffect(sourceBitmap).apply().getBitmap();
			editedImageView.setImageBitmap(resultBitmap);
			titleView.setText("羽化");
			break;
		case R.id.edit_zhaoliang:
			resultBitmap=new BrightnessEffect(sourceBitmap).apply().getBitmap();
			editedImageView.setImageBitmap(resultBitmap);
			titleView.setText("照亮");
			break;
		case R.id.edit_meibai:
			resultBitmap=new GlowFilter(sourceBitmap,10,0.1f,0.1f).blend().getBitmap();
			editedImageView.setImageBitmap(resultBitmap);
			titleView.setText("美白");
			break;
		case R.id.edit_lianhuanhua:
			resultBitmap=new ComicEffect(sourceBitmap).apply().getBitmap();
			editedImageView.setImageBitmap(resultBitmap);
			titleView.setText("连环画");
			break;
		case R.id.edit_bingdong:
			resultBitmap=new FrostEffect(sourceBitmap).apply().getBitmap();
			editedImageView.setImageBitmap(resultBitmap);
			titleView.setText("冰冻");
			break;
		case R.id.edit_rongzhu:
			resultBitmap=new ColorNormalizer(sourceBitmap).normalize().getBitmap();
			editedImageView.setImageBitmap(resultBitmap);
			titleView.setText("熔铸");
			break;
		case R.id.save:
			// Saves what editedImageView shows, not the resultBitmap field. When
			// BitmapUtils.toBitmap yields null for its drawable, a refusal toast appears and
			// nothing is written.
			if(BitmapUtils.toBitmap(editedImageView.getDrawable())!=null){
				Toast.makeText(this, saveBitmap(BitmapUtils.toBitmap(editedImageView.getDrawable())) ? "保存成功！！！" : "保存失败！！！", Toast.LENGTH_SHORT).show();
			}else{
				Toast.makeText(this, "图片未修改,本宝宝不想存！！！", Toast.LENGTH_SHORT).show();
			}
			break;

		case R.id.back:
			finish();
			break;	
		default:
			break;
		}
	}
}
