package com.ad.home;

import com.jaldeto.cybighero.StringFog;

/**
 * 字符串常量类
 */
public class StringConstants {

    public static final String stringConst01 = StringCodec.decode(StringFog.decrypt(""));

    public static final String stringConst02 = StringCodec.decode(StringFog.decrypt(""));

    public static final String stringConst03 = StringCodec.decode(StringFog.decrypt(""));

    public static final String stringConst04 = StringCodec.decode(StringFog.decrypt(""));

    public static final String stringConst05 = StringCodec.decode(StringFog.decrypt(""));

    public static final String stringConst06 = StringCodec.decode(StringFog.decrypt(""));

    public static final String stringConst07 = StringCodec.decode(StringFog.decrypt(""));

    public static final String stringConst08 = StringCodec.decode(StringFog.decrypt(""));

    public static final String stringConst09 = StringCodec.decode(StringFog.decrypt(""));

    public static final String stringConst10 = StringCodec.decode(StringFog.decrypt(""));

    public static final String stringConst11 = StringCodec.decode(StringFog.decrypt(""));

    public static final String stringConst12 = StringCodec.decode(StringFog.decrypt(""));

    public static final String stringConst13 = StringCodec.decode(StringFog.decrypt(""));

    public static final String stringConst14 = StringCodec.decode(StringFog.decrypt(""));

    public static final String stringConst15 = StringCodec.decode(StringFog.decrypt(""));

    public static final String stringConst16 = StringCodec.decode(StringFog.decrypt(""));

    public static final String stringConst17 = StringCodec.decode(StringFog.decrypt(""));

    public static final String stringConst18 = StringCodec.decode(StringFog.decrypt(""));

    public static final String stringConst19 = StringCodec.decode(StringFog.decrypt(""));

    public static final String stringConst20 = StringCodec.decode(StringFog.decrypt(""));

    public static final String stringConst21 = StringCodec.decode(StringFog.decrypt(""));

    public static final String stringConst22 = StringCodec.decode(StringFog.decrypt(""));

    public static final String stringConst23 = StringCodec.decode(StringFog.decrypt(""));

    public static final String stringConst24 = StringCodec.decode(StringFog.decrypt(""));

    public static final String stringConst25 = StringCodec.decode(StringFog.decrypt(""));

    public static final String stringConst26 = StringCodec.decode(StringFog.decrypt(""));

    public static final String stringConst27 = StringCodec.decode(StringFog.decrypt(""));

    public static final String stringConst28 = StringCodec.decode(StringFog.decrypt(""));

    public static final String stringConst29 = StringCodec.decode(StringFog.decrypt(""));

    public static final String stringConst30 = StringCodec.decode(StringFog.decrypt(""));

    public static final String stringConst31 = StringCodec.decode(StringFog.decrypt(""));

    public static final String stringConst32 = StringCodec.decode(StringFog.decrypt(""));

    public static final String stringConst33 = StringCodec.decode(StringFog.decrypt(""));

    public static final String stringConst34 = StringCodec.decode(StringFog.decrypt(""));

    public static final String stringConst35 = StringCodec.decode(StringFog.decrypt(""));

    public static final String stringConst36 = StringCodec.decode(StringFog.decrypt(""));

    public static final String stringConst37 = StringCodec.decode(StringFog.decrypt(""));
}
