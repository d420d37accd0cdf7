/*
 * Holds process-wide decoration state through a lazily created singleton with a lazily created
 * view list, resolves the decoration folder through PathUtil, and maps decoration type names to
 * slot numbers.
 */
package com.brarara.sdk.decorate.core;

import android.content.Context;
import android.view.View;

import com.brarara.sourcecenter.vo.PathUtil;

import java.util.ArrayList;
import java.util.List;

public class DecorateManager {
	
	public static String decorateDir=".decorate";
	
	private static DecorateManager instance;
	
	public static DecorateManager getInstance() {
		if (instance==null) {
			instance=new DecorateManager();
		}
		return instance;
	}

	private List<View> views;
	

	
	public List<View> getViews() {
		if (views==null) {
			views=new ArrayList<View>();
		}
		return views;	
	}
	
	public String getDecoratePath(Context context){
		return PathUtil.getDecoratePath(context);
	}
	
	/**
	 * Matching ignores case; an unknown type falls through to 0, the same as necklace.
	 */
	public static int typeToIndex(String type){
		String typeLower = type.toLowerCase();
		int typeIndex=0;
		if (typeLower.equals("necklace")) {
			typeIndex=0;
		}else if (typeLower.equals("earring")) {
			typeIndex=1;
		}else if (typeLower.equals("beard")) {
			typeIndex=2;
		}else if (typeLower.equals("glass")) {
			typeIndex=3;
		}else if (typeLower.equals("hairstyle")) {
			typeIndex=4;
		}else if (typeLower.equals("hairdecoration")) {
			typeIndex=5;
		}else if (typeLower.equals("hat")) {
			typeIndex=6;
		}
		return typeIndex;
	}
	
	/**
	 * Counts slots used by all types ordered before the given one, then adds one. Earrings add one
	 * per item, every other type adds one if its count is positive. Example: type "glass" (index
	 * 3) with ary {1,2,0} gives 1+2+0=3 and returns 4. ary needs at least typeIndex entries.
	 */
	public static int countParams(String type,int ary[]) {
		int pos=0;
		int typeIndex=typeToIndex(type);
		for (int i = 0; i < typeIndex; i++) {
			int count=ary[i];
			if (i==0) {
				//hasNecklace
				if (count>0) {
					pos++;
				}
			}else if (i==1) {
				while (count-->0) {
					pos++;
				}
			}else if (i==2) {
				//hasBeard
				if (count>0) {
					pos++;
				}
			}else if (i==3) {
				//hasGlasses
				if (count>0) {
					pos++;
				}
			}else if (i==4) {
				//hasHairStyle
				if (count>0) {
					pos++;
				}
			}else if (i==5) {
				//hasHairClip
				if (count>0) {
					pos++;
				}
			}else if (i==6) {
				//hasHat
				if (count>0) {
					pos++;
				}
			}
		}
		return pos+1;
	}
}
