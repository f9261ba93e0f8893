package com.elvefen.leidian2.wx;

public final class BuildConfig {
}
