package com.brarara.sourcecenter;

import android.content.Context;

import com.brarara.library.paramjson.CombineParam;
import com.brarara.library.paramjson.JsonParamUtil;
import com.brarara.library.paramjson.SingleParam;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONObject;

/** Installs a downloaded material zip into the folder of its kind. */
public class SourceCenterDetail {

    /**
     * Unzips the zip (its config.txt and res/ images) beside the kind's config at configPath, and
     * merges the zip's params into the config kept before, a param of the same name replacing
     * the old one. Returns the zip's params: "combine" (looks) and "single" (materials).
     */
    public static HashMap<String, List> unzipAndUpdate(Context context, String zipPath, String configPath)
            throws Exception {
        new ZipFile(zipPath).close(); // throws unless the zip is whole
        String old = FileUtils.readStringFromFile(configPath);
        FileUtils.unzip(new FileInputStream(zipPath), new File(configPath).getParent());
        List<CombineParam> combineParams = new ArrayList<CombineParam>();
        List<SingleParam> singleParams = new ArrayList<SingleParam>();
        if (old != null && !old.isEmpty()) {
            JsonParamUtil.parseJsonToObj(combineParams, singleParams, new JSONObject(old));
        }
        List<CombineParam> newCombineParams = new ArrayList<CombineParam>();
        List<SingleParam> newSingleParams = new ArrayList<SingleParam>();
        JsonParamUtil.parseJsonToObj(newCombineParams, newSingleParams,
                new JSONObject(FileUtils.readStringFromFile(configPath)));
        combineParams.removeAll(newCombineParams);
        combineParams.addAll(newCombineParams);
        singleParams.removeAll(newSingleParams);
        singleParams.addAll(newSingleParams);
        JSONArray config = new JSONArray();
        for (Object param : combineParams) {
            config.put(new JSONObject(param.toString()));
        }
        for (Object param : singleParams) {
            config.put(new JSONObject(param.toString()));
        }
        FileUtils.writeStringToFile(configPath, new JSONObject().put("config", config).toString());
        HashMap<String, List> result = new HashMap<String, List>();
        result.put("combine", newCombineParams);
        result.put("single", newSingleParams);
        return result;
    }
}
