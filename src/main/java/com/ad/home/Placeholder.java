package com.ad.home;

// 占位
class Placeholder {
}
