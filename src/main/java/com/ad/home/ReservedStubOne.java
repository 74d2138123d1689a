package com.ad.home;

class ReservedStubOne {
}
