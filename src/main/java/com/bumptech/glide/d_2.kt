package com.bumptech.glide

/** Stand-in for Crashlytics' SettingsV3JsonTransform (settings version 3); parses as the default transform does. */
class d_2 : com.bumptech.glide.load.data.k_2()
