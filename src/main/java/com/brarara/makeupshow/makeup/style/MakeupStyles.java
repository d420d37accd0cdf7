package com.brarara.makeupshow.makeup.style;

import android.content.Context;

import com.brarara.Logger;
import com.brarara.library.paramjson.CombineParam;
import com.brarara.library.paramjson.JsonParamUtil;
import com.brarara.library.paramjson.SingleParam;
import com.brarara.sourcecenter.FileUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

/**
 * The looks of the try-on screen: the base look (no makeup) first, then those of the style
 * packages unpacked in the style directory, each a file <name>.json holding one look
 * ({"cName":<name>,"cParams":[{"pName":..,"pKind":..,"pArray":[r,g,b,strength]},..]}), then the
 * looks that the installed makeup config names.
 */
public class MakeupStyles {
	public static final CombineParam baseStyle = JsonParamUtil.getNullCombineParam();
	public static List<CombineParam> styleLibrary = new ArrayList<CombineParam>(Arrays.asList(baseStyle));
	private static final Random random = new Random();

	/** Reads the looks of the directory, then those of the config; a file that is no look is skipped. */
	public static void load(String directory, String config) {
		List<CombineParam> looks = new ArrayList<CombineParam>(Arrays.asList(baseStyle));
		File[] files = new File(directory).listFiles();
		if (files != null) {
			Arrays.sort(files);
			for (File file : files) {
				try {
					if (file.getName().endsWith(".json")) {
						looks.add(new Gson().fromJson(FileUtils.readStringFromFile(file.getPath()), CombineParam.class));
					}
				} catch (Exception e) {
					Logger.error("MakeupStyles", "look " + file, e);
				}
			}
		}
		try {
			JsonParamUtil.parseJsonToObj(looks, new ArrayList<SingleParam>(), new JSONObject(FileUtils.readStringFromFile(config)));
		} catch (Exception e) {
			Logger.error("MakeupStyles", "looks of " + config, e);
		}
		styleLibrary = looks;
	}

	/** which 1: a random look other than the base (the base when there is none); else the base. */
	public static CombineParam getStyle(Context context, int which) {
		if (which != 1 || styleLibrary.size() < 2) {
			return baseStyle;
		}
		return styleLibrary.get(1 + random.nextInt(styleLibrary.size() - 1));
	}

	/** The look named key, or null. */
	public static CombineParam getStyle(String key) {
		for (CombineParam look : styleLibrary) {
			if (look != baseStyle && look.cName != null && look.cName.equals(key)) {
				return look;
			}
		}
		return null;
	}

	public static CombineParam getDefaultStyle() {
		return baseStyle;
	}
}
