package com.cyvador.wtmp.snap.intruder.lockwatch.utils;

import provider.BaseFileProvider;

/**
 * Adds nothing; all behaviour comes from BaseFileProvider under this class's own name.
 */
public class MyFileProvider extends BaseFileProvider {
}
