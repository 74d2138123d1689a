package com.ad.home;

import android.app.ActivityManager;

import com.jaldeto.cybighero.StringFog;
import com.selsabex.ComponentContext;

import java.io.BufferedReader;
import java.io.FileReader;

public class MemoryUtils {

    public static int getMemoryUsagePercent() {
        long availableMemory = getAvailableMemory();
        long totalMemory = getTotalMemory();
        return 100 - (int) (availableMemory * 100.0F / totalMemory);
    }

    public static long getAvailableMemory() {
        ActivityManager am = (ActivityManager) ComponentContext.getContext().getSystemService(CommonUtil.decodeString(StringFog.decrypt("")));
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        return mi.availMem;
    }

    public static long getTotalMemory() {
        String path;
        String line;
        String[] fields;
        long totalBytes;
        try {
            path = CommonUtil.decodeString(StringFog.decrypt(""));
            FileReader fileReader = new FileReader(path);
            BufferedReader reader = new BufferedReader(fileReader, 8192);
            line = reader.readLine();

            fields = line.split(CommonUtil.decodeString(StringFog.decrypt("")));
            totalBytes = Long.parseLong(fields[1]) * 1024;
            try {
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return totalBytes;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }
}
