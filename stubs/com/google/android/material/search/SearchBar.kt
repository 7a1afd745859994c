package com.google.android.material.search

import android.content.Context
import androidx.appcompat.widget.Toolbar

/**
 * Material's SearchBar, the toolbar that opens a search view. The Material library is served, but
 * its resources use aapt2-only features (macros) that the build's aapt can't compile, so its views
 * can't be had here: this stand-in is the bare toolbar.
 */
class SearchBar(context: Context) : Toolbar(context)
