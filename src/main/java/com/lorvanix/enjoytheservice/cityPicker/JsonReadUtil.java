/*
 * Reads text files from the app's assets and turns JSON arrays into typed lists with Gson, one
 * element at a time.
 */
package com.lorvanix.enjoytheservice.cityPicker;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class JsonReadUtil {

    /**
     * Lines are joined without their line breaks and decoded with the platform default charset. On
     * IOException the error is printed and whatever was read so far is returned, which is an empty
     * string when the file cannot be opened.
     */
    public static String getJsonStr(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        //获得assets资源管理器
        AssetManager assetManager = context.getAssets();
        //使用IO流读取json文件内容
        try (InputStream inputStream = assetManager.open(fileName);
             BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream))) {
            String line = null;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public static <T> List<T> fromJsonFile(Context context, String fileName, Class<T> clazz) {
        String jsonContent = getJsonStr(context, fileName);
        JsonParser jsonParser = new JsonParser();
        // The top level must be an array; anything else throws here, and this method does not
        // catch it.
        JsonArray jsonArray = jsonParser.parse(jsonContent).getAsJsonArray();
        List<T> list = new ArrayList<>();
        Gson gson = new Gson();
        for (JsonElement jsonElement : jsonArray) {
            T targetObject = gson.fromJson(jsonElement, clazz);
            list.add(targetObject);
        }
        return list;
    }
    public static <T> List<T> fromJsonArray(String jsonStr, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        // Unlike fromJsonFile, any failure is caught and printed. The returned list holds the
        // elements converted before the failure, and is empty if parsing itself failed.
        try {
	        JsonParser jsonParser = new JsonParser();
	        JsonArray array = jsonParser.parse(jsonStr).getAsJsonArray();
	        Gson gson = new Gson();
	        for (JsonElement jsonElement : array) {
	            T targetObject = gson.fromJson(jsonElement, clazz);
	            list.add(targetObject);
	        }
        } catch (Exception e) {
        	e.printStackTrace();
		}
        return list;
    }
}
