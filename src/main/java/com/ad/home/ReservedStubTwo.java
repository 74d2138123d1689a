package com.ad.home;

class ReservedStubTwo {
}
