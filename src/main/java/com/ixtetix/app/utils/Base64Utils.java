/*
 * Reads the whole file into memory and returns it Base64-encoded on one line, NO_WRAP leaving out
 * line breaks; a read error is thrown as IOException.
 */
package com.ixtetix.app.utils;

import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class Base64Utils {
    public static String fileToBase64(String path) throws IOException {
        return Base64.encodeToString(Files.readAllBytes(new File(path).toPath()), Base64.NO_WRAP);
    }
}
