package com.valdavik.whatscontroler.model;

import androidx.core.content.FileProvider;

/**
 * Adds nothing to FileProvider; exists only so it can be named as its own class.
 */
public class GenericFileProvider extends FileProvider {
}
