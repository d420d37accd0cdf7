/*
 * Decoration panel for earrings that loads each chosen earring twice and draws the pair together.
 * loadFromItem loads the tagged parameter, then a copy with pArray[4] set to 1; addDecoration
 * buffers the first bitmap and passes both to addDecorations on the second call.
 */
package com.brarara.sdk.decorate.handlers;

import android.graphics.Bitmap;
import android.view.View;

import com.brarara.library.paramjson.SingleParam;
import com.brarara.sdk.decorate.DecorateActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class EarringHandler extends DecorationPanel{
	
	private Map<Bitmap, int[]> pendingBitmaps=new HashMap<Bitmap, int[]>();

	public EarringHandler(DecorateActivity activity, String category) {
		super(activity, category);
	}

	@Override
	public void show() {
		super.show();
		MobclickAgent.onEvent(activity, "Earrings");
	}
	
	@Override
	public void loadFromItem(View view) {
		super.loadFromItem(view);
		// The tag is the SingleParam that DecorateItemView sets in onUnzipDone; before that it is
		// absent.
		SingleParam single=(SingleParam) view.getTag();
		//耳环至少 2个
		SingleParam mirrored=single.copy();
		mirrored.pArray[4]=1;
		loadFromJson(mirrored.toString());
	}
	
	@Override
	protected void addDecoration(Bitmap bitmap,int[] matrix) {
		// The first bitmap only waits; clearing after the flush makes the next item start a new
		// pair.
		if (pendingBitmaps.size()<1) {
			pendingBitmaps.put(bitmap, matrix);
		}else {
			pendingBitmaps.put(bitmap, matrix);
			addDecorations(pendingBitmaps);
			pendingBitmaps.clear();
		}
	};
}
