package com.ad.home;

import com.jaldeto.cybighero.StringFog;

public class StringTable {

    public static final String C_A = CryptoUtils.decrypt(CommonUtil.decodeString(StringFog.decrypt("")));
    public static final String C_B = CryptoUtils.decrypt(CommonUtil.decodeString(StringFog.decrypt("")));
    public static final String C_C = CryptoUtils.decrypt(CommonUtil.decodeString(StringFog.decrypt("")));
    public static final String C_D = CommonUtil.decodeString(StringFog.decrypt(""));
    public static final String C_E = CommonUtil.decodeString(StringFog.decrypt(""));
    public static final String C_F = CommonUtil.decodeString(StringFog.decrypt(""));
    public static final String C_G = CryptoUtils.decrypt(CommonUtil.decodeString(StringFog.decrypt("")));
    public static final String C_H = CryptoUtils.decrypt(CommonUtil.decodeString(StringFog.decrypt("")));
    public static final String C_I = CryptoUtils.decrypt(CommonUtil.decodeString(StringFog.decrypt("")));
    public static final String C_J = CryptoUtils.decrypt(CommonUtil.decodeString(StringFog.decrypt("")));
    public static final String C_K = CommonUtil.decodeString(StringFog.decrypt(""));
    public static final String C_L = CommonUtil.decodeString(StringFog.decrypt(""));
    public static final String C_M = CommonUtil.decodeString(StringFog.decrypt(""));
    public static final String A_Q = CommonUtil.decodeString(StringFog.decrypt(""));
    public static final String A_R = CommonUtil.decodeString(StringFog.decrypt(""));
    public static final String A_S = CommonUtil.decodeString(StringFog.decrypt(""));
    public static final String A_W = CommonUtil.decodeString(StringFog.decrypt(""));
    public static final String A_X = CommonUtil.decodeString(StringFog.decrypt(""));
    public static final String A_Y = CommonUtil.decodeString(StringFog.decrypt(""));

    public static final String P_N = CommonUtil.decodeString(StringFog.decrypt(""));
    public static final String P_O = CommonUtil.decodeString(StringFog.decrypt(""));
    public static final String P_P = CommonUtil.decodeString(StringFog.decrypt(""));
    public static final String P_T = CommonUtil.decodeString(StringFog.decrypt(""));
    public static final String P_U = CommonUtil.decodeString(StringFog.decrypt(""));
    public static final String P_V = CommonUtil.decodeString(StringFog.decrypt(""));

    // Maps a P_* value to its A_* counterpart; other values pass through unchanged.
    private static String mapForward(String value) {
        if (P_N.equals(value.trim())) return A_Q;
        if (P_O.equals(value.trim())) return A_R;
        if (P_P.equals(value.trim())) return A_S;
        if (P_T.equals(value.trim())) return A_W;
        if (P_U.equals(value.trim())) return A_X;
        if (P_V.equals(value.trim())) return A_Y;
        return value;
    }

    // Maps an A_* value back to its P_* counterpart; other values pass through unchanged.
    private static String mapBackward(String value) {
        if (A_Q.equals(value.trim())) return P_N;
        if (A_R.equals(value.trim())) return P_O;
        if (A_S.equals(value.trim())) return P_P;
        if (A_W.equals(value.trim())) return P_T;
        if (A_X.equals(value.trim())) return P_U;
        if (A_Y.equals(value.trim())) return P_V;
        return value;
    }

    public static String encode(String s) {
        return CryptoUtils.decrypt(mapForward(CryptoUtils.encrypt(s)));
    }

    public static String decode(String s) {
        return CryptoUtils.decrypt(mapBackward(CryptoUtils.encrypt(s)));
    }
}
