package com.zalnelix.phone.android.zhufu;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.zalnelix.phone.android.image.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Picks an emotion from a grid of f1 .. f78. The result carries its name as "text" and its
 * drawable id as "image".
 */
public class Emotions extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.emos);
		ArrayList<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();
		// The range 1..78 must match the f drawables and the f-number names that ImageGetter
		// accepts.
		for (int i = 1; i <= 78; i++) {
			HashMap<String, Object> item = new HashMap<String, Object>();
			item.put("image", ResourceUtils.getIdentifier(this, "drawable", "f" + i));
			item.put("text", "f" + i);
			items.add(item);
		}
		GridView grid = (GridView) findViewById(R.id.emo_faces);
		// Only "image" is bound to a cell view. "text" stays in the item map without being shown.
		grid.setAdapter(new SimpleAdapter(this, items, R.layout.emo_item, new String[] { "image" },
				new int[] { R.id.emo_image }));
		grid.setOnItemClickListener(new EmotionItemClickListener(this));
	}
}
