package com.ad.home;

public interface Flags {
    int CONST_34 = 34;   // 0x22
    int CONST_112 = 112;   // 0x70
    int CONST_114 = 114;   // 0x72
    int CONST_115 = 115;   // 0x73
    int CONST_122 = 122;   // 0x7a
    int CONST_124 = 124;   // 0x7c
    int CONST_128 = 128;   // 0x80
    int CONST_137 = 137;   // 0x89
    int CONST_161 = 161;   // 0xa1
    int CONST_165 = 165;   // 0xa5
    int CONST_166 = 166;   // 0xa6
    int CONST_167 = 167;   // 0xa7
    int CONST_170 = 170;   // 0xaa
    int CONST_171 = 171;   // 0xab
}
