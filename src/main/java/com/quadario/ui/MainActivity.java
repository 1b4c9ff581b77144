/*
 * Hosts the album grid. onCreate initialises the shared ImageLoader, builds six sample items, pads
 * them to at least six, hands them to AlbumView and registers itself for item clicks. Tapping an
 * item opens LoginActivity with that item's image URL in the "ss" extra.
 */
package com.quadario.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.quadario.R;
import com.quadario.dragalbum.AlbumView;
import com.quadario.dragalbum.model.AlbumItem;
import com.quadario.dragalbum.util.ItemPadder;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity implements AlbumView.ItemClickListener,View.OnClickListener{
	 private AlbumView albumView;
	 List<AlbumItem> items=new ArrayList<AlbumItem>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		albumView = findView(R.id.imageListView); 
        albumView.setRootView(findView(R.id.Rootlayout)); 
        // The loader singleton is initialised with default settings before the album receives its
        // images.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        ItemPadder padder = new ItemPadder(); 
        // createItems already returns six items, so with a minimum of 6 padItems appends no
        // blanks. A shorter list would be topped up with empty AlbumItems whose imageUrl is null.
        List<AlbumItem> padded = padder.padItems(6, createItems()); 
        albumView.setImages(padded); 
        albumView.setOnItemClickListener(this);
	}
	
	private List<AlbumItem> createItems() {  
        String[] imgs = new String[] { 
                "drawable://2130837590",
                "drawable://2130837591", 
                "drawable://2130837592", 
                "drawable://2130837593", 
                "drawable://2130837589", 
                "drawable://2130837588",};  
        List<AlbumItem> items = new ArrayList<AlbumItem>(); 
        AlbumItem a= new AlbumItem(); 
        a.imageUrl = imgs[0];  
        a.spanX = 1;  
        a.spanY = 1;  
        items.add(a);   
        AlbumItem b= new AlbumItem(); 
        b.imageUrl = imgs[1];  
        b.spanX = 2;  
        b.spanY = 2;  
        items.add(b);   
        AlbumItem c= new AlbumItem(); 
        c.imageUrl = imgs[2];  
        c.spanX = 3;  
        c.spanY = 3;  
        items.add(c);   
        AlbumItem d= new AlbumItem(); 
        d.imageUrl = imgs[3];  
        d.spanX = 4;  
        d.spanY = 4;  
        items.add(d);   
        AlbumItem e= new AlbumItem(); 
        e.imageUrl = imgs[4];  
        e.spanX = 5;  
        e.spanY = 5;  
        items.add(e);  
        AlbumItem f= new AlbumItem(); 
        f.imageUrl = imgs[5];  
        f.spanX = 6;  
        f.spanY = 6;  
        items.add(f); 
        return items; 
    }

	@SuppressWarnings("unchecked")
	public <T extends View> T findView(int id) {
		return (T) (findViewById(id));
	}


	@Override
	public void onItemClick(View view, int pos, boolean movable) {
		items.clear();
		Intent intent=new Intent(MainActivity.this,LoginActivity.class);
		// pos indexes the album's own list, which a drag reorders.
		intent.putExtra("ss", albumView.getImages().get(pos).imageUrl);
		startActivity(intent);
	}

	
	@Override
	public void onClick(View v) {
		v.getId();
	}
}
