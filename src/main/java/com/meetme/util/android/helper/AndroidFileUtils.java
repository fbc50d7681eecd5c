package com.meetme.util.android.helper;

import com.meetme.util.Files;

/**
 * Inherits every member of Files and adds none of its own.
 */
public class AndroidFileUtils extends Files {
}
