/*
 * Reads a file from the app's assets line by line and returns its contents as a single string.
 */
package com.example.emptyapp.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 读取assets中的json数据
 */
public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine strips line terminators and nothing adds them back, so the lines "{"
                // and "\"a\":1}" become "{\"a\":1}".
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // A missing asset or read error is printed, and whatever was read so far is returned,
            // possibly an empty string.
            e.printStackTrace();
        }

        return stringBuilder.toString();
    }

}
