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
        int percent = 100 - (int) (availableMemory * 100.0F / totalMemory);
        return percent;
    }

    public static long getAvailableMemory() {
        ActivityManager am = (ActivityManager) ComponentContext.getContext().getSystemService(CommonUtil.decodeString(StringFog.decrypt("")));
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        return mi.availMem;
    }

    public static long getTotalMemory() {
        String str1;
        String str2;
        String[] arrayOfString;
        long initial_memory;
        try {
            str1 = CommonUtil.decodeString(StringFog.decrypt(""));
            FileReader localFileReader = new FileReader(str1);
            BufferedReader localBufferedReader = new BufferedReader(localFileReader, 8192);
            str2 = localBufferedReader.readLine();

            arrayOfString = str2.split(CommonUtil.decodeString(StringFog.decrypt("")));
            initial_memory = Long.valueOf(arrayOfString[1]).longValue() * 1024;
            try {
                localBufferedReader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return initial_memory;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }
}
