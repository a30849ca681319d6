package com.cyvador.wtmp.snap.intruder.lockwatch.utils;

import androidx.core.content.FileProvider;

/**
 * Adds nothing; all behaviour comes from androidx FileProvider under this class's own name.
 */
public class MyFileProvider extends FileProvider {
}
