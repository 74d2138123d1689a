package com.ad.home;

public class PercentChance {


    /** 给定一个百分比阈值，按该概率返回 true */
    public static boolean isWithinPercentage(int percentage) {
        return (int) (Math.random() * 100) < percentage;
    }
}
