/*
 * Returns the emotion picked from a grid or list to the caller of Emotions. Each item is a HashMap
 * holding an "image" Integer and a "text" String, copied into the result Intent before the
 * activity finishes.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

final class EmotionItemClickListener implements AdapterView.OnItemClickListener {
   final Emotions emotions;

   EmotionItemClickListener(Emotions emotions) {
      this.emotions = emotions;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      HashMap item = (HashMap)parent.getItemAtPosition(position);
      // A null item is ignored and the picker stays open.
      if(item != null) {
         Log.i("GreetingApp", "选择表情：" + item);
         // Unboxing throws if the map has no "image" entry.
         int image = ((Integer)item.get("image")).intValue();
         String text = (String)item.get("text");
         Intent intent = new Intent();
         intent.putExtra("image", image);
         intent.putExtra("text", text);
         this.emotions.setResult(Activity.RESULT_OK, intent);
         this.emotions.finish();
      }

   }
}
